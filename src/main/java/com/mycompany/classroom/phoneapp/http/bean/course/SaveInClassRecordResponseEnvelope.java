/*
 * Maps the SOAP reply to the save-attendance request, walking Body,
 * doSaveInClassRecordInPhoneResponse and return into Data. The reply declares no fields of its
 * own, so callers read the result through getData and the fields inherited from
 * ResponseEnvelope.Data.
 */
package com.mycompany.classroom.phoneapp.http.bean.course;

import com.mycompany.classroom.library.http.bean.common.ResponseEnvelope;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Namespace(prefix = "S", reference = "http://schemas.xmlsoap.org/soap/envelope/")
@Root(name = "S:Envelope")
public class SaveInClassRecordResponseEnvelope extends ResponseEnvelope {
    @Element(name = "Body")
    public Body body;

    @Override
    public ResponseEnvelope.Data getData() {
        return body.response.data;
    }

    public static class Body {
        @Element(name = "doSaveInClassRecordInPhoneResponse")
        @Namespace(prefix = "ns2", reference = "http://ws.web.cloud.com/")
        public Response response;
    }

    public static class Response {
        @Element(name = "return")
        public Data data;
    }

    /**
     * Declares no fields and exists so the return element binds to a concrete subclass.
     */
    public static class Data extends ResponseEnvelope.Data {

    }
}
