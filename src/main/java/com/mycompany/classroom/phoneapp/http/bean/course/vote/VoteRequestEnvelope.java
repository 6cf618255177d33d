/*
 * Builds the SOAP request for doVoteInPhone, carrying a list of vote answers inside a condition
 * element under the operation element. The nested Body, Request and Data are created together with
 * the envelope. setVotes stores the caller's list by reference, so changes made to that list
 * before serialization show up in the request.
 */
package com.mycompany.classroom.phoneapp.http.bean.course.vote;

import com.mycompany.classroom.library.http.bean.common.RequestEnvelope;
import com.mycompany.classroom.library.model.course.CourseVoteAnswer;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

/**
 * doVoteInPhone 请求
 */
@NamespaceList({
		@Namespace(prefix = "soapenv", reference = "http://schemas.xmlsoap.org/soap/envelope/"),
		@Namespace(prefix = "ws", reference = "http://ws.web.cloud.com/") })
@Root(name = "soapenv:Envelope")
public class VoteRequestEnvelope extends RequestEnvelope {

	@Element(name = "soapenv:Header", required = false)
	public String header;

	@Element(name = "soapenv:Body")
	public Body body = new Body();

	public static class Data extends RequestEnvelope.Data {
		/**
		 * 投票答案列表
		 */
		@ElementList(entry = "voteList", inline = true)
		public List<CourseVoteAnswer> votes;
	}

	public static class Request {
		@Element(name = "condition", required = false)
		public Data data = new Data();
	}

	public static class Body {
		@Element(name = "ws:doVoteInPhone")
		public Request request = new Request();
	}

	public void setVotes(List<CourseVoteAnswer> votes) {
		body.request.data.votes = votes;
	}

}
