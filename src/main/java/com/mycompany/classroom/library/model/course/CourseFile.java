/*
 * Holds a course file's name and address as read from the reply's XML, where either element may be
 * missing and then stays null. It is carried between screens as a Parcelable.
 */
package com.mycompany.classroom.library.model.course;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A file handed out with a course, such as a preparation's reading.
 */
@Root(strict = false)
public class CourseFile implements Parcelable {

    @Element(name = "fileName", required = false)
    private String name; // 文件名称
    @Element(name = "fileUrl", required = false)
    private String url; // 文件地址

    public CourseFile() {
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Reads name then url, the order writeToParcel writes them. A null written on either side
     * comes back as null.
     */
    protected CourseFile(Parcel in) {
        name = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
    }

    /**
     * Found by its name CREATOR when a parcel holding a CourseFile is read.
     */
    public static final Creator<CourseFile> CREATOR = new Creator<CourseFile>() {
        @Override
        public CourseFile createFromParcel(Parcel in) {
            return new CourseFile(in);
        }

        @Override
        public CourseFile[] newArray(int size) {
            return new CourseFile[size];
        }
    };
}
