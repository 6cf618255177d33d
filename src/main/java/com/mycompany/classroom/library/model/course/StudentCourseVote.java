/*
 * Adds the voteUserId that a student's vote carries on top of the CourseVote fields, for both XML
 * and Parcel.
 */
package com.mycompany.classroom.library.model.course;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

/**
 * 学生接收到的投票模型
 */
public class StudentCourseVote extends CourseVote {

    @Element(name = "voteUserId", required = false)
    private String voteUserId;

    public StudentCourseVote() {
        super();
    }

    public String getVoteUserId() {
        return voteUserId;
    }

    public void setVoteUserId(String voteUserId) {
        this.voteUserId = voteUserId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent fields are written first and voteUserId last, matching the Parcel
        // constructor, which calls super(in) before reading it.
        super.writeToParcel(dest, flags);
        dest.writeString(this.voteUserId);
    }

    protected StudentCourseVote(Parcel in) {
        super(in);
        this.voteUserId = in.readString();
    }

    /**
     * A separate CREATOR is needed because CourseVote.CREATOR would build the parent class and
     * leave voteUserId unread.
     */
    public static final Parcelable.Creator<StudentCourseVote> CREATOR = new Parcelable.Creator<StudentCourseVote>() {
        @Override
        public StudentCourseVote createFromParcel(Parcel source) {
            return new StudentCourseVote(source);
        }

        @Override
        public StudentCourseVote[] newArray(int size) {
            return new StudentCourseVote[size];
        }
    };
}
