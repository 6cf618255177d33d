/*
 * Retrofit declarations for course and meeting calls; each POSTs a request envelope as the body
 * and returns a MyCall typed to the matching response envelope.
 */
package com.mycompany.classroom.phoneapp.http.api;

import com.mycompany.classroom.library.http.adapter.call.MyCall;
import com.mycompany.classroom.phoneapp.http.bean.course.GetCourseUrlRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.GetCourseUrlResponseEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.GetMeetingAndClassRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.GetMeetingAndClassResponseEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.GetOpenClassRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.GetOpenClassResponseEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.GetReviewCourseUrlRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.GetReviewCourseUrlResponseEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.SaveInClassRecordRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.SaveInClassRecordResponseEnvelope;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Http course API
 */

public interface CourseApi {

    /**
     * The first four calls share one URL on the /CloudClassBase/BASE path, so the server can tell
     * them apart only from the envelope body.
     */
    @POST("/CloudClassBase/BASE/PhoneHandlServiceListeningConnector?wsdl")
    MyCall<GetMeetingAndClassResponseEnvelope> getMeetingAndClass(
            @Body GetMeetingAndClassRequestEnvelope envelope);

    @POST("/CloudClassBase/BASE/PhoneHandlServiceListeningConnector?wsdl")
    MyCall<GetOpenClassResponseEnvelope> getOpenClass(
            @Body GetOpenClassRequestEnvelope envelope);

    @POST("/CloudClassBase/BASE/PhoneHandlServiceListeningConnector?wsdl")
    MyCall<GetCourseUrlResponseEnvelope> getCourseUrl(
            @Body GetCourseUrlRequestEnvelope envelope);

    @POST("/CloudClassBase/BASE/PhoneHandlServiceListeningConnector?wsdl")
    MyCall<GetReviewCourseUrlResponseEnvelope> getReviewCourseUrl(
            @Body GetReviewCourseUrlRequestEnvelope envelope);

    /**
     * Unlike the calls above, saving an in-class record goes to the /CLASS path rather than
     * /CloudClassBase/BASE, so moving a call between paths changes which server service receives
     * it.
     */
    @POST("/CLASS/PhoneHandlServiceListeningConnector?wsdl")
    MyCall<SaveInClassRecordResponseEnvelope> saveInClassRecord(
            @Body SaveInClassRecordRequestEnvelope envelope);

}
