/*
 * Maps the SOAP response of doSavePreparationInPhone. Simple XML fills Body → Response → Data, and
 * getData hands that Data to the ResponseEnvelope base class.
 */
package com.mycompany.classroom.phoneapp.http.bean.preparation;

import com.mycompany.classroom.library.http.bean.common.ResponseEnvelope;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "S:Envelope")
@Namespace(prefix = "S", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class SavePreparationResponseEnvelope extends ResponseEnvelope {

    @Element(name = "Body")
    public Body body;

    @Override
    public ResponseEnvelope.Data getData() {
        return body.response.data;
    }

    public static class Body {

        @Element(name = "doSavePreparationInPhoneResponse")
        @Namespace(prefix = "ns2", reference = "http://ws.web.cloud.com/")
        public Response response;
    }

    public static class Response {

        @Element(name = "return")
        public Data data;
    }

    /**
     * Declares no fields of its own, so only what ResponseEnvelope.Data maps is read from the
     * return element.
     */
    public static class Data extends ResponseEnvelope.Data {

    }
}
