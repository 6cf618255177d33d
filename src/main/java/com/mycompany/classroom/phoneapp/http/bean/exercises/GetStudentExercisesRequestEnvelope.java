/*
 * Builds the SOAP request for doGetStudentExercisesInPhone, with the course id, exercise type and
 * user id inside a condition element. The user id is captured from GlobalVariable.USER when the
 * envelope is constructed, through the field initializers that create Body, Request and Data. The
 * caller fills the other two fields through the setters.
 */
package com.mycompany.classroom.phoneapp.http.bean.exercises;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.http.bean.common.RequestEnvelope;
import com.mycompany.classroom.library.model.user.User;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * doGetStudentExercisesInPhone 请求 envelope
 */
@NamespaceList({
		@Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
		@Namespace(prefix = "ws", reference = "http://ws.web.cloud.com/") })
@Root(name = "soapenv:Envelope")
public class GetStudentExercisesRequestEnvelope extends RequestEnvelope {

	@Element(name = "soapenv:Header", required = false)
	public String header;

	@Element(name = "soapenv:Body")
	public Body body = new Body();

	public static class Data extends RequestEnvelope.Data {
		@Element(name = "courseId")
		public String courseId;
		/**
		 * A primitive, so it is always sent, and it is 0 if setExercisesType was never called.
		 */
		@Element(name = "exercisesType")
		public int exercisesType;
		@Element(name = "userId")
		public String userId;

		/**
		 * With no current user, the user id stays null, and a user set after construction is not
		 * seen.
		 */
		public Data() {
			// 设置当前用户信息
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
		@Element(name = "ws:doGetStudentExercisesInPhone")
		public Request request = new Request();
	}

	public void setExercisesType(int exercisesType) {
		body.request.data.exercisesType = exercisesType;
	}

	public void setCourseId(String courseId) {
		body.request.data.courseId = courseId;
	}
}
