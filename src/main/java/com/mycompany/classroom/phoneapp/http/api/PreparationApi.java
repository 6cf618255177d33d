/*
 * Retrofit declarations for lesson preparation: one call reads preparation data and one saves it,
 * both POSTing an envelope to the shared /CLASS URL and returning a MyCall of the response
 * envelope.
 */
package com.mycompany.classroom.phoneapp.http.api;

import com.mycompany.classroom.library.http.adapter.call.MyCall;
import com.mycompany.classroom.phoneapp.http.bean.preparation.GetPreparationRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.preparation.GetPreparationResponseEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.preparation.SavePreparationRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.preparation.SavePreparationResponseEnvelope;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * http preparation API
 */

public interface PreparationApi {

    @POST("/CLASS/PhoneHandlServiceListeningConnector?wsdl")
    MyCall<GetPreparationResponseEnvelope> getPreparation(
            @Body GetPreparationRequestEnvelope envelope);

    /**
     * Saving reuses the read call's URL; the envelope type alone tells the server which operation
     * runs.
     */
    @POST("/CLASS/PhoneHandlServiceListeningConnector?wsdl")
    MyCall<SavePreparationResponseEnvelope> savePreparation(
            @Body SavePreparationRequestEnvelope envelope);

}
