/*
 * Shows one row per course with its title, teacher, time and a preparation button, and reports
 * button presses to a listener as a row position. The adapter itself is the button's click
 * listener, set once when a row is inflated. Each getView call re-tags the button with its current
 * position, so a recycled row reports the course it now shows.
 */
package com.mycompany.classroom.phoneapp.ui.preparation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mycompany.classroom.library.model.course.Course;
import com.mycompany.classroom.phoneapp.R;

import java.util.List;

/**
 * A row per course with its preparation button.
 */
public class PreparationListAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Receives the adapter, the pressed button and that row's position; the course is
     * getItem(position).
     */
    public interface OnClickListener {
        void onPreparationClick(BaseAdapter adapter, View view, int position);
    }

    private final Context mContext;
    private final List<Course> mCourses;
    /**
     * May stay null, in which case button presses are ignored.
     */
    private OnClickListener mOnClickListener;

    public PreparationListAdapter(Context context, List<Course> courses) {
        mContext = context;
        mCourses = courses;
    }

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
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
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_preparation_list, parent, false);
            // Set only on first inflation; a recycled row keeps this listener, so it is not added
            // again on each bind.
            view.findViewById(R.id.preparation_button).setOnClickListener(this);
        }
        Course course = mCourses.get(position);
        ((TextView) view.findViewById(R.id.course_title)).setText(course.getName());
        ((TextView) view.findViewById(R.id.course_teacher)).setText(
                mContext.getString(R.string.teacher_colon) + course.getTeacherName());
        ((TextView) view.findViewById(R.id.course_time)).setText(course.getStrDateTime());
        // Re-tagged on every bind because a recycled button still carries its old position. For
        // example, a row reused from position 2 for position 9 would otherwise report 2.
        view.findViewById(R.id.preparation_button).setTag(R.id.tag_key_position, position);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (mOnClickListener != null) {
            // For buttons bound by getView the tag is an Integer. A view without this tag would
            // give null and fail on unboxing.
            mOnClickListener.onPreparationClick(this, v, (Integer) v.getTag(R.id.tag_key_position));
        }
    }
}
