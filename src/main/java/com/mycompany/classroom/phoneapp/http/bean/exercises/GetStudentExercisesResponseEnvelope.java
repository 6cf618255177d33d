/*
 * Maps the SOAP reply to doGetStudentExercisesInPhone. The returned exercise entries are exposed
 * through getList and the shared fields through getData, both backed by the same parsed return
 * element.
 */
package com.mycompany.classroom.phoneapp.http.bean.exercises;

import com.mycompany.classroom.library.http.bean.common.ResponseEnvelope;
import com.mycompany.classroom.library.model.exercises.StudentExercises;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * doGetStudentExercisesInPhone 响应 envelope
 */
@Namespace(prefix = "S", reference = "http://schemas.xmlsoap.org/soap/envelope/")
@Root(name = "S:Envelope")
public class GetStudentExercisesResponseEnvelope extends ResponseEnvelope {

	@Element(name = "Body")
	public Body body;

	public static class Data extends ResponseEnvelope.Data {
		/**
		 * Each list element sits directly under return. Because the list is optional, a reply
		 * without entries leaves the field null.
		 */
		@ElementList(entry = "list", inline = true, required = false)
		public List<StudentExercises> list;
	}

	public static class Response {
		@Element(name = "return")
		public Data data;
	}

	public static class Body {
		@Element(name = "doGetStudentExercisesInPhoneResponse")
		@Namespace(prefix = "ns2", reference = "http://ws.web.cloud.com/")
		public Response response;
	}

	@Override
	public ResponseEnvelope.Data getData() {
		return body.response.data;
	}

	/**
	 * Returns null, not an empty list, when the reply held no entries. It throws
	 * NullPointerException if called before the envelope was parsed.
	 */
	public List<StudentExercises> getList() {
		return body.response.data.list;
	}
}
