/*
 * Retrofit declarations for in-class questions: one call fetches a student's course questions and
 * one adds a question, both POSTing their envelope to the same /CLASS URL.
 */
package com.mycompany.classroom.phoneapp.http.api;

import com.mycompany.classroom.library.http.adapter.call.MyCall;
import com.mycompany.classroom.phoneapp.http.bean.course.question.AddCourseQuestionRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.question.AddCourseQuestionResponseEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.question.GetCourseQuestion4StudentRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.question.GetCourseQuestion4StudentResponseEnvelope;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 课堂提问 API.
 */
public interface CourseQuestionApi {

    @POST("/CLASS/PhoneHandlServiceListeningConnector?wsdl")
    MyCall<GetCourseQuestion4StudentResponseEnvelope> getCourseQuestion4Student(
            @Body GetCourseQuestion4StudentRequestEnvelope envelope);

    /**
     * Shares the URL of the fetch call above, so only the envelope type decides which operation
     * the server runs.
     */
    @POST("/CLASS/PhoneHandlServiceListeningConnector?wsdl")
    MyCall<AddCourseQuestionResponseEnvelope> addCourseQuestion(
            @Body AddCourseQuestionRequestEnvelope envelope);

}
