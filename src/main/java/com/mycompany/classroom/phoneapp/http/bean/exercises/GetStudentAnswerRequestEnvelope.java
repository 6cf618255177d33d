/*
 * Builds the SOAP request for doGetStudentAnswerInPhone, with the exercise id and a student id as
 * direct children of the operation element, since Body holds Data without a condition wrapper.
 * Unlike the requests that read GlobalVariable.USER, the student id here is only what the caller
 * passes to setStudentId. It can therefore name a student other than the current user.
 */
package com.mycompany.classroom.phoneapp.http.bean.exercises;

import com.mycompany.classroom.library.http.bean.common.RequestEnvelope;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * doGetStudentAnswerInPhone 请求 envelope
 */
@NamespaceList({
		@Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
		@Namespace(prefix = "ws", reference = "http://ws.web.cloud.com/") })
@Root(name = "soapenv:Envelope")
public class GetStudentAnswerRequestEnvelope extends RequestEnvelope {

	@Element(name = "soapenv:Header", required = false)
	public String header;

	@Element(name = "soapenv:Body")
	public Body body = new Body();

	public static class Data extends RequestEnvelope.Data {
		@Element(name = "exercisesTitleVersionId")
		public String exercisesId;
		@Element(name = "studentId")
		public String studentId;
	}

	public static class Body {
		@Element(name = "ws:doGetStudentAnswerInPhone")
		public Data data = new Data();
	}

	public void setExercisesId(String exercisesId) {
		body.data.exercisesId = exercisesId;
	}

	public void setStudentId(String studentId) {
		body.data.studentId = studentId;
	}
}
