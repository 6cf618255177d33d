/*
 * Builds the SOAP login request for doLogin4Phone under the ws.web.base namespace, which differs
 * from the one the preparation calls use. Unlike those envelopes, there is no Request or condition
 * element in between: the ws:doLogin4Phone element is itself Data, so userCode and userPassword
 * sit directly inside it. The constructor creates Body and Data, and the two setters write into
 * them.
 */
package com.mycompany.classroom.phoneapp.http.bean.user;

import com.mycompany.classroom.library.http.bean.common.RequestEnvelope;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "soapenv:Envelope")
@NamespaceList({
    @Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
    @Namespace(prefix = "ws", reference = "http://ws.web.base.cloud.com/")
})
public class LoginRequestEnvelope extends RequestEnvelope {

    @Element(name = "soapenv:Header", required = false)
    public String header;

    @Element(name = "soapenv:Body")
    public Body body;

    public LoginRequestEnvelope() {
        body = new Body();
    }

    public void setUserPassword(String userPassword) {
        body.data.userPassword = userPassword;
    }

    public void setUserCode(String userCode) {
        body.data.userCode = userCode;
    }

    public static class Body {

        @Element(name = "ws:doLogin4Phone")
        public Data data;

        public Body() {
            data = new Data();
        }
    }

    public static class Data extends RequestEnvelope.Data {

        @Element(name = "userCode")
        public String userCode;

        @Element(name = "userPassword")
        public String userPassword;

        public Data() {
        }
    }
}
