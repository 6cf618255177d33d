/*
 * Extends the shared Exercises data with two teacher-side flags, a publish state and an exercise
 * status. Both are bound from optional XML elements and default to 0 when absent. Parcelling
 * writes the parent's fields first and these two ints after them, and the Parcel constructor reads
 * in that same sequence.
 */
package com.mycompany.classroom.library.model.exercises;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class TeacherExercises extends Exercises {

    @Element(name = "isPublish", required = false)
    private int isPublish; // 老师发布状态
    @Element(name = "exercisesStatus", required = false)
    private int exercisesStatus; // 老师练习状态

    public TeacherExercises() {
    }

    public int getIsPublish() {
        return this.isPublish;
    }

    public void setIsPublish(int isPublish) {
        this.isPublish = isPublish;
    }

    public int getExercisesStatus() {
        return this.exercisesStatus;
    }

    public void setExercisesStatus(int status) {
        this.exercisesStatus = status;
    }

    /**
     * The parent constructor reads its own fields first, so isPublish and exercisesStatus must
     * follow it in this order.
     */
    protected TeacherExercises(Parcel in) {
        super(in);
        isPublish = in.readInt();
        exercisesStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the two ints after the parent data, mirroring the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(isPublish);
        dest.writeInt(exercisesStatus);
    }

    public static final Parcelable.Creator<TeacherExercises> CREATOR = new Parcelable.Creator<TeacherExercises>() {
        @Override
        public TeacherExercises createFromParcel(Parcel in) {
            return new TeacherExercises(in);
        }

        @Override
        public TeacherExercises[] newArray(int size) {
            return new TeacherExercises[size];
        }
    };
}
