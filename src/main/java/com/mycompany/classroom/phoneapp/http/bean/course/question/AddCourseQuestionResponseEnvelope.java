/*
 * Maps the SOAP reply to doAddCourseQuestionInPhone, whose return element carries only the fields
 * of the shared ResponseEnvelope.Data; callers read the outcome through getData.
 */
package com.mycompany.classroom.phoneapp.http.bean.course.question;

import com.mycompany.classroom.library.http.bean.common.ResponseEnvelope;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * doAddCourseQuestionInPhone 响应 envelope
 */
@Namespace(prefix = "S", reference = "http://schemas.xmlsoap.org/soap/envelope/")
@Root(name = "S:Envelope")
public class AddCourseQuestionResponseEnvelope extends ResponseEnvelope {

	@Element(name = "Body")
	public Body body;

	public static class Data extends ResponseEnvelope.Data {
	}

	public static class Response {
		@Element(name = "return")
		public Data data;
	}

	public static class Body {
		@Element(name = "doAddCourseQuestionInPhoneResponse")
		@Namespace(prefix = "ns2", reference = "http://ws.web.cloud.com/")
		public Response response;
	}

	@Override
	public ResponseEnvelope.Data getData() {
		return body.response.data;
	}
}
