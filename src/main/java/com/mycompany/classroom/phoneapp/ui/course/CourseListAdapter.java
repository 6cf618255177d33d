/*
 * Backs a ListView with Course objects in one of two row layouts, chosen at construction by the
 * meeting flag. getView fills a row, tags each clickable view with its row position and registers
 * the adapter itself as the click listener once per inflated row. onClick reads that tag back and
 * forwards to the listener matching the adapter's kind. Course rows pick their visible buttons by
 * comparing the current clock with the course's start and end times, which are in seconds.
 */
package com.mycompany.classroom.phoneapp.ui.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mycompany.classroom.library.model.course.Course;
import com.mycompany.classroom.phoneapp.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Rows of classes or meetings. A signed-in user's class row offers the actions that fit the
 * class's time: preparation before it starts, the online lecture while it runs, homework and
 * review once it has ended. A meeting (or a guest's open class) row is clicked as a whole.
 */
public class CourseListAdapter extends BaseAdapter implements View.OnClickListener {

    public interface OnCourseClickListener {
        void onPreparationClick(BaseAdapter adapter, View view, int position);

        void onHomeworkClick(BaseAdapter adapter, View view, int position);

        void onLectureClick(BaseAdapter adapter, View view, int position);

        void onReviewClick(BaseAdapter adapter, View view, int position);
    }

    public interface OnMeetingClickListener {
        void onItemClick(BaseAdapter adapter, View view, int position);
    }

    private final Context mContext;
    /**
     * Fixed for the adapter's life, so every recycled convertView already has the layout this flag
     * picks.
     */
    private final boolean mMeeting;
    private final List<Course> mCourses;
    private OnCourseClickListener mOnCourseClickListener;
    private OnMeetingClickListener mOnMeetingClickListener;
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public CourseListAdapter(Context context, boolean meeting, List<Course> courses) {
        mContext = context;
        mMeeting = meeting;
        mCourses = courses;
    }

    /**
     * The two setters are overloads; onClick uses only the one matching mMeeting.
     */
    public void setOnClickListener(OnCourseClickListener listener) {
        mOnCourseClickListener = listener;
    }

    public void setOnClickListener(OnMeetingClickListener listener) {
        mOnMeetingClickListener = listener;
    }

    @Override
    public int getCount() {
        return mCourses.size();
    }

    @Override
    public Course getItem(int position) {
        return mCourses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Course course = mCourses.get(position);
        View view = convertView;
        if (mMeeting) {
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_meeting_list, parent, false);
                // The listener is set only when a row is inflated; recycled rows keep it.
                view.setOnClickListener(this);
            }
            setText(view, R.id.title, course.getName());
            setText(view, R.id.teacher, mContext.getString(R.string.teacher_colon) + course.getTeacherName());
            setText(view, R.id.time, course.getStrDateTime());
            // The position is set on every bind because a recycled row now shows another course.
            view.setTag(R.id.tag_key_position, position);
            return view;
        }
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_course_list, parent, false);
            // On course rows only these four buttons listen; the row itself is not clickable.
            for (int id : new int[]{R.id.preparation_button, R.id.homework_button, R.id.online_lecture, R.id.review_button}) {
                view.findViewById(id).setOnClickListener(this);
            }
        }
        setText(view, R.id.course_title, course.getName());
        setText(view, R.id.course_teacher, mContext.getString(R.string.teacher_colon) + course.getTeacherName());
        setText(view, R.id.course_date, mDateFormat.format(course.getStartTime() * 1000L));
        setText(view, R.id.course_time, mTimeFormat.format(course.getStartTime() * 1000L)
                + "-" + mTimeFormat.format(course.getEndTime() * 1000L));
        long now = System.currentTimeMillis() / 1000L;
        boolean started = now >= course.getStartTime();
        // A course state of 3 also counts as ended, whatever the clock says.
        boolean ended = course.getCourseState() == 3 || now >= course.getEndTime();
        // With a class from 10:00 to 11:00: at 9:30 only preparation shows, at 10:30 only the
        // lecture, and from 11:00 homework and review, since reaching the end time counts as
        // ended.
        showAction(view, R.id.preparation_button, !started, position);
        showAction(view, R.id.online_lecture, started && !ended, position);
        showAction(view, R.id.homework_button, ended, position);
        showAction(view, R.id.review_button, ended, position);
        return view;
    }

    private void setText(View row, int id, CharSequence text) {
        ((TextView) row.findViewById(id)).setText(text);
    }

    private void showAction(View row, int id, boolean shown, int position) {
        View action = row.findViewById(id);
        action.setVisibility(shown ? View.VISIBLE : View.GONE);
        // The position is set even on hidden buttons, so every button carries a current tag.
        action.setTag(R.id.tag_key_position, position);
    }

    @Override
    public void onClick(View v) {
        // Every view that calls here got this tag in getView, so the unboxing finds a value.
        int position = (Integer) v.getTag(R.id.tag_key_position);
        if (mMeeting) {
            if (mOnMeetingClickListener != null) {
                mOnMeetingClickListener.onItemClick(this, v, position);
            }
        } else if (mOnCourseClickListener != null) {
            // The button's id picks the callback; the row position rides along.
            switch (v.getId()) {
                case R.id.preparation_button:
                    mOnCourseClickListener.onPreparationClick(this, v, position);
                    break;
                case R.id.homework_button:
                    mOnCourseClickListener.onHomeworkClick(this, v, position);
                    break;
                case R.id.online_lecture:
                    mOnCourseClickListener.onLectureClick(this, v, position);
                    break;
                case R.id.review_button:
                    mOnCourseClickListener.onReviewClick(this, v, position);
                    break;
            }
        }
    }
}
