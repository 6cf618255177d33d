/*
 * Builds the SOAP request for the current user's meetings and classes, filtered by a classify
 * value and a startTime to endTime range, and limited by rowCount. Creating the envelope builds
 * Body and Data, and the Data constructor copies the user's ID and type from GlobalVariable.USER
 * at that moment. The setters then fill the remaining fields before serialization. A user who is
 * stored after construction is not picked up, so create the envelope only once the user is known.
 */
package com.mycompany.classroom.phoneapp.http.bean.course;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.http.bean.common.RequestEnvelope;
import com.mycompany.classroom.library.model.user.User;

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
public class GetMeetingAndClassRequestEnvelope extends RequestEnvelope {
    @Element(name = "soapenv:Header", required = false)
    public String header;

    @Element(name = "soapenv:Body")
    public Body body = new Body();

    public static class Body {
        @Element(name = "ws:doGetMeetingAndClass4Phone")
        public Data data = new Data();
    }

    public static class Data extends RequestEnvelope.Data {
        /**
         * The Java name differs from the wire name: the userId field is sent as leadersId.
         */
        @Element(name = "leadersId")
        public String userId;

        @Element(name = "userType")
        public int userType;

        /**
         * The type field is sent on the wire as classify.
         */
        @Element(name = "classify")
        public String type;

        /**
         * The int fields default to 0 and are written as 0 unless the matching setter runs first.
         */
        @Element(name = "startTime")
        public int startTime;

        @Element(name = "endTime")
        public int endTime;

        @Element(name = "rowCount")
        public int rowCount;

        /**
         * If there is no current user, userId stays null and userType stays 0.
         */
        public Data() {
            User user = GlobalVariable.USER.get();
            if (user != null) {
                this.userId = user.getId();
                this.userType = user.getUserType();
            }
        }
    }

    public void setType(String type) {
        this.body.data.type = type;
    }

    public void setStartTime(int startTime) {
        this.body.data.startTime = startTime;
    }

    public void setEndTime(int endTime) {
        this.body.data.endTime = endTime;
    }

    public void setRowCount(int rowCount) {
        this.body.data.rowCount = rowCount;
    }
}
