/*
 * Retrofit declarations for exercises: listing a student's exercises, reading a student's answers,
 * loading one exercise's details and submitting answers. All four POST their request envelope to
 * the same /CLASS URL and return a MyCall typed to the matching response envelope, so the body is
 * what selects the server operation.
 */
package com.mycompany.classroom.phoneapp.http.api;

import com.mycompany.classroom.library.http.adapter.call.MyCall;
import com.mycompany.classroom.phoneapp.http.bean.exercises.AnswerExercisesRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.exercises.AnswerExercisesResponseEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.exercises.GetExercisesDetailRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.exercises.GetExercisesDetailResponseEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.exercises.GetStudentAnswerRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.exercises.GetStudentAnswerResponseEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.exercises.GetStudentExercisesRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.exercises.GetStudentExercisesResponseEnvelope;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * http exercises API
 */
public interface ExercisesApi {

    /**
     * Retrofit parses each reply into the declared response envelope type, so every request and
     * response pair here must describe the same server operation.
     */
    @POST("/CLASS/PhoneHandlServiceListeningConnector?wsdl")
    MyCall<GetStudentExercisesResponseEnvelope> getStudentExercises(
            @Body GetStudentExercisesRequestEnvelope envelope);

    @POST("/CLASS/PhoneHandlServiceListeningConnector?wsdl")
    MyCall<GetStudentAnswerResponseEnvelope> getStudentAnswer(
            @Body GetStudentAnswerRequestEnvelope envelope);

    @POST("/CLASS/PhoneHandlServiceListeningConnector?wsdl")
    MyCall<GetExercisesDetailResponseEnvelope> getExercisesDetail(
            @Body GetExercisesDetailRequestEnvelope envelope);

    @POST("/CLASS/PhoneHandlServiceListeningConnector?wsdl")
    MyCall<AnswerExercisesResponseEnvelope> answerExercises(
            @Body AnswerExercisesRequestEnvelope envelope);

}
