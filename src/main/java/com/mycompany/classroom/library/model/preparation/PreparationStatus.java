/*
 * Carries one course's preparation progress: the course id and how many students have finished
 * preparing. Simple XML maps the server's id element to courseId and answerFinishQty to
 * countFinished. The Parcel constructor reads one string and one int in the order writeToParcel
 * writes them.
 */
package com.mycompany.classroom.library.model.preparation;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class PreparationStatus implements Parcelable {

    /**
     * The XML id element is treated here as the course id, so this class only makes sense for
     * responses keyed by course.
     */
    @Element(name = "id", required = false)
    private String courseId; // 课程id
    /**
     * Stays 0 when answerFinishQty is missing, which cannot be told apart from no student having
     * finished.
     */
    @Element(name = "answerFinishQty", required = false)
    private int countFinished; // 做完预习的学生人数

    public PreparationStatus() {
    }

    public String getCourseId() {
        return this.courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getCountFinished() {
        return this.countFinished;
    }

    public void setCountFinished(int countFinished) {
        this.countFinished = countFinished;
    }

    /**
     * Reads string then int, matching writeToParcel.
     */
    protected PreparationStatus(Parcel in) {
        courseId = in.readString();
        countFinished = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courseId);
        dest.writeInt(countFinished);
    }

    public static final Creator<PreparationStatus> CREATOR = new Creator<PreparationStatus>() {
        @Override
        public PreparationStatus createFromParcel(Parcel in) {
            return new PreparationStatus(in);
        }

        @Override
        public PreparationStatus[] newArray(int size) {
            return new PreparationStatus[size];
        }
    };
}
