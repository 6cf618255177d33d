/*
 * Describes one teacher vote read from XML, with its ids, description, status, isSingle flag and
 * list of options, and carries it between Android components as a Parcelable. The options list is
 * written to the Parcel as a typed list of CourseVoteOption and rebuilt through that class's
 * CREATOR. StudentCourseVote extends this class and appends one more field to the same Parcel.
 */
package com.mycompany.classroom.library.model.course;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

/**
 * 课程教师的投票信息
 */
public class CourseVote implements Parcelable {

    @Element(name = "voteTitleId", required = false)
    private String id;
    @Element(name = "voteMainId", required = false)
    private String mainId;
    @Element(name = "voteTitleDesc", required = false)
    private String desc;
    @Element(name = "voteStatus", required = false)
    private int status;
    @Element(name = "isSingle", required = false)
    private int isSingle;
    /**
     * inline = true means the option elements sit directly inside the vote element, with no
     * wrapping list element; when none are present the list stays null.
     */
    @ElementList(entry = "optionLst", inline = true, required = false)
    private List<CourseVoteOption> options;

    public CourseVote() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMainId() {
        return mainId;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsSingle() {
        return isSingle;
    }

    public void setIsSingle(int isSingle) {
        this.isSingle = isSingle;
    }

    public List<CourseVoteOption> getOptions() {
        return options;
    }

    public void setOptions(List<CourseVoteOption> options) {
        this.options = options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the Parcel constructor below, and subclasses append their
     * own fields after calling this.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.mainId);
        dest.writeString(this.desc);
        dest.writeInt(this.status);
        dest.writeInt(this.isSingle);
        // writeTypedList accepts a null list, and createTypedArrayList then returns null, so an
        // absent options list round-trips as null.
        dest.writeTypedList(this.options);
    }

    /**
     * Protected so that StudentCourseVote can restore these shared fields first through super(in).
     */
    protected CourseVote(Parcel in) {
        this.id = in.readString();
        this.mainId = in.readString();
        this.desc = in.readString();
        this.status = in.readInt();
        this.isSingle = in.readInt();
        this.options = in.createTypedArrayList(CourseVoteOption.CREATOR);
    }

    public static final Creator<CourseVote> CREATOR = new Creator<CourseVote>() {
        @Override
        public CourseVote createFromParcel(Parcel source) {
            return new CourseVote(source);
        }

        @Override
        public CourseVote[] newArray(int size) {
            return new CourseVote[size];
        }
    };
}
