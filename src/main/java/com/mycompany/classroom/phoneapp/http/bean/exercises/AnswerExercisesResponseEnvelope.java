/*
 * Maps the SOAP reply to doAnswerExercisesInPhone, whose return element carries only the shared
 * ResponseEnvelope.Data fields.
 */
package com.mycompany.classroom.phoneapp.http.bean.exercises;

import com.mycompany.classroom.library.http.bean.common.ResponseEnvelope;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * doAnswerExercisesInPhone 响应 envelope
 */
@Namespace(prefix = "S", reference = "http://schemas.xmlsoap.org/soap/envelope/")
@Root(name = "S:Envelope")
public class AnswerExercisesResponseEnvelope extends ResponseEnvelope {

	@Element(name = "Body")
	public Body body;

	public static class Data extends ResponseEnvelope.Data {
	}

	public static class Response {
		@Element(name = "return")
		public Data data;
	}

	public static class Body {
		@Element(name = "doAnswerExercisesInPhoneResponse")
		@Namespace(prefix = "ns2", reference = "http://ws.web.cloud.com/")
		public Response response;
	}

	@Override
	public ResponseEnvelope.Data getData() {
		return body.response.data;
	}
}
