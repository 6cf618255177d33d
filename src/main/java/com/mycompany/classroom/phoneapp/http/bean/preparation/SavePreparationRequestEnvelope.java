/*
 * Builds the SOAP request envelope for doSavePreparationInPhone. Creating the envelope builds
 * Body, Request and Data in turn. Data's constructor copies the current user's id and name from
 * GlobalVariable.USER at that moment; if no user is stored then, userId and userName stay null.
 * The caller then sets the preparation id and the note text through the two setters.
 */
package com.mycompany.classroom.phoneapp.http.bean.preparation;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.http.bean.common.RequestEnvelope;
import com.mycompany.classroom.library.model.user.User;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "soapenv:Envelope")
@NamespaceList({
    @Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
    @Namespace(prefix = "ws", reference = "http://ws.web.cloud.com/")
})
public class SavePreparationRequestEnvelope extends RequestEnvelope {

    @Element(name = "soapenv:Header", required = false)
    public String header;

    @Element(name = "soapenv:Body")
    public Body body;

    public SavePreparationRequestEnvelope() {
        body = new Body();
    }

    public void setPreparationId(String value) {
        body.request.data.preparationId = value;
    }

    public void setNote(String value) {
        body.request.data.note = value;
    }

    public static class Body {

        @Element(name = "ws:doSavePreparationInPhone")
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

        /**
         * The note text is sent as preparationNotesDesc; the Java field name and the element name
         * differ.
         */
        @Element(name = "preparationNotesDesc")
        public String note;

        @Element(name = "coursePreparationId")
        public String preparationId;

        @Element(name = "userId")
        public String userId;

        @Element(name = "userName")
        public String userName;

        /**
         * The user is read once, at construction, so a later login or logout does not change an
         * envelope that is already built.
         */
        public Data() {
            User user = GlobalVariable.USER.get();
            if(user != null) {
                userId = user.getId();
                userName = user.getUserName();
            }
        }
    }
}
