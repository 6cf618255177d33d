/*
 * Builds the SOAP request that records a user attending a class, sending the user's ID and name
 * together with the course ID. The Data constructor takes the ID and name from GlobalVariable.USER
 * when the envelope is created, and setCourseId supplies the course afterwards. Its ws prefix is
 * bound to a different namespace from the course-query requests in this package.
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
                // Here ws maps to a different namespace than in the course-query requests, and the
                // matching response bean declares that same namespace for ns2.
                @Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
                @Namespace(prefix = "ws", reference = "http://ws.web.cloud.com/")
        }
)
@Root(name = "soapenv:Envelope")
public class SaveInClassRecordRequestEnvelope extends RequestEnvelope {
    @Element(name = "soapenv:Header", required = false)
    public String header;

    @Element(name = "soapenv:Body")
    public Body body = new Body();

    public static class Body {
        @Element(name = "ws:doSaveInClassRecordInPhone")
        public Data data = new Data();
    }

    public static class Data extends RequestEnvelope.Data {
        @Element(name = "userId")
        public String userId;

        @Element(name = "userName")
        public String userName;

        @Element(name = "courseId")
        public String courseId;

        /**
         * Without a current user at construction time, userId and userName remain null.
         */
        public Data() {
            User user = GlobalVariable.USER.get();
            if (user != null) {
                this.userId = user.getId();
                this.userName = user.getUserName();
            }
        }
    }

    public void setCourseId(String courseId) {
        this.body.data.courseId = courseId;
    }
}
