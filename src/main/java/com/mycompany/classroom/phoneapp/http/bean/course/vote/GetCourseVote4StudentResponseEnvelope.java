/*
 * Maps the SOAP reply to doGetCourseVoteInPhone. getData and getVotes both read the same parsed
 * return element, and getVotes gives the list of per-student vote entries.
 */
package com.mycompany.classroom.phoneapp.http.bean.course.vote;

import com.mycompany.classroom.library.http.bean.common.ResponseEnvelope;
import com.mycompany.classroom.library.model.course.StudentCourseVote;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * doGetCourseVoteInPhone 响应
 */
@Namespace(prefix = "S", reference = "http://schemas.xmlsoap.org/soap/envelope/")
@Root(name = "S:Envelope")
public class GetCourseVote4StudentResponseEnvelope extends ResponseEnvelope {

	@Element(name = "Body")
	public Body body;

	public static class Data extends ResponseEnvelope.Data {
		/**
		 * Each voteTitleLst element appears directly under return, with no wrapping element. The
		 * list is optional, so a reply with no entries leaves it null.
		 */
		@ElementList(entry = "voteTitleLst", inline = true, required = false)
		public List<StudentCourseVote> votes;
	}

	public static class Response {
		@Element(name = "return")
		public Data data;
	}

	public static class Body {
		@Element(name = "doGetCourseVoteInPhoneResponse")
		@Namespace(prefix = "ns2", reference = "http://ws.web.cloud.com/")
		public Response response;
	}

	@Override
	public ResponseEnvelope.Data getData() {
		return body.response.data;
	}

	/**
	 * Returns null rather than an empty list when no entries came back, so callers must check
	 * before iterating.
	 */
	public List<StudentCourseVote> getVotes() {
		return body.response.data.votes;
	}
}
