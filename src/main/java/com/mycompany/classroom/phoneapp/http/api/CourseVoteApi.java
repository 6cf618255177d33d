/*
 * Retrofit declarations for in-class votes: fetching a student's votes and casting a vote, each
 * POSTing its request envelope as the body and returning a MyCall of the response envelope.
 */
package com.mycompany.classroom.phoneapp.http.api;

import com.mycompany.classroom.library.http.adapter.call.MyCall;
import com.mycompany.classroom.phoneapp.http.bean.course.vote.GetCourseVote4StudentRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.vote.GetCourseVote4StudentResponseEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.vote.VoteRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.vote.VoteResponseEnvelope;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 课堂投票 API.
 */
public interface CourseVoteApi {

    @POST("/CLASS/PhoneHandlServiceListeningConnector?wsdl")
    MyCall<GetCourseVote4StudentResponseEnvelope> getCourseVote4Student(
            @Body GetCourseVote4StudentRequestEnvelope envelope);

    /**
     * Uses the same /CLASS URL as the fetch above; the envelope alone selects the operation.
     */
    @POST("/CLASS/PhoneHandlServiceListeningConnector?wsdl")
    MyCall<VoteResponseEnvelope> vote(
            @Body VoteRequestEnvelope envelope);

}
