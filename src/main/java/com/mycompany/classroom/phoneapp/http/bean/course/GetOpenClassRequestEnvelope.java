/*
 * Builds the SOAP request for open classes, whose only parameter is a classify value set through
 * setType. Serializing it yields soapenv:Envelope, then Body, then a ws:doGetOpenClass4Phone
 * element holding classify. Body and Data are created eagerly so setType can write straight into
 * them.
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
public class GetOpenClassRequestEnvelope extends RequestEnvelope {
    // Optional, so a null header is left out of the XML.
    @Element(name = "soapenv:Header", required = false)
    public String header;

    @Element(name = "soapenv:Body")
    public Body body = new Body();

    public static class Body {
        @Element(name = "ws:doGetOpenClass4Phone")
        public Data data = new Data();
    }

    public static class Data extends RequestEnvelope.Data {
        /**
         * The Java field type is written as the classify element.
         */
        @Element(name = "classify")
        public String type;
    }

    public void setType(String type) {
        this.body.data.type = type;
    }
}
