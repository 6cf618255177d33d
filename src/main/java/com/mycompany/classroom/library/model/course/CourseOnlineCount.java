/*
 * Carries a course id with two online counts, nearEnd and farEnd, read from XML through Simple XML
 * annotations and passed between Android components as a Parcelable.
 */
package com.mycompany.classroom.library.model.course;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

/**
 * 课程在线人数
 */
public class CourseOnlineCount implements Parcelable {

    /**
     * All three elements are optional: a missing count stays 0 and a missing id stays null.
     */
    @Element(name = "id", required = false)
    private String courseId;
    @Element(name = "nearEnd", required = false)
    private int nearEnd;
    @Element(name = "farEnd", required = false)
    private int farEnd;

    public CourseOnlineCount() {
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getNearEnd() {
        return nearEnd;
    }

    public void setNearEnd(int nearEnd) {
        this.nearEnd = nearEnd;
    }

    public int getFarEnd() {
        return farEnd;
    }

    public void setFarEnd(int farEnd) {
        this.farEnd = farEnd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order id, nearEnd, farEnd, and the Parcel constructor must
        // read them in the same order.
        dest.writeString(this.courseId);
        dest.writeInt(this.nearEnd);
        dest.writeInt(this.farEnd);
    }

    protected CourseOnlineCount(Parcel in) {
        this.courseId = in.readString();
        this.nearEnd = in.readInt();
        this.farEnd = in.readInt();
    }

    /**
     * Android looks up CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<CourseOnlineCount> CREATOR = new Creator<CourseOnlineCount>() {
        @Override
        public CourseOnlineCount createFromParcel(Parcel source) {
            return new CourseOnlineCount(source);
        }

        @Override
        public CourseOnlineCount[] newArray(int size) {
            return new CourseOnlineCount[size];
        }
    };
}
