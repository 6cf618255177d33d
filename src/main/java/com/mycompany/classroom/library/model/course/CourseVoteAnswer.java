/*
 * Holds one answer to a vote: the course, vote and option ids plus the answering user's id and
 * name, with XML bindings and Parcelable support. The public constructor copies the id and name
 * from GlobalVariable.USER, so it reads the current user at construction time, and
 * GlobalVariable.init must already have run. With no user stored, both fields stay null. The user
 * fields have getters but no setters.
 */
package com.mycompany.classroom.library.model.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.mycompany.classroom.library.common.GlobalVariable;
import com.mycompany.classroom.library.model.user.User;

import org.simpleframework.xml.Element;

/**
 * 教师投票结果的解析类
 */
public class CourseVoteAnswer implements Parcelable {

    @Element(name = "userId", required = false)
    private String userId;
    @Element(name = "userName", required = false)
    private String userName;
    @Element(name = "courseId", required = false)
    private String courseId;
    @Element(name = "voteTitleId", required = false)
    private String voteId;
    @Element(name = "voteMainId", required = false)
    private String voteMainId;
    @Element(name = "voteUserId", required = false)
    private String voteUserId;
    @Element(name = "optionId", required = false)
    private String optionId;

    public CourseVoteAnswer() {
        // USER is a memory-only slot, so this sees only a user set during the current process.
        User user = GlobalVariable.USER.get();
        if (user != null) {
            this.userId = user.getId();
            this.userName = user.getUserName();
        }
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getVoteId() {
        return voteId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public String getVoteMainId() {
        return voteMainId;
    }

    public void setVoteMainId(String voteMainId) {
        this.voteMainId = voteMainId;
    }

    public String getVoteUserId() {
        return voteUserId;
    }

    public void setVoteUserId(String voteUserId) {
        this.voteUserId = voteUserId;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel order differs from the field order: the five ids first, then userId and
        // userName. The Parcel constructor reads them in this same sequence.
        dest.writeString(this.courseId);
        dest.writeString(this.voteId);
        dest.writeString(this.voteMainId);
        dest.writeString(this.voteUserId);
        dest.writeString(this.optionId);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
    }

    /**
     * userId and userName are restored from the parcel rather than from USER, so an unpacked
     * answer keeps the user it was created with.
     */
    protected CourseVoteAnswer(Parcel in) {
        this.courseId = in.readString();
        this.voteId = in.readString();
        this.voteMainId = in.readString();
        this.voteUserId = in.readString();
        this.optionId = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
    }

    public static final Creator<CourseVoteAnswer> CREATOR = new Creator<CourseVoteAnswer>() {
        @Override
        public CourseVoteAnswer createFromParcel(Parcel source) {
            return new CourseVoteAnswer(source);
        }

        @Override
        public CourseVoteAnswer[] newArray(int size) {
            return new CourseVoteAnswer[size];
        }
    };
}
