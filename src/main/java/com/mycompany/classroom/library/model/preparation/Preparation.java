/*
 * Holds a course preparation's id from the XML reply together with its exercises and files. The
 * XML mapping leaves those two lists out, and callers attach them through the setters. As a
 * Parcelable it writes the id and then both typed lists, so a preparation passed to another screen
 * carries its exercises and files with it.
 */
package com.mycompany.classroom.library.model.preparation;

import android.os.Parcel;
import android.os.Parcelable;

import com.mycompany.classroom.library.model.course.CourseFile;
import com.mycompany.classroom.library.model.exercises.StudentExercises;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * A course's preparation. Its exercises and files arrive beside it in the reply, so the envelope
 * attaches them with setExercises and setFiles.
 */
@Root(strict = false)
public class Preparation implements Parcelable {

    @Element(name = "coursePreparationId", required = false)
    private String id; // 预习id
    /**
     * Both lists stay null until set, and a null list survives the parcel as null.
     */
    private List<StudentExercises> exercises; // 预习习题
    private List<CourseFile> files; // 预习资料

    public Preparation() {
    }

    public String getId() {
        return id;
    }

    public List<StudentExercises> getExercises() {
        return exercises;
    }

    public void setExercises(List<StudentExercises> exercises) {
        this.exercises = exercises;
    }

    public List<CourseFile> getFiles() {
        return files;
    }

    public void setFiles(List<CourseFile> files) {
        this.files = files;
    }

    /**
     * Subclasses read their own fields after these.
     */
    protected Preparation(Parcel in) {
        id = in.readString();
        // The exercises are rebuilt through StudentExercises.CREATOR, so every element written
        // must parcel itself in the form that creator reads.
        exercises = in.createTypedArrayList(StudentExercises.CREATOR);
        files = in.createTypedArrayList(CourseFile.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeTypedList(exercises);
        dest.writeTypedList(files);
    }

    /**
     * Builds a plain Preparation, so a subclass needs its own CREATOR to come back as itself.
     */
    public static final Creator<Preparation> CREATOR = new Creator<Preparation>() {
        @Override
        public Preparation createFromParcel(Parcel in) {
            return new Preparation(in);
        }

        @Override
        public Preparation[] newArray(int size) {
            return new Preparation[size];
        }
    };
}
