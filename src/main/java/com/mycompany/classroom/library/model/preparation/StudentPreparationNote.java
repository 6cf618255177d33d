/*
 * Represents one student's written preparation for a course preparation item: the preparation id,
 * the student's id and name, and the note text. Simple XML fills it from optional elements and
 * ignores unmatched ones. It travels as a Parcelable, either on its own inside StudentPreparation
 * or as list elements inside TeacherPreparation through its CREATOR.
 */
package com.mycompany.classroom.library.model.preparation;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class StudentPreparationNote implements Parcelable {

    /**
     * Links the note to its preparation item. Every field is optional in XML and stays null if
     * absent.
     */
    @Element(name = "coursePreparationId", required = false)
    private String coursePreparationId; // 预习id
    /**
     * The server's userId and userName elements are stored as studentId and studentName.
     */
    @Element(name = "userId", required = false)
    private String studentId; // 学生id
    @Element(name = "userName", required = false)
    private String studentName; // 学生名称
    /**
     * The note body comes from preparationNotesDesc and may be null when the student wrote nothing
     * or the element was absent.
     */
    @Element(name = "preparationNotesDesc", required = false)
    private String note; // 学生做的预习

    public StudentPreparationNote() {
    }

    public String getCoursePreparationId() {
        return this.coursePreparationId;
    }

    public void setCoursePreparationId(String id) {
        this.coursePreparationId = id;
    }

    public String getStudentId() {
        return this.studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return this.studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Reads four strings in the order writeToParcel writes them. Because all four have the same
     * type, a swapped order would not fail; it would quietly exchange values.
     */
    protected StudentPreparationNote(Parcel in) {
        coursePreparationId = in.readString();
        studentId = in.readString();
        studentName = in.readString();
        note = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Matches the Parcel constructor's order. Any change here must be made there too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coursePreparationId);
        dest.writeString(studentId);
        dest.writeString(studentName);
        dest.writeString(note);
    }

    /**
     * TeacherPreparation passes this CREATOR to createTypedArrayList, so it must stay public and
     * static.
     */
    public static final Creator<StudentPreparationNote> CREATOR = new Creator<StudentPreparationNote>() {
        @Override
        public StudentPreparationNote createFromParcel(Parcel in) {
            return new StudentPreparationNote(in);
        }

        @Override
        public StudentPreparationNote[] newArray(int size) {
            return new StudentPreparationNote[size];
        }
    };
}
