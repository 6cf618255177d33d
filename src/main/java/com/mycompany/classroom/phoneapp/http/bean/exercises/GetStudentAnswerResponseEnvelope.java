/*
 * Maps the SOAP reply to doGetStudentAnswerInPhone. The dto and questionLst elements arrive side
 * by side under return, and getExercises merges them into one TeacherExercises object that carries
 * its questions.
 */
package com.mycompany.classroom.phoneapp.http.bean.exercises;

import com.mycompany.classroom.library.http.bean.common.ResponseEnvelope;
import com.mycompany.classroom.library.model.exercises.ExercisesQuestion;
import com.mycompany.classroom.library.model.exercises.TeacherExercises;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * doGetStudentAnswerInPhone 响应 envelope
 */
@Namespace(prefix = "S", reference = "http://schemas.xmlsoap.org/soap/envelope/")
@Root(name = "S:Envelope")
public class GetStudentAnswerResponseEnvelope extends ResponseEnvelope {

	@Element(name = "Body")
	public Body body;

	public static class Data extends ResponseEnvelope.Data {
		@Element(name = "dto", required = false)
		public TeacherExercises exercises;
		@ElementList(entry = "questionLst", inline = true, required = false)
		public List<ExercisesQuestion> questions;
	}

	public static class Response {
		@Element(name = "return")
		public Data data;
	}

	public static class Body {
		@Element(name = "doGetStudentAnswerInPhoneResponse")
		@Namespace(prefix = "ns2", reference = "http://ws.web.cloud.com/")
		public Response response;
	}

	@Override
	public ResponseEnvelope.Data getData() {
		return body.response.data;
	}

	/**
	 * Sets the questions on the parsed dto every time it is called and returns that same instance.
	 * A missing dto yields null, and a reply without questionLst entries sets the questions to
	 * null.
	 */
	public TeacherExercises getExercises() {
		TeacherExercises exercises = body.response.data.exercises;
		if (exercises != null) {
			exercises.setQuestions(body.response.data.questions);
		}
		return exercises;
	}
}
