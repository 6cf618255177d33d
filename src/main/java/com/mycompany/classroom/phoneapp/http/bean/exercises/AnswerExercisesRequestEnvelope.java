/*
 * Builds the SOAP request for doAnswerExercisesInPhone. Unlike the course requests there is no
 * condition wrapper: Body points straight at Data, so the answer list and the exercise id become
 * direct children of the operation element. Callers set both through the setters after
 * construction, and no user information is added automatically.
 */
package com.mycompany.classroom.phoneapp.http.bean.exercises;

import com.mycompany.classroom.library.http.bean.common.RequestEnvelope;
import com.mycompany.classroom.library.model.exercises.ExercisesAnswer;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * doAnswerExercisesInPhone 请求 envelope
 */
@NamespaceList({
		@Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
		@Namespace(prefix = "ws", reference = "http://ws.web.cloud.com/") })
@Root(name = "soapenv:Envelope")
public class AnswerExercisesRequestEnvelope extends RequestEnvelope {

	@Element(name = "soapenv:Header", required = false)
	public String header;

	@Element(name = "soapenv:Body")
	public Body body = new Body();

	public static class Data extends RequestEnvelope.Data {
		/**
		 * Inline and required, so setAnswers must be called before serializing; each answer is
		 * written as its own answerList element.
		 */
		@ElementList(entry = "answerList", inline = true)
		public List<ExercisesAnswer> answers;
		@Element(name = "exercisesTitleVersionId")
		public String exercisesId;
	}

	public static class Body {
		@Element(name = "ws:doAnswerExercisesInPhone")
		public Data data = new Data();
	}

	public void setExercisesId(String exercisesId) {
		body.data.exercisesId = exercisesId;
	}

	public void setAnswers(List<ExercisesAnswer> answers) {
		body.data.answers = answers;
	}
}
