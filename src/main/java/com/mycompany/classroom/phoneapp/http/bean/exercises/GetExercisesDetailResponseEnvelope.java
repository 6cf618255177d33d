/*
 * Maps the SOAP reply to doGetExercisesDetailInPhone, where the exercise summary and its questions
 * arrive as sibling elements under return. getExercises joins them by attaching the question list
 * to the parsed StudentExercises. Callers therefore get one object instead of reading two fields.
 */
package com.mycompany.classroom.phoneapp.http.bean.exercises;

import com.mycompany.classroom.library.http.bean.common.ResponseEnvelope;
import com.mycompany.classroom.library.model.exercises.ExercisesQuestion;
import com.mycompany.classroom.library.model.exercises.StudentExercises;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * doGetExercisesDetailInPhone 响应 envelope
 */
@Namespace(prefix = "S", reference = "http://schemas.xmlsoap.org/soap/envelope/")
@Root(name = "S:Envelope")
public class GetExercisesDetailResponseEnvelope extends ResponseEnvelope {

	@Element(name = "Body")
	public Body body;

	public static class Data extends ResponseEnvelope.Data {
		@Element(name = "dto", required = false)
		public StudentExercises exercises;
		@ElementList(entry = "questionLst", inline = true, required = false)
		public List<ExercisesQuestion> questions;
	}

	public static class Response {
		@Element(name = "return")
		public Data data;
	}

	public static class Body {
		@Element(name = "doGetExercisesDetailInPhoneResponse")
		@Namespace(prefix = "ns2", reference = "http://ws.web.cloud.com/")
		public Response response;
	}

	@Override
	public ResponseEnvelope.Data getData() {
		return body.response.data;
	}

	/**
	 * Sets the questions on the parsed object on every call and returns that same instance. If the
	 * dto element was absent it returns null, and the questions are not reachable through this
	 * method. The questions may be null when no questionLst entries came back.
	 */
	public StudentExercises getExercises() {
		StudentExercises exercises = body.response.data.exercises;
		if (exercises != null) {
			exercises.setQuestions(body.response.data.questions);
		}
		return exercises;
	}
}
