package com.mycompany.classroom.library.http.adapter.call;

import com.mycompany.classroom.library.exception.HttpException;

/**
 * MyCall的执行回调
 */
public interface MyCallback<T> {

    /**
     * MyCall执行体的准备过程，
     * 将会在{@link MyCall#enqueue(MyCallback)}执行时
     * 立即回调，方便进行UI提示等准备
     *
     * @param call 执行准备的MyCall
     */
    void onPrepare(MyCall<T> call);

    /**
     * MyCall执行体返回成功
     *
     * @param call     成功的MyCall
     * @param response 返回的数据
     */
    void onResponse(MyCall<T> call, T response);

    /**
     * MyCall执行体返回失败
     *
     * @param call      失败的MyCall
     * @param exception 失败的原因
     */
    void onFailure(MyCall<T> call, HttpException exception);
}
