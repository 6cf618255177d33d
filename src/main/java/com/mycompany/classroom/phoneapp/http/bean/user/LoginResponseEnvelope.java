/*
 * Maps the SOAP response of doLogin4Phone. Simple XML fills Body → Response → Data, getData gives
 * the base class its Data, and getUser returns the dto element.
 */
package com.mycompany.classroom.phoneapp.http.bean.user;

import com.mycompany.classroom.library.http.bean.common.ResponseEnvelope;
import com.mycompany.classroom.library.model.user.User;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "S:Envelope")
@Namespace(prefix = "S", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class LoginResponseEnvelope extends ResponseEnvelope {

    @Element(name = "Body")
    public Body body;

    @Override
    public ResponseEnvelope.Data getData() {
        return body.response.data;
    }

    /**
     * Returns null when the response carried no dto element, because that element is optional.
     */
    public User getUser() {
        return body.response.data.user;
    }

    public static class Body {

        @Element(name = "doLogin4PhoneResponse")
        @Namespace(prefix = "ns2", reference = "http://ws.web.base.cloud.com/")
        public Response response;
    }

    public static class Response {

        @Element(name = "return")
        public Data data;
    }

    public static class Data extends ResponseEnvelope.Data {

        @Element(name = "dto", required = false)
        public User user;
    }

}
