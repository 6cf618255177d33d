/*
 * Runs the app's Retrofit API interfaces against a classroom server under Robolectric. Each test
 * calls useServer, signs in where the call needs a user, builds an interface with
 * RetrofitFactory.create and makes calls with execute, then checks the envelopes that come back.
 * The first three tests write something (a question, a multiple-choice vote, a preparation note)
 * and read it back to show it was kept. The last test drives failures through enqueue by way of
 * failureOf and checks the message each kind of failure becomes, pointing GlobalVariable.BASE_URL
 * at servers the test builds itself.
 */
package com.mycompany.classroom.phoneapp;

import static com.mycompany.classroom.phoneapp.AppTestSupport.signIn;
import static com.mycompany.classroom.phoneapp.AppTestSupport.useServer;
import static com.mycompany.classroom.phoneapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.exception.HttpException;
import com.mycompany.classroom.library.http.RetrofitFactory;
import com.mycompany.classroom.library.http.adapter.call.MyCall;
import com.mycompany.classroom.library.http.adapter.call.MyCallback;
import com.mycompany.classroom.library.model.course.CourseQuestion;
import com.mycompany.classroom.library.model.course.CourseVoteAnswer;
import com.mycompany.classroom.library.model.course.StudentCourseVote;
import com.mycompany.classroom.library.model.preparation.StudentPreparation;
import com.mycompany.classroom.phoneapp.http.api.CourseQuestionApi;
import com.mycompany.classroom.phoneapp.http.api.CourseVoteApi;
import com.mycompany.classroom.phoneapp.http.api.PreparationApi;
import com.mycompany.classroom.phoneapp.http.api.UserApi;
import com.mycompany.classroom.phoneapp.http.bean.course.question.AddCourseQuestionRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.question.GetCourseQuestion4StudentRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.vote.GetCourseVote4StudentRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.course.vote.VoteRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.preparation.GetPreparationRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.preparation.SavePreparationRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.user.LoginRequestEnvelope;
import com.mycompany.classroom.phoneapp.http.bean.user.LoginResponseEnvelope;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {

    @Test
    public void questionsAskedInClassComeBack() throws Exception {
        useServer();
        signIn("student", "123456");
        CourseQuestionApi api = RetrofitFactory.create(CourseQuestionApi.class);
        AddCourseQuestionRequestEnvelope add = new AddCourseQuestionRequestEnvelope();
        add.setCourseId("c1");
        add.setQuestionDesc("Why is 1 + 1 two?");
        // execute throws HttpException when the server refuses, as the end of this test shows, so
        // reaching the next line means the question was accepted.
        api.addCourseQuestion(add).execute();

        GetCourseQuestion4StudentRequestEnvelope get = new GetCourseQuestion4StudentRequestEnvelope();
        get.setCourseId("c1");
        // The add request set only the course and the text, so the initiator name checked below
        // was not supplied by this test.
        get.setInitiatorId("u1");
        List<CourseQuestion> questions = api.getCourseQuestion4Student(get).execute().getQuestions();
        assertEquals(1, questions.size());
        assertEquals("Why is 1 + 1 two?", questions.get(0).getQuestionDesc());
        assertEquals("Li Lei", questions.get(0).getInitiatorName());

        // The same envelope is reused with only the course changed. fail() throws an
        // AssertionError, which this catch for HttpException does not take, so an execute that
        // returns normally still fails the test.
        add.setCourseId("nowhere");
        try {
            api.addCourseQuestion(add).execute();
            fail();
        } catch (HttpException e) {
            assertEquals("Unknown course", e.getMessage());
        }
    }

    @Test
    public void aVoteIsCountedAndRemembered() throws Exception {
        useServer();
        signIn("student", "123456");
        CourseVoteApi api = RetrofitFactory.create(CourseVoteApi.class);
        GetCourseVote4StudentRequestEnvelope get = new GetCourseVote4StudentRequestEnvelope();
        get.setCourseId("c1");
        StudentCourseVote vote = api.getCourseVote4Student(get).execute().getVotes().get(0);
        assertEquals("Which parts went too fast?", vote.getDesc());
        // Before voting, the student has no voteUserId on this vote, and the check after the vote
        // relies on that.
        assertNull(vote.getVoteUserId());

        // a multiple choice: options A and C of one vote in one request
        List<CourseVoteAnswer> answers = new ArrayList<>();
        // Both answers carry the same course, vote id and main id and differ only in their option
        // id.
        for (int option : new int[]{0, 2}) {
            CourseVoteAnswer answer = new CourseVoteAnswer();
            answer.setCourseId("c1");
            answer.setVoteId(vote.getId());
            answer.setVoteMainId(vote.getMainId());
            answer.setOptionId(vote.getOptions().get(option).getId());
            answers.add(answer);
        }
        VoteRequestEnvelope request = new VoteRequestEnvelope();
        request.setVotes(answers);
        api.vote(request).execute();

        // Reading again shows a count of 1 for indices 0 and 2 and 0 for the skipped index 1, so
        // both answers of the single request were counted and the second did not replace the
        // first.
        vote = api.getCourseVote4Student(get).execute().getVotes().get(0);
        assertNotNull(vote.getVoteUserId());
        assertEquals(1, vote.getOptions().get(0).getCountVoted());
        assertEquals(0, vote.getOptions().get(1).getCountVoted());
        assertEquals(1, vote.getOptions().get(2).getCountVoted());
    }

    @Test
    public void preparationComesWithExercisesFilesAndTheSavedNote() throws Exception {
        useServer();
        signIn("student", "123456");
        PreparationApi api = RetrofitFactory.create(PreparationApi.class);
        GetPreparationRequestEnvelope get = new GetPreparationRequestEnvelope();
        get.setCourseId("c1");
        get.setStudentId("u1");
        // Before anything is saved, the preparation for c1 and student u1 has its exercises and
        // files but null notes.
        StudentPreparation preparation = api.getPreparation(get).execute().getPreparation();
        assertEquals("p1", preparation.getId());
        assertEquals("Before the class", preparation.getExercises().get(0).getName());
        assertEquals("chapter1.pdf", preparation.getFiles().get(0).getName());
        assertNull(preparation.getPreparationNotes());

        SavePreparationRequestEnvelope save = new SavePreparationRequestEnvelope();
        // The save is keyed by the id just read (p1). The reloaded notes also carry the student's
        // name, which the save envelope never set.
        save.setPreparationId(preparation.getId());
        save.setNote("Chapter one read.");
        api.savePreparation(save).execute();
        preparation = api.getPreparation(get).execute().getPreparation();
        assertEquals("Chapter one read.", preparation.getPreparationNotes().getNote());
        assertEquals("Li Lei", preparation.getPreparationNotes().getStudentName());
    }

    /**
     * Builds a sign-in request for the account student with the given password. Tests pass 123456
     * when the server's reply is what is under test, and wrong to get a refusal.
     */
    private static LoginRequestEnvelope login(String password) {
        LoginRequestEnvelope request = new LoginRequestEnvelope();
        request.setUserCode("student");
        request.setUserPassword(password);
        return request;
    }

    /** The failure MyCall reports, as enqueue delivers it on the main thread. */
    private static HttpException failureOf(MyCall<LoginResponseEnvelope> call) throws Exception {
        // A one-slot array lets the anonymous callback, which can only capture effectively final
        // locals, hand the exception back to this method.
        HttpException[] failure = new HttpException[1];
        call.enqueue(new MyCallback<LoginResponseEnvelope>() {
            @Override
            public void onPrepare(MyCall<LoginResponseEnvelope> call) {
            }

            @Override
            public void onResponse(MyCall<LoginResponseEnvelope> call, LoginResponseEnvelope response) {
                // Any successful response contradicts the premise of the helper that this call
                // fails.
                fail();
            }

            @Override
            public void onFailure(MyCall<LoginResponseEnvelope> call, HttpException exception) {
                failure[0] = exception;
            }
        });
        // enqueue returns before the outcome is known, so the helper waits until onFailure has
        // filled the slot.
        waitFor(() -> failure[0] != null);
        return failure[0];
    }

    @Test
    public void everyFailedCallBecomesAnHttpExceptionWithItsMessage() throws Exception {
        useServer();
        UserApi api = RetrofitFactory.create(UserApi.class);
        // A wrong password produces an HttpException whose message is the server's text and which
        // keeps the response envelope.
        HttpException refused = failureOf(api.login(login("wrong")));
        assertEquals("Wrong account or password", refused.getMessage());
        // assertSame requires the status to be the Boolean.FALSE instance itself, which autoboxing
        // and Boolean.valueOf give, not just an equal value.
        assertSame(Boolean.FALSE, refused.getResponseEnvelope().getData().status);

        // a server that knows no such address, one that answers with no content, and none at all
        HttpServer other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/CloudClassBase/", exchange -> {
            // A length of -1 tells the JDK server to send no body, so the login reply is an empty
            // 204.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        other.start();
        try {
            // The UserApi used from here on is built after this assignment, not taken from the api
            // above.
            GlobalVariable.BASE_URL.set("http://127.0.0.1:" + other.getAddress().getPort());
            // An empty reply becomes the "could not be read" message through enqueue, and the
            // execute just below must give the same text.
            assertEquals("The server's reply could not be read", failureOf(RetrofitFactory.create(UserApi.class).login(login("123456"))).getMessage());
            try {
                RetrofitFactory.create(UserApi.class).login(login("123456")).execute();
                fail();
            } catch (HttpException e) {
                assertEquals("The server's reply could not be read", e.getMessage());
            }
            // Once the context is removed, the JDK server answers 404 for that path, which must
            // become the refused-request message.
            other.removeContext("/CloudClassBase/");
            assertEquals("The server refused the request", failureOf(RetrofitFactory.create(UserApi.class).login(login("123456"))).getMessage());
        } finally {
            // stop(0) in finally closes the temporary server at once, even when an assertion above
            // fails.
            other.stop(0);
        }
        int closedPort;
        // Binding a socket to port 0 and closing it right away yields a loopback port with nothing
        // listening, so the connection below is refused and the call ends in the network-error
        // message.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        GlobalVariable.BASE_URL.set("http://127.0.0.1:" + closedPort);
        assertEquals("Network error, please try again", failureOf(RetrofitFactory.create(UserApi.class).login(login("123456"))).getMessage());
    }
}
