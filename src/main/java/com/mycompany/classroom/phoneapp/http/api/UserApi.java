/*
 * Retrofit declaration for login, which POSTs a LoginRequestEnvelope to the /CloudClassBase/BASE
 * URL that course lookups also use and returns a MyCall of the response.
 */
package com.mycompany.classroom.phoneapp.http.api;

import com.mycompany.classroom.library.http.adapter.call.MyCall;
import com.mycompany.classroom.phoneapp.http.bean.user.LoginRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.user.LoginResponseEnvelope;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * http Authentication API
 */

public interface UserApi {

    @POST("/CloudClassBase/BASE/PhoneHandlServiceListeningConnector?wsdl")
    MyCall<LoginResponseEnvelope> login(@Body LoginRequestEnvelope envelope);

}
