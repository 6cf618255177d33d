/*
 * Maps the SOAP reply to the review-URL request. Simple XML reads Body,
 * doGetReviewCourseUrl4PhoneResponse and return into nested objects, and getCourseUrl and getData
 * read the resulting Data. getData returns it as ResponseEnvelope.Data so generic response code
 * can inspect the inherited fields.
 */
package com.mycompany.classroom.phoneapp.http.bean.course;

import com.mycompany.classroom.library.http.bean.common.ResponseEnvelope;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(prefix = "S", reference = "http://schemas.xmlsoap.org/soap/envelope/")
@Root(name = "S:Envelope")
public class GetReviewCourseUrlResponseEnvelope extends ResponseEnvelope {
    @Element(name = "Body")
    public Body body;

    @Override
    public ResponseEnvelope.Data getData() {
        return body.response.data;
    }

    public String getCourseUrl() {
        return body.response.data.courseUrl;
    }

    public static class Body {
        @Element(name = "doGetReviewCourseUrl4PhoneResponse")
        @Namespace(prefix = "ns2", reference = "http://ws.web.base.cloud.com/")
        public Response response;
    }

    public static class Response {
        @Element(name = "return")
        public Data data;
    }

    public static class Data extends ResponseEnvelope.Data {
        /**
         * Optional, so a reply without courseUrl still parses and getCourseUrl then yields null.
         */
        @Element(name = "courseUrl", required = false)
        public String courseUrl;
    }
}
