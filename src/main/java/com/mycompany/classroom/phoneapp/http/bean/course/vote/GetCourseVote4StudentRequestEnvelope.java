/*
 * Builds the SOAP request for doGetCourseVoteInPhone, with a condition element holding the course
 * id and the student id. The student id comes from GlobalVariable.USER when the envelope is
 * constructed, because the nested Body, Request and Data are created by field initializers. That
 * leaves only setCourseId for the caller to run before serialization.
 */
package com.mycompany.classroom.phoneapp.http.bean.course.vote;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.http.bean.common.RequestEnvelope;
import com.mycompany.classroom.library.model.user.User;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * doGetCourseVoteInPhone 请求
 */
@NamespaceList({
		@Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
		@Namespace(prefix = "ws", reference = "http://ws.web.cloud.com/") })
@Root(name = "soapenv:Envelope")
public class GetCourseVote4StudentRequestEnvelope extends RequestEnvelope {

	@Element(name = "soapenv:Header", required = false)
	public String header;

	@Element(name = "soapenv:Body")
	public Body body = new Body();

	public static class Data extends RequestEnvelope.Data {
		@Element(name = "courseId")
		public String courseId;

		@Element(name = "studentId")
		public String userId;

		/**
		 * Reads the user once, so a user set or changed after the envelope exists is not picked
		 * up. With no user, the student id stays null.
		 */
		public Data() {
			// 设置学生信息
			User user = GlobalVariable.USER.get();
			if (user != null) {
				userId = user.getId();
			}
		}
	}

	public static class Request {
		@Element(name = "condition", required = false)
		public Data data = new Data();
	}

	public static class Body {
		@Element(name = "ws:doGetCourseVoteInPhone")
		public Request request = new Request();
	}

	public void setCourseId(String courseId) {
		body.request.data.courseId = courseId;
	}

}
