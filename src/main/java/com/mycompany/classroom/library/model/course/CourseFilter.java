/*
 * Carries the query bounds for the course lists and can be passed between screens as a Parcelable.
 * The no-argument constructor derives the default window from the device's clock and time zone.
 * The setters replace any bound, and the parcel moves all three values in the same order.
 */
package com.mycompany.classroom.library.model.course;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

/**
 * What the course lists ask for: classes starting from startTime up to, not including, endTime
 * (whole seconds), at most rowCount of them. By default the week before today and the week from
 * today, 20 rows.
 */
public class CourseFilter implements Parcelable {

    private int startTime;
    private int endTime;
    private int rowCount = 20;

    public CourseFilter() {
        // Worked through, with local midnight today at T: startTime is T minus 7 days, and endTime
        // is that plus 15 days, so T plus 8 days. The window covers the 7 days before today,
        // today, and the 7 days after.
        Calendar calendar = Calendar.getInstance();
        // Clearing every field below the day puts both bounds on a local midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        // Milliseconds over 1000 give whole seconds, cast to int to fit the field.
        startTime = (int) (calendar.getTimeInMillis() / 1000L);
        calendar.add(Calendar.DAY_OF_MONTH, 15);
        endTime = (int) (calendar.getTimeInMillis() / 1000L);
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    protected CourseFilter(Parcel in) {
        startTime = in.readInt();
        endTime = in.readInt();
        rowCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(startTime);
        dest.writeInt(endTime);
        dest.writeInt(rowCount);
    }

    public static final Creator<CourseFilter> CREATOR = new Creator<CourseFilter>() {
        @Override
        public CourseFilter createFromParcel(Parcel in) {
            return new CourseFilter(in);
        }

        @Override
        public CourseFilter[] newArray(int size) {
            return new CourseFilter[size];
        }
    };
}
