/*
 * Describes one vote option with its id, title, order number and vote count, read from XML and
 * passed between components as a Parcelable. CourseVote writes and rebuilds lists of options
 * through writeTypedList and this class's CREATOR.
 */
package com.mycompany.classroom.library.model.course;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;

/**
 * 投票的选项
 */
public class CourseVoteOption implements Parcelable {

    @Element(name = "optionId", required = false)
    private String id;
    @Element(name = "optionTitle", required = false)
    private String title;
    /**
     * A missing optionNo or selectQty element leaves the int at 0.
     */
    @Element(name = "optionNo", required = false)
    private int seqNo;
    @Element(name = "selectQty", required = false)
    private int countVoted;

    public CourseVoteOption() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public int getCountVoted() {
        return countVoted;
    }

    public void setCountVoted(int countVoted) {
        this.countVoted = countVoted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, title, seqNo, countVoted must stay identical in the Parcel constructor.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.seqNo);
        dest.writeInt(this.countVoted);
    }

    protected CourseVoteOption(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.seqNo = in.readInt();
        this.countVoted = in.readInt();
    }

    /**
     * CourseVote passes this CREATOR to createTypedArrayList to rebuild each option.
     */
    public static final Creator<CourseVoteOption> CREATOR = new Creator<CourseVoteOption>() {
        @Override
        public CourseVoteOption createFromParcel(Parcel source) {
            return new CourseVoteOption(source);
        }

        @Override
        public CourseVoteOption[] newArray(int size) {
            return new CourseVoteOption[size];
        }
    };
}
