/*
 * Holds an exercise set's id and title from the XML reply. Its question list is filled in
 * afterwards through setQuestions, because the XML mapping doesn't read it. As a Parcelable it
 * writes id, name and the typed question list, so the list travels in each question's own parcel
 * form.
 */
package com.mycompany.classroom.library.model.exercises;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * An exercise set (homework, test or exam). The questions arrive beside the set in the reply,
 * so the envelopes attach them with setQuestions.
 */
@Root(strict = false)
public class Exercises implements Parcelable {

    @Element(name = "exercisesTitleVersionId", required = false)
    private String id; // 习题id
    @Element(name = "exercisesTitle", required = false)
    private String name; // 习题名称
    /**
     * Stays null until setQuestions is called, and getQuestions returns it as it is.
     */
    private List<ExercisesQuestion> questions; // 问题列表

    public Exercises() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ExercisesQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<ExercisesQuestion> questions) {
        this.questions = questions;
    }

    /**
     * Subclasses read their own fields after these.
     */
    protected Exercises(Parcel in) {
        id = in.readString();
        name = in.readString();
        // A list written as null is read back as null, not as an empty list.
        questions = in.createTypedArrayList(ExercisesQuestion.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedList(questions);
    }

    /**
     * Builds a plain Exercises, so a subclass needs a CREATOR of its own to come back as itself.
     */
    public static final Creator<Exercises> CREATOR = new Creator<Exercises>() {
        @Override
        public Exercises createFromParcel(Parcel in) {
            return new Exercises(in);
        }

        @Override
        public Exercises[] newArray(int size) {
            return new Exercises[size];
        }
    };
}
