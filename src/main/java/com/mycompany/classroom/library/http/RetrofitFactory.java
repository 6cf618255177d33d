package com.mycompany.classroom.library.http;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.http.adapter.call.MyCallAdapterFactory;

import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Builds the API interfaces against the server address held in GlobalVariable.BASE_URL, with
 * SOAP envelopes written and read by Simple XML and calls returned as MyCall.
 */
public class RetrofitFactory {

    public static <T> T create(Class<T> service) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(GlobalVariable.BASE_URL.get())
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(new MyCallAdapterFactory())
                .build();
        return retrofit.create(service);
    }
}
