/*
 * Maps the SOAP response of doGetPreparationInPhone onto nested Body → Response → Data objects,
 * which Simple XML fills when reading. getData hands the shared ResponseEnvelope.Data to the base
 * class. getPreparation stitches the separately delivered exercises, files and note into the
 * StudentPreparation before returning it.
 */
package com.mycompany.classroom.phoneapp.http.bean.preparation;

import com.mycompany.classroom.library.http.bean.common.ResponseEnvelope;
import com.mycompany.classroom.library.model.course.CourseFile;
import com.mycompany.classroom.library.model.exercises.StudentExercises;
import com.mycompany.classroom.library.model.preparation.StudentPreparation;
import com.mycompany.classroom.library.model.preparation.StudentPreparationNote;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "S:Envelope")
@Namespace(prefix = "S", reference = "http://schemas.xmlsoap.org/soap/envelope/")
public class GetPreparationResponseEnvelope extends ResponseEnvelope {

    @Element(name = "Body")
    public Body body;

    @Override
    public ResponseEnvelope.Data getData() {
        return body.response.data;
    }

    /**
     * Attaches the sibling lists and the note to the dto on every call, so the returned object
     * carries everything the response held. When the dto element was absent it returns null and
     * leaves the other fields alone.
     */
    public StudentPreparation getPreparation() {
        StudentPreparation preparation = body.response.data.preparation;
        if(preparation != null) {
            preparation.setExercises(body.response.data.exercises);
            preparation.setFiles(body.response.data.files);
            preparation.setPreparationNotes(body.response.data.note);
        }
        return preparation;
    }

    public static class Body {

        @Element(name = "doGetPreparationInPhoneResponse")
        @Namespace(prefix = "ns2", reference = "http://ws.web.cloud.com/")
        public Response response;
    }

    public static class Response {

        @Element(name = "return")
        public Data data;
    }

    public static class Data extends ResponseEnvelope.Data {

        @Element(name = "dto", required = false)
        public StudentPreparation preparation;

        /**
         * Inline list: repeated exercisesList elements sit directly under return with no wrapper
         * element. If none appear, the field stays null, and that null is what gets set on the
         * preparation.
         */
        @ElementList(entry = "exercisesList", inline = true, required = false)
        public List<StudentExercises> exercises;

        @ElementList(entry = "fileDataList", inline = true, required = false)
        public List<CourseFile> files;

        @Element(name = "preparationAnswer", required = false)
        public StudentPreparationNote note;
    }
}
