/*
 * Builds the SOAP request for doAddCourseQuestionInPhone, nested as envelope, Body, operation
 * element and a condition element holding the fields. Constructing the envelope creates the whole
 * Body, Request and Data chain through field initializers. At that moment Data captures the
 * current user from GlobalVariable.USER. Callers then only set the course id and the question text
 * through the two setters before the envelope is serialized.
 */
package com.mycompany.classroom.phoneapp.http.bean.course.question;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.http.bean.common.RequestEnvelope;
import com.mycompany.classroom.library.model.user.User;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * doAddCourseQuestionInPhone 请求 envelope
 */
@NamespaceList({
		// The soapenv and ws prefixes written literally in the element names below are declared
		// here on the root element.
		@Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
		@Namespace(prefix = "ws", reference = "http://ws.web.cloud.com/") })
@Root(name = "soapenv:Envelope")
public class AddCourseQuestionRequestEnvelope extends RequestEnvelope {

	@Element(name = "soapenv:Header", required = false)
	public String header;

	@Element(name = "soapenv:Body")
	public Body body = new Body();

	public static class Data extends RequestEnvelope.Data {
		@Element(name = "courseId")
		public String courseId;
		@Element(name = "questionDesc")
		public String questionDesc;
		/**
		 * 提问人id
		 */
		@Element(name = "initiatorId")
		public String userId;
		/**
		 * 提问人用户名
		 */
		@Element(name = "initiatorName")
		public String userName;

		/**
		 * Runs once per envelope, because Request creates it in a field initializer, so a user set
		 * or changed later is not picked up. With no user present, both initiator fields stay
		 * null.
		 */
		public Data() {
			// 设置提问人的用户信息
			User user = GlobalVariable.USER.get();
			if (user != null) {
				userId = user.getId();
				userName = user.getUserName();
			}
		}
	}

	public static class Request {
		@Element(name = "condition", required = false)
		public Data data = new Data();
	}

	public static class Body {
		@Element(name = "ws:doAddCourseQuestionInPhone")
		public Request request = new Request();
	}

	public void setCourseId(String courseId) {
		body.request.data.courseId = courseId;
	}

	public void setQuestionDesc(String questionDesc) {
		body.request.data.questionDesc = questionDesc;
	}

}
