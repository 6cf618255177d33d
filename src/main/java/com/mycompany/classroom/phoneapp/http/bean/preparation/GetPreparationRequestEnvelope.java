/*
 * Builds the SOAP request envelope for the doGetPreparationInPhone call, written out by Simple
 * XML. The constructor chain Body → Request → Data creates every nested object up front. As a
 * result, setCourseId and setStudentId can write straight into body.request.data without null
 * checks, and the caller only has to fill in the two ids before sending.
 */
package com.mycompany.classroom.phoneapp.http.bean.preparation;

import com.mycompany.classroom.library.http.bean.common.RequestEnvelope;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "soapenv:Envelope")
@NamespaceList({
    @Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
    @Namespace(prefix = "ws", reference = "http://ws.web.cloud.com/")
})
public class GetPreparationRequestEnvelope extends RequestEnvelope {

    // Left null and marked optional, so Simple XML writes no header element unless a value is set.
    @Element(name = "soapenv:Header", required = false)
    public String header;

    @Element(name = "soapenv:Body")
    public Body body;

    public GetPreparationRequestEnvelope() {
        body = new Body();
    }

    public void setCourseId(String value) {
        body.request.data.courseId = value;
    }

    public void setStudentId(String value) {
        body.request.data.studentId = value;
    }

    public static class Body {

        @Element(name = "ws:doGetPreparationInPhone")
        public Request request;

        public Body() {
            request = new Request();
        }
    }

    public static class Request {

        @Element(name = "condition", required = false)
        public Data data;

        public Request() {
            data = new Data();
        }
    }

    public static class Data extends RequestEnvelope.Data {

        @Element(name = "courseId")
        public String courseId;

        @Element(name = "studentId")
        public String studentId;
    }
}
