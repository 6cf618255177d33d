/*
 * Holds one user's answer to one exercise question. Simple XML binds it through the @Element
 * names, and it travels between Android components as a Parcelable. A new instance takes its
 * answerer id and name from the user held in GlobalVariable.USER. The exercise, question, type,
 * chosen option and correctness are filled in afterwards through setters. The Parcel constructor
 * and writeToParcel must keep the same field order for CREATOR to rebuild an equal object.
 */
package com.mycompany.classroom.library.model.exercises;

import android.os.Parcel;
import android.os.Parcelable;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.model.user.User;

import org.simpleframework.xml.Element;

public class ExercisesAnswer implements Parcelable {

    /**
     * The XML names differ from the Java names, so the wire name decides which value lands where.
     * Every element is optional, and an absent one leaves its field null or 0.
     */
    @Element(name = "exercisesTitleVersionId", required = false)
    private String exercisesId; // 习题id
    @Element(name = "questionVersionId", required = false)
    private String questionId; // 问题id
    @Element(name = "questionType", required = false)
    private int questionType; // 问题类型
    @Element(name = "optionVersionId", required = false)
    private String answer; // 回答选项id
    @Element(name = "userId", required = false)
    private String userId; // 回答者id
    @Element(name = "userName", required = false)
    private String userName; // 回答者名称
    @Element(name = "isRight", required = false)
    private int right; // 是否正确

    /**
     * With no current user the answerer fields stay null. They have no setters, so besides this
     * constructor only the Parcel constructor or XML binding can fill them.
     */
    public ExercisesAnswer() {
        User currentUser = GlobalVariable.USER.get();
        if (currentUser != null) {
            this.userId = currentUser.getId();
            this.userName = currentUser.getUserName();
        }
    }

    public String getExercisesId() {
        return exercisesId;
    }

    public void setExercisesId(String exercisesId) {
        this.exercisesId = exercisesId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }


    /**
     * Reads in the exact sequence writeToParcel writes: string, string, int, string, string,
     * string, int. Reordering one side alone shifts every later value. This path skips the default
     * constructor, so the answerer comes from the parcel rather than from the current user.
     */
    protected ExercisesAnswer(Parcel in) {
        exercisesId = in.readString();
        questionId = in.readString();
        questionType = in.readInt();
        answer = in.readString();
        userId = in.readString();
        userName = in.readString();
        right = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(exercisesId);
        dest.writeString(questionId);
        dest.writeInt(questionType);
        dest.writeString(answer);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeInt(right);
    }

    /**
     * Android calls createFromParcel to rebuild instances and newArray to size typed arrays when
     * unparcelling collections.
     */
    public static final Creator<ExercisesAnswer> CREATOR = new Creator<ExercisesAnswer>() {
        @Override
        public ExercisesAnswer createFromParcel(Parcel in) {
            return new ExercisesAnswer(in);
        }

        @Override
        public ExercisesAnswer[] newArray(int size) {
            return new ExercisesAnswer[size];
        }
    };
}
