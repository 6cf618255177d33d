/*
 * Builds the SOAP request for doGetCourseQuestion4StudentInPhone, wrapping the fields in a
 * condition element under the operation element. The envelope creates its Body, Request and Data
 * chain on construction, and the three setters write straight into that Data before serialization.
 * Unlike the add-question request, no user is read automatically, so the caller must set the
 * initiator if it is wanted.
 */
package com.mycompany.classroom.phoneapp.http.bean.course.question;

import com.mycompany.classroom.library.http.bean.common.RequestEnvelope;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * doGetCourseQuestion4StudentInPhone 请求 envelope
 */
@NamespaceList({
		@Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
		@Namespace(prefix = "ws", reference = "http://ws.web.cloud.com/") })
@Root(name = "soapenv:Envelope")
public class GetCourseQuestion4StudentRequestEnvelope extends RequestEnvelope {

	@Element(name = "soapenv:Header", required = false)
	public String header;

	@Element(name = "soapenv:Body")
	public Body body = new Body();

	public static class Data extends RequestEnvelope.Data {
		@Element(name = "courseId")
		public String courseId;
		/**
		 * Optional, so a null initiator leaves the element out of the request entirely.
		 */
		@Element(name = "initiatorId", required = false)
		public String initiatorId;
		/**
		 * A primitive, so it is always written and is 0 when setShowType is never called.
		 */
		@Element(name = "showType")
		public int showType;
	}

	public static class Request {
		@Element(name = "condition", required = false)
		public Data data = new Data();
	}

	public static class Body {
		@Element(name = "ws:doGetCourseQuestion4StudentInPhone")
		public Request request = new Request();
	}

	public void setCourseId(String courseId) {
		body.request.data.courseId = courseId;
	}

	public void setShowType(int showType) {
		body.request.data.showType = showType;
	}

	public void setInitiatorId(String initiatorId) {
		body.request.data.initiatorId = initiatorId;
	}

}
