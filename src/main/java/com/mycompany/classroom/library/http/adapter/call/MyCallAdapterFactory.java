/*
 * Plugs MyCall into Retrofit. For each API method whose return type is MyCall, Retrofit asks this
 * factory for an adapter. The adapter reports the type argument as the body type for the converter
 * and wraps each created Call in a MyCall.
 */
package com.mycompany.classroom.library.http.adapter.call;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Lets API methods return MyCall&lt;T&gt;: the Retrofit call is wrapped as it is.
 */
public class MyCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit try its other adapters for any other return type.
        if (getRawType(returnType) != MyCall.class) {
            return null;
        }
        // The cast needs the declared return type to carry its type argument, e.g. MyCall<Foo>
        // gives Foo as the body type.
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, MyCall<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public MyCall<Object> adapt(Call<Object> call) {
                return new MyCall<>(call);
            }
        };
    }
}
