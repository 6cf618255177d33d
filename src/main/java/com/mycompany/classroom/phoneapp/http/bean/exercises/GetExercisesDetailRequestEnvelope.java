/*
 * Builds the SOAP request for doGetExercisesDetailInPhone. Its only field, the exercise id, sits
 * directly under the operation element, because Body holds Data without a condition wrapper.
 * setExercisesId writes into the Data created together with the envelope.
 */
package com.mycompany.classroom.phoneapp.http.bean.exercises;

import com.mycompany.classroom.library.http.bean.common.RequestEnvelope;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * doGetExercisesDetailInPhone 请求 envelope
 */
@NamespaceList({
		@Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
		@Namespace(prefix = "ws", reference = "http://ws.web.cloud.com/") })
@Root(name = "soapenv:Envelope")
public class GetExercisesDetailRequestEnvelope extends RequestEnvelope {

	@Element(name = "soapenv:Header", required = false)
	public String header;

	@Element(name = "soapenv:Body")
	public Body body = new Body();

	public static class Data extends RequestEnvelope.Data {
		/**
		 * Required, so the id must be set through setExercisesId before the envelope is
		 * serialized.
		 */
		@Element(name = "exercisesTitleVersionId")
		public String exercisesId;
	}

	public static class Body {
		@Element(name = "ws:doGetExercisesDetailInPhone")
		public Data data = new Data();
	}

	public void setExercisesId(String exercisesId) {
		body.data.exercisesId = exercisesId;
	}
}
