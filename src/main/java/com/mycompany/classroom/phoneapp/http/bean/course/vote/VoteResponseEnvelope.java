/*
 * Maps the SOAP reply to doVoteInPhone, whose return element holds only the shared
 * ResponseEnvelope.Data fields, read through getData.
 */
package com.mycompany.classroom.phoneapp.http.bean.course.vote;

import com.mycompany.classroom.library.http.bean.common.ResponseEnvelope;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * doVoteInPhone 响应
 */
@Namespace(prefix = "S", reference = "http://schemas.xmlsoap.org/soap/envelope/")
@Root(name = "S:Envelope")
public class VoteResponseEnvelope extends ResponseEnvelope {

	@Element(name = "Body")
	public Body body;

	public static class Data extends ResponseEnvelope.Data {
	}

	public static class Response {
		@Element(name = "return")
		public Data data;
	}

	public static class Body {
		@Element(name = "doVoteInPhoneResponse")
		@Namespace(prefix = "ns2", reference = "http://ws.web.cloud.com/")
		public Response response;
	}

	/**
	 * Valid only after deserialization has filled body. Body, response and return are all required
	 * elements, so a parsed instance never yields a null link in the chain.
	 */
	@Override
	public ResponseEnvelope.Data getData() {
		return body.response.data;
	}
}
