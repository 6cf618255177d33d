/*
 * Maps the SOAP reply listing open classes. Simple XML builds Body, then Response from
 * doGetOpenClass4PhoneResponse, then Data from return, and collects the Course entries into list.
 * getList returns those courses, and getData gives the ResponseEnvelope.Data part that other
 * response handling reads.
 */
package com.mycompany.classroom.phoneapp.http.bean.course;

import com.mycompany.classroom.library.http.bean.common.ResponseEnvelope;
import com.mycompany.classroom.library.model.course.Course;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(prefix = "S", reference = "http://schemas.xmlsoap.org/soap/envelope/")
@Root(name = "S:Envelope")
public class GetOpenClassResponseEnvelope extends ResponseEnvelope {
    @Element(name = "Body")
    public Body body;

    @Override
    public ResponseEnvelope.Data getData() {
        return body.response.data;
    }

    public List<Course> getList() {
        return body.response.data.list;
    }

    public static class Body {
        @Element(name = "doGetOpenClass4PhoneResponse")
        @Namespace(prefix = "ns2", reference = "http://ws.web.base.cloud.com/")
        public Response response;
    }

    public static class Response {
        @Element(name = "return")
        public Data data;
    }

    public static class Data extends ResponseEnvelope.Data {
        /**
         * There is no wrapper element, so each Course appears as its own list element under
         * return. Because it is optional, a reply with no courses parses and leaves the field
         * null, not an empty list.
         */
        @ElementList(entry = "list", required = false, inline = true)
        public List<Course> list;
    }
}
