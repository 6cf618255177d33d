/*
 * Wraps a Retrofit Call so that a non-success reply turns into an HttpException with a readable
 * message. A reply counts as success only when its HTTP status is successful, its body is a
 * ResponseEnvelope, and the envelope's data status is true. A false status carries the server's
 * message and the envelope itself. execute applies these checks synchronously, while enqueue
 * applies them on the wrapped call's callback thread and posts the outcome to the main thread
 * through one shared Handler. The remaining methods pass straight through to the wrapped Call.
 */
package com.mycompany.classroom.library.http.adapter.call;

import android.os.Handler;
import android.os.Looper;

import com.mycompany.classroom.library.BaseApplication;
import com.mycompany.classroom.library.R;
import com.mycompany.classroom.library.exception.HttpException;
import com.mycompany.classroom.library.http.bean.common.ResponseEnvelope;
import com.mycompany.classroom.library.utils.LogUtils;

import java.io.IOException;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit的Call封装类
 *
 * @param <T> 响应数据类型
 */
public class MyCall<T> {

    private static final String TAG = MyCall.class.getSimpleName();

    /**
     * Bound to the main looper, so runnables posted from enqueue run on the UI thread; one Handler
     * is shared by all instances.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    private Call<T> call;

    /**
     * Package-private: only code in this package wraps calls.
     */
    MyCall(Call<T> call) {
        this.call = call;
    }

    /**
     * 原始的执行方法
     *
     * @return 成功的响应
     * @throws HttpException 请求、解析或网络错误
     */
    private Response<T> rawExecute() throws HttpException {
        try {
            // OkHttp内部会监听连接，如果超时的话，在这里会抛出异常，不用自己写监听
            Response<T> response = call.execute();
            // 如果网络状态不是Successful的直接抛出错误
            if (!response.isSuccessful()) {
                throw new HttpException(BaseApplication.mApplication.getString(R.string.error_http_request));
            }
            // 如果结果不是响应结构，也抛出错误
            if (!(response.body() instanceof ResponseEnvelope)) {
                // A null body also fails instanceof, so an empty reply is reported as a parse
                // error.
                throw new HttpException(BaseApplication.mApplication.getString(R.string.error_http_parse));
            }
            // 如果响应状态不是true的时候，也直接抛错
            ResponseEnvelope responseEnvelope = (ResponseEnvelope) response.body();
            if (!responseEnvelope.getData().status) {
                // The envelope is attached so the caller can read the rest of the server's reply
                // alongside the message.
                throw new HttpException(responseEnvelope.getData().message, responseEnvelope);
            }

            return response;
        } catch (IOException e) {
            // 连接失败、解析失败、连接断开、连接超时等都属于网络错误
            LogUtils.w(TAG, e);
            // The IOException itself is only logged; the caller sees one generic network message
            // for every transport failure.
            throw new HttpException(BaseApplication.mApplication.getString(R.string.error_http_network));
        }
    }

    /**
     * 同步执行接口
     *
     * @return 返回执行后的结果
     * @throws HttpException 抛出网络错误异常
     */
    public T execute() throws HttpException {
        Response<T> response = rawExecute();
        // rawExecute either throws or returns a successful response whose body passed the
        // ResponseEnvelope check, so this returns that non-null body.
        return response != null && response.isSuccessful() ? response.body() : null;
    }

    /**
     * 原始的异步执行接口
     *
     * @param callback 异步执行回调
     */
    private void rawEnqueue(final Callback<T> callback) {
        // Applies the same three checks as rawExecute but reports through callback instead of
        // throwing, on whatever thread the wrapped Call uses for its callbacks.
        this.call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A null response triggers neither callback.
                if (response != null) {
                    if (response.isSuccessful()) {
                        if (response.body() instanceof ResponseEnvelope) {
                            ResponseEnvelope responseEnvelope = (ResponseEnvelope) response.body();
                            if (!responseEnvelope.getData().status) {
                                Exception exception = new HttpException(responseEnvelope.getData().message, responseEnvelope);
                                callFailure(call, exception);
                            } else {
                                callSuccess(call, response);
                            }
                        } else {
                            Exception exception = new HttpException(BaseApplication.mApplication.getString(R.string.error_http_parse));
                            callFailure(call, exception);
                        }
                    } else {
                        Exception exception = new HttpException(BaseApplication.mApplication.getString(R.string.error_http_request));
                        callFailure(call, exception);
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                LogUtils.w(TAG, t);
                // Whatever t is, it is replaced by the network-error HttpException, so everything
                // passed to callFailure is an HttpException.
                callFailure(call, new HttpException(BaseApplication.mApplication.getString(R.string.error_http_network)));
            }

            /**
             * 成功回调
             */
            private void callSuccess(Call<T> call, Response<T> response) {
                // callback may be null; results are then dropped.
                if (callback != null) {
                    callback.onResponse(call, response);
                }
            }

            /**
             * 失败回调
             */
            private void callFailure(Call<T> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(call, t);
                }
            }
        });
    }

    /**
     * 异步执行方法
     *
     * @param callback 异步执行回调
     */
    public void enqueue(final MyCallback<T> callback) {
        // onPrepare runs synchronously on the caller's thread before the request is queued, so UI
        // set-up happens first.
        if (callback != null) {
            callback.onPrepare(this);
        }
        rawEnqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, final Response<T> response) {
                if (callback != null) {
                    // 由于OkHttp返回的数据不是主线程的，所以这里切换回主线程，防止在对象中修改全局变量时
                    // 因为异步问题与其他调用冲突
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // rawEnqueue forwards only successful responses with an envelope body,
                            // so the callback receives that body.
                            callback.onResponse(MyCall.this, response != null && response.isSuccessful() ? response.body() : null);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<T> call, final Throwable t) {
                if (callback != null) {
                    // 由于OkHttp返回的数据不是主线程的，所以这里切换回主线程，防止在对象中修改全局变量时
                    // 因为异步问题与其他调用冲突
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The cast holds because rawEnqueue reports only HttpException
                            // instances.
                            callback.onFailure(MyCall.this, (HttpException) t);
                        }
                    });
                }
            }
        });
    }

    /**
     * Retrofit的isExecuted接口
     */
    public boolean isExecuted() {
        // These four methods delegate to the wrapped Call, so this MyCall reports the same
        // executed and canceled state and the same request.
        return call.isExecuted();
    }

    /**
     * Retrofit的cancel接口
     */
    public void cancel() {
        call.cancel();
    }

    /**
     * Retrofit的isCanceled接口
     */
    public boolean isCanceled() {
        return call.isCanceled();
    }

    /**
     * Retrofit的request接口
     */
    public Request request() {
        return call.request();
    }

}
