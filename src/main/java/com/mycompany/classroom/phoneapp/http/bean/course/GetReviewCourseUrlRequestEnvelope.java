/*
 * Builds the SOAP request for a review course's URL by course ID. Its layout matches the
 * course-URL request except that the operation element is ws:doGetReviewCourseUrl4Phone. The
 * caller sets courseId through setCourseId before serializing, and the Body and Data are built up
 * front so that call cannot hit a null.
 */
package com.mycompany.classroom.phoneapp.http.bean.course;

import com.mycompany.classroom.library.http.bean.common.RequestEnvelope;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@NamespaceList(
        {
                @Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
                @Namespace(prefix = "ws", reference = "http://ws.web.base.cloud.com/")
        }
)
@Root(name = "soapenv:Envelope")
public class GetReviewCourseUrlRequestEnvelope extends RequestEnvelope {
    // Not required, so with a null value Simple XML omits the Header element.
    @Element(name = "soapenv:Header", required = false)
    public String header;

    @Element(name = "soapenv:Body")
    public Body body = new Body();

    public static class Body {
        @Element(name = "ws:doGetReviewCourseUrl4Phone")
        public Data data = new Data();
    }

    public static class Data extends RequestEnvelope.Data {
        @Element(name = "courseId")
        public String courseId;
    }

    // If this is never called, courseId stays null even though its element is required.
    public void setCourseId(String courseId) {
        this.body.data.courseId = courseId;
    }
}
