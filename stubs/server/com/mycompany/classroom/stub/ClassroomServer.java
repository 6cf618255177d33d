/*
 * Stand-in for the classroom's SOAP web service, which can't be had here: a small working
 * replacement on the JDK's HTTP server, for the tests and the start command. It answers the
 * sixteen operations the app's API interfaces post, from stubs/classroom-data.xml and from what
 * the app sends; answers, votes, questions, notes and attendance are kept in memory while it runs.
 */
package com.mycompany.classroom.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public class ClassroomServer {

    private static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final HttpServer server;
    private final Element data;
    /** exercises id, then user id: the question id and the ExercisesAnswer element sent */
    private final Map<String, Map<String, Map<String, Element>>> answers = new HashMap<>();
    /** vote id: the CourseVoteAnswer elements sent */
    private final Map<String, List<Element>> votes = new HashMap<>();
    /** course id: the questions asked, as CourseQuestion elements */
    private final Map<String, List<Element>> questions = new HashMap<>();
    /** preparation id, then user id: the note saved */
    private final Map<String, Map<String, Element>> notes = new HashMap<>();
    /** "courseId userId" of each attendance saved */
    private final Set<String> attendance = new HashSet<>();
    private int nextId = 1;

    private ClassroomServer(Element data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/CloudClassBase/BASE/PhoneHandlServiceListeningConnector", this::exchange);
        server.createContext("/CLASS/PhoneHandlServiceListeningConnector", this::exchange);
        server.start();
    }

    /**
     * Starts on a free port of the loopback address with the data file from the class path.
     */
    public static ClassroomServer start() throws Exception {
        try (InputStream in = ClassroomServer.class.getResourceAsStream("/classroom-data.xml")) {
            return new ClassroomServer(builder().parse(in).getDocumentElement());
        }
    }

    /** The address to put in GlobalVariable.BASE_URL. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized boolean hasInClassRecord(String courseId, String userId) {
        return attendance.contains(courseId + " " + userId);
    }

    /** The isRight the app sent with a student's answer to a question, or null. */
    public synchronized String isRight(String exercisesId, String userId, String questionId) {
        Element answer = answers.getOrDefault(exercisesId, new HashMap<>()).getOrDefault(userId, new HashMap<>()).get(questionId);
        return answer == null ? null : value(answer, "isRight");
    }

    private static DocumentBuilder builder() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder();
    }

    private void exchange(HttpExchange exchange) throws IOException {
        byte[] reply;
        int code = 200;
        try (InputStream in = exchange.getRequestBody()) {
            Element envelope = builder().parse(in).getDocumentElement();
            Element operation = firstChild(first(envelope, "Body"));
            Document out = builder().newDocument();
            Element result = out.createElementNS(null, "return");
            String message;
            synchronized (this) {
                message = answer(operation, result);
            }
            result.insertBefore(text(out, "status", String.valueOf(message == null)), result.getFirstChild());
            if (message != null) {
                result.appendChild(text(out, "msg", message));
            }
            Element root = out.createElementNS(SOAP, "S:Envelope");
            Element body = out.createElementNS(SOAP, "S:Body");
            Element response = out.createElementNS(operation.getNamespaceURI(), "ns2:" + operation.getLocalName() + "Response");
            out.appendChild(root).appendChild(body).appendChild(response).appendChild(result);
            StringWriter writer = new StringWriter();
            javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.transform(new DOMSource(out), new StreamResult(writer));
            reply = writer.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = 500;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(code, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /**
     * Runs one operation, putting what it gives back into result.
     *
     * @return null when done, else the message of a false status
     */
    private String answer(Element op, Element result) {
        switch (op.getLocalName()) {
            case "doLogin4Phone": {
                for (Element user : children(data, "user")) {
                    if (user.getAttribute("code").equals(param(op, "userCode"))
                            && user.getAttribute("password").equals(param(op, "userPassword"))) {
                        append(result, "dto", user);
                        return null;
                    }
                }
                return "Wrong account or password";
            }
            case "doGetMeetingAndClass4Phone": {
                String userId = param(op, "leadersId");
                if (findUser(userId) == null) {
                    return "Unknown user";
                }
                long start = Long.parseLong(param(op, "startTime"));
                long end = Long.parseLong(param(op, "endTime"));
                List<Element> found = new ArrayList<>();
                for (Element course : children(data, "course")) {
                    long time = startTime(course);
                    if (course.getAttribute("classify").equals(param(op, "classify"))
                            && Arrays.asList(course.getAttribute("members").split(" ")).contains(userId)
                            && time >= start && time < end) {
                        found.add(course);
                    }
                }
                found.sort(Comparator.comparingLong(ClassroomServer::startTime));
                int rowCount = Integer.parseInt(param(op, "rowCount"));
                for (Element course : found.subList(0, Math.min(rowCount, found.size()))) {
                    appendCourse(result, course);
                }
                return null;
            }
            case "doGetOpenClass4Phone": {
                for (Element course : children(data, "course")) {
                    if (course.getAttribute("classify").equals(param(op, "classify"))
                            && "true".equals(course.getAttribute("open"))) {
                        appendCourse(result, course);
                    }
                }
                return null;
            }
            case "doGetCourseUrl4Phone":
            case "doGetReviewCourseUrl4Phone": {
                Element course = find("course", "id", param(op, "courseId"));
                if (course == null) {
                    return "Unknown course";
                }
                boolean review = op.getLocalName().startsWith("doGetReview");
                result.appendChild(text(result.getOwnerDocument(), "courseUrl",
                        course.getAttribute(review ? "reviewUrl" : "videoUrl")));
                return null;
            }
            case "doSaveInClassRecordInPhone": {
                if (find("course", "id", param(op, "courseId")) == null || findUser(param(op, "userId")) == null) {
                    return "Unknown course or user";
                }
                attendance.add(param(op, "courseId") + " " + param(op, "userId"));
                return null;
            }
            case "doGetStudentExercisesInPhone": {
                String userId = param(op, "userId");
                for (Element exercises : children(data, "exercises")) {
                    if (exercises.getAttribute("course").equals(param(op, "courseId"))
                            && exercises.getAttribute("exercisesType").equals(param(op, "exercisesType"))) {
                        appendStudentExercises(result, "list", exercises, userId);
                    }
                }
                return null;
            }
            case "doGetExercisesDetailInPhone":
            case "doGetStudentAnswerInPhone": {
                Element exercises = find("exercises", "exercisesTitleVersionId", param(op, "exercisesTitleVersionId"));
                if (exercises == null) {
                    return "Unknown exercises";
                }
                String studentId = param(op, "studentId");
                appendFields(result, "dto", exercises, "exercisesTitleVersionId", "exercisesTitle");
                Map<String, Element> answered = studentId == null ? null
                        : answers.getOrDefault(value(exercises, "exercisesTitleVersionId"), new HashMap<>()).get(studentId);
                for (Element question : children(exercises, "questionLst")) {
                    Element copy = append(result, "questionLst", question);
                    if (answered != null && answered.containsKey(value(question, "questionVersionId"))) {
                        copy.appendChild(text(result.getOwnerDocument(), "optionVersionId",
                                value(answered.get(value(question, "questionVersionId")), "optionVersionId")));
                    }
                }
                return null;
            }
            case "doAnswerExercisesInPhone": {
                String exercisesId = param(op, "exercisesTitleVersionId");
                if (find("exercises", "exercisesTitleVersionId", exercisesId) == null) {
                    return "Unknown exercises";
                }
                for (Element answer : all(op, "answerList")) {
                    answers.computeIfAbsent(exercisesId, k -> new HashMap<>())
                            .computeIfAbsent(value(answer, "userId"), k -> new HashMap<>())
                            .put(value(answer, "questionVersionId"), answer);
                }
                return null;
            }
            case "doGetCourseQuestion4StudentInPhone": {
                String initiatorId = param(op, "initiatorId");
                for (Element question : questions.getOrDefault(param(op, "courseId"), new ArrayList<>())) {
                    if (initiatorId == null || initiatorId.equals(value(question, "initiatorId"))) {
                        append(result, "questionList", question);
                    }
                }
                return null;
            }
            case "doAddCourseQuestionInPhone": {
                if (find("course", "id", param(op, "courseId")) == null) {
                    return "Unknown course";
                }
                Element question = first(op, "condition");
                question.appendChild(text(question.getOwnerDocument(), "id", "cq" + nextId++));
                questions.computeIfAbsent(param(op, "courseId"), k -> new ArrayList<>()).add(question);
                return null;
            }
            case "doGetCourseVoteInPhone": {
                String studentId = param(op, "studentId");
                for (Element vote : children(data, "vote")) {
                    if (!vote.getAttribute("course").equals(param(op, "courseId"))) {
                        continue;
                    }
                    Element copy = append(result, "voteTitleLst", vote);
                    List<Element> cast = votes.getOrDefault(value(vote, "voteTitleId"), new ArrayList<>());
                    for (Element option : children(copy, "optionLst")) {
                        long count = cast.stream().filter(v -> value(v, "optionId").equals(value(option, "optionId"))).count();
                        option.appendChild(text(copy.getOwnerDocument(), "selectQty", String.valueOf(count)));
                    }
                    for (Element v : cast) {
                        if (value(v, "userId").equals(studentId)) {
                            copy.appendChild(text(copy.getOwnerDocument(), "voteUserId", value(v, "voteUserId")));
                            break;
                        }
                    }
                }
                return null;
            }
            case "doVoteInPhone": {
                Set<String> replaced = new HashSet<>();
                for (Element v : all(op, "voteList")) {
                    if (find("vote", "voteTitleId", value(v, "voteTitleId")) == null) {
                        return "Unknown vote";
                    }
                    if (value(v, "voteUserId") == null) {
                        v.appendChild(text(v.getOwnerDocument(), "voteUserId", "vu" + nextId++));
                    }
                    List<Element> cast = votes.computeIfAbsent(value(v, "voteTitleId"), k -> new ArrayList<>());
                    if (replaced.add(value(v, "voteTitleId") + " " + value(v, "userId"))) {
                        cast.removeIf(old -> value(old, "userId").equals(value(v, "userId")));
                    }
                    cast.add(v);
                }
                return null;
            }
            case "doGetPreparationInPhone": {
                Element preparation = find("preparation", "course", param(op, "courseId"));
                if (preparation == null) {
                    return "No preparation for this course";
                }
                String studentId = param(op, "studentId");
                appendFields(result, "dto", preparation, "coursePreparationId");
                for (String id : preparation.getAttribute("exercises").split(" ")) {
                    Element exercises = find("exercises", "exercisesTitleVersionId", id);
                    if (exercises != null) {
                        appendStudentExercises(result, "exercisesList", exercises, studentId);
                    }
                }
                for (Element file : children(preparation, "fileDataList")) {
                    append(result, "fileDataList", file);
                }
                Element note = notes.getOrDefault(value(preparation, "coursePreparationId"), new HashMap<>()).get(studentId);
                if (note != null) {
                    append(result, "preparationAnswer", note);
                }
                return null;
            }
            case "doSavePreparationInPhone": {
                Element note = first(op, "condition");
                if (find("preparation", "coursePreparationId", value(note, "coursePreparationId")) == null) {
                    return "Unknown preparation";
                }
                notes.computeIfAbsent(value(note, "coursePreparationId"), k -> new HashMap<>()).put(value(note, "userId"), note);
                return null;
            }
            default:
                return "Unknown operation " + op.getLocalName();
        }
    }

    private Element findUser(String id) {
        for (Element user : children(data, "user")) {
            if (value(user, "id").equals(id)) {
                return user;
            }
        }
        return null;
    }

    /**
     * The data record of that kind whose attribute, or else child element, has that value.
     */
    private Element find(String kind, String name, String wanted) {
        for (Element record : children(data, kind)) {
            String found = record.hasAttribute(name) ? record.getAttribute(name) : value(record, name);
            if (found != null && found.equals(wanted)) {
                return record;
            }
        }
        return null;
    }

    private static LocalDateTime at(Element course, String attribute) {
        return LocalDate.now().plusDays(Long.parseLong(course.getAttribute("day")))
                .atTime(LocalTime.parse(course.getAttribute(attribute)));
    }

    private static long seconds(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static long startTime(Element course) {
        return seconds(at(course, "start"));
    }

    private void appendCourse(Element result, Element course) {
        Element copy = append(result, "list", course);
        Document doc = result.getOwnerDocument();
        long start = startTime(course);
        long end = seconds(at(course, "end"));
        long now = System.currentTimeMillis() / 1000L;
        copy.appendChild(text(doc, "startTime", String.valueOf(start)));
        copy.appendChild(text(doc, "endTime", String.valueOf(end)));
        copy.appendChild(text(doc, "strMeetDate", at(course, "start").format(DATE_TIME) + "-" + course.getAttribute("end")));
        copy.appendChild(text(doc, "courseState", now < start ? "1" : now < end ? "2" : "3"));
    }

    private void appendStudentExercises(Element result, String name, Element exercises, String userId) {
        Document doc = result.getOwnerDocument();
        Element entry = appendFields(result, name, exercises, "exercisesTitleVersionId", "exercisesTitle");
        String id = value(exercises, "exercisesTitleVersionId");
        boolean answered = answers.getOrDefault(id, new HashMap<>()).containsKey(userId);
        entry.appendChild(text(doc, "status", answered ? "1" : "0"));
        Element user = findUser(userId);
        if (answered && user != null) {
            entry.appendChild(text(doc, "id", id + "-" + userId));
            entry.appendChild(text(doc, "userId", userId));
            entry.appendChild(text(doc, "userName", value(user, "userName")));
        }
    }

    /** Appends a copy of the record's child elements under a new element of that name. */
    private static Element append(Element parent, String name, Element record) {
        Document doc = parent.getOwnerDocument();
        Element entry = (Element) parent.appendChild(doc.createElementNS(null, name));
        for (Element child : children(record, null)) {
            entry.appendChild(doc.importNode(child, true));
        }
        return entry;
    }

    /** Appends the named child elements of the record, copied, under a new element of that name. */
    private static Element appendFields(Element parent, String name, Element record, String... fields) {
        Document doc = parent.getOwnerDocument();
        Element entry = (Element) parent.appendChild(doc.createElementNS(null, name));
        for (String field : fields) {
            entry.appendChild(text(doc, field, value(record, field)));
        }
        return entry;
    }

    private static Element text(Document doc, String name, String value) {
        Element element = doc.createElementNS(null, name);
        element.setTextContent(value);
        return element;
    }

    /** The text of the first element of that name at any depth, or null. */
    private static String param(Element op, String name) {
        Element element = first(op, name);
        return element == null ? null : element.getTextContent().trim();
    }

    /** The text of a direct child element, or null. */
    private static String value(Element parent, String name) {
        List<Element> found = children(parent, name);
        return found.isEmpty() ? null : found.get(0).getTextContent().trim();
    }

    private static Element first(Element parent, String localName) {
        List<Element> found = all(parent, localName);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<Element> all(Element parent, String localName) {
        List<Element> found = new ArrayList<>();
        NodeList nodes = parent.getElementsByTagNameNS("*", localName);
        for (int i = 0; i < nodes.getLength(); i++) {
            found.add((Element) nodes.item(i));
        }
        return found;
    }

    private static Element firstChild(Element parent) {
        return children(parent, null).get(0);
    }

    /** Direct child elements, all of them when name is null. */
    private static List<Element> children(Element parent, String name) {
        List<Element> found = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (name == null || name.equals(node.getLocalName()))) {
                found.add((Element) node);
            }
        }
        return found;
    }
}
