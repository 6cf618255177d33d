/*
 * Holds one timetable entry as Simple XML reads it from the server's reply, and travels between
 * screens as a Parcelable. The root is parsed leniently, so unknown elements are skipped. Every
 * field is optional, so a missing element leaves null for text and 0 for numbers. The Parcel
 * constructor and writeToParcel move the same ten fields in one fixed order, which lets CREATOR
 * rebuild an equal object.
 */
package com.mycompany.classroom.library.model.course;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A class or meeting of the timetable. Times are whole seconds.
 */
@Root(strict = false)
public class Course implements Parcelable {

    @Element(name = "id", required = false)
    private String id; // 课程id
    @Element(name = "courseName", required = false)
    private String name; // 课程名称
    @Element(name = "teacherName", required = false)
    private String teacherName; // 主讲教师
    @Element(name = "strMeetDate", required = false)
    private String strDateTime; // 上课时间文字
    @Element(name = "startTime", required = false)
    private long startTime; // 开始时间
    @Element(name = "endTime", required = false)
    private long endTime; // 结束时间
    @Element(name = "courseType", required = false)
    private int courseType; // 课程类型
    @Element(name = "meetingType", required = false)
    private int meetingType; // 会议类型
    @Element(name = "courseState", required = false)
    private int courseState; // 课程状态, 3: 已结束
    @Element(name = "videoPassword", required = false)
    private String videoPassword; // 视频密码

    /**
     * Simple XML builds instances through this no-argument constructor before it fills the fields.
     */
    public Course() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getStrDateTime() {
        return strDateTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getCourseType() {
        return courseType;
    }

    public int getMeetingType() {
        return meetingType;
    }

    public int getCourseState() {
        return courseState;
    }

    public String getVideoPassword() {
        return videoPassword;
    }

    /**
     * Reads in exactly the order writeToParcel writes: four strings, two longs, three ints, then
     * the last string. Moving a field in only one of the two methods shifts every later value.
     */
    protected Course(Parcel in) {
        id = in.readString();
        name = in.readString();
        teacherName = in.readString();
        strDateTime = in.readString();
        startTime = in.readLong();
        endTime = in.readLong();
        courseType = in.readInt();
        meetingType = in.readInt();
        courseState = in.readInt();
        videoPassword = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    /**
     * Order must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(teacherName);
        dest.writeString(strDateTime);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(courseType);
        dest.writeInt(meetingType);
        dest.writeInt(courseState);
        dest.writeString(videoPassword);
    }

    /**
     * Android's Parcelable contract finds this field by the exact name CREATOR, so it must stay
     * public static final.
     */
    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel in) {
            return new Course(in);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };
}
