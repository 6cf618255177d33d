/*
 * Maps the SOAP reply to doGetCourseQuestion4StudentInPhone. The returned questions are exposed
 * through getQuestions, and the shared fields through getData; both read the same parsed Data
 * object.
 */
package com.mycompany.classroom.phoneapp.http.bean.course.question;

import com.mycompany.classroom.library.http.bean.common.ResponseEnvelope;
import com.mycompany.classroom.library.model.course.CourseQuestion;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * doGetCourseQuestion4StudentInPhone 响应 envelope
 */
@Namespace(prefix = "S", reference = "http://schemas.xmlsoap.org/soap/envelope/")
@Root(name = "S:Envelope")
public class GetCourseQuestion4StudentResponseEnvelope extends ResponseEnvelope {

	@Element(name = "Body")
	public Body body;

	public static class Data extends ResponseEnvelope.Data {
		/**
		 * Inline means each questionList element sits directly under return, with no wrapping list
		 * element. When none are present, the list is null rather than empty.
		 */
		@ElementList(entry = "questionList", inline = true, required = false)
		public List<CourseQuestion> questions;
	}

	public static class Response {
		@Element(name = "return")
		public Data data;
	}

	public static class Body {
		@Element(name = "doGetCourseQuestion4StudentInPhoneResponse")
		@Namespace(prefix = "ns2", reference = "http://ws.web.cloud.com/")
		public Response response;
	}

	@Override
	public ResponseEnvelope.Data getData() {
		return body.response.data;
	}

	/**
	 * May return null when the reply has no questionList entries, so callers must check before
	 * iterating.
	 */
	public List<CourseQuestion> getQuestions() {
		return body.response.data.questions;
	}
}
