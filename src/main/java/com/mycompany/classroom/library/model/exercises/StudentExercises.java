/*
 * Adds to the shared Exercises data the per-student record of one exercise: the record id, review
 * status, answerer and answer time. Simple XML binds these from optional elements, and the class
 * parcels them after the parent's fields. Both the Parcel constructor and writeToParcel call the
 * parent first, so the parent's data always sits at the front of the parcel.
 */
package com.mycompany.classroom.library.model.exercises;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class StudentExercises extends Exercises {

    /**
     * The XML element named id maps here as the student's record id, not as an id of the exercise
     * itself.
     */
    @Element(name = "id", required = false)
    private String exercisesUserId; // 学生练习id
    @Element(name = "status", required = false)
    private int status; // 学生练习审核状态
    @Element(name = "userId", required = false)
    private String answererId; // 回答者id
    @Element(name = "userName", required = false)
    private String answererName; // 回答者名称
    /**
     * The answer time is kept as the raw string from strSysMdfDtm and is never parsed here.
     */
    @Element(name = "strSysMdfDtm", required = false)
    private String strAnswerDate; // 回答时间

    public StudentExercises() {
    }

    public String getExercisesUserId() {
        return this.exercisesUserId;
    }

    public void setExercisesUserId(String id) {
        this.exercisesUserId = id;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAnswererId() {
        return this.answererId;
    }

    public void setAnswererId(String answererId) {
        this.answererId = answererId;
    }

    public String getAnswererName() {
        return this.answererName;
    }

    public void setAnswererName(String answererName) {
        this.answererName = answererName;
    }

    public String getStrAnswerDate() {
        return this.strAnswerDate;
    }

    public void setStrAnswerDate(String strDate) {
        this.strAnswerDate = strDate;
    }

    /**
     * super(in) must consume the parent's fields before these five are read, in the same order
     * writeToParcel writes them.
     */
    protected StudentExercises(Parcel in) {
        super(in);
        exercisesUserId = in.readString();
        status = in.readInt();
        answererId = in.readString();
        answererName = in.readString();
        strAnswerDate = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parent data goes first, then string, int, string, string, string; this order must match the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(exercisesUserId);
        dest.writeInt(status);
        dest.writeString(answererId);
        dest.writeString(answererName);
        dest.writeString(strAnswerDate);
    }

    /**
     * This subclass declares its own CREATOR, so unparcelling yields a StudentExercises with the
     * extra fields rather than a plain parent instance.
     */
    public static final Parcelable.Creator<StudentExercises> CREATOR = new Parcelable.Creator<StudentExercises>() {
        @Override
        public StudentExercises createFromParcel(Parcel in) {
            return new StudentExercises(in);
        }

        @Override
        public StudentExercises[] newArray(int size) {
            return new StudentExercises[size];
        }
    };
}
