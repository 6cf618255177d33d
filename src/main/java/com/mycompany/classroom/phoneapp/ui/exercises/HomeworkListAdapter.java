/*
 * Feeds a ListView with one row per homework, showing its name and whether it was handed in.
 * setLoaded moves the adapter from loading to loaded. Before that, an empty list gives zero rows;
 * after it, an empty list gives one prompt row. getCount, getItem and getView all ask showsPrompt,
 * so they agree on which case applies. The adapter reads the caller's list directly, not a copy.
 */
package com.mycompany.classroom.phoneapp.ui.exercises;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mycompany.classroom.library.model.exercises.Exercises;
import com.mycompany.classroom.library.model.exercises.StudentExercises;
import com.mycompany.classroom.phoneapp.R;

import java.util.List;

/**
 * A row per homework with its name and whether it was handed in. Once loaded, an empty list shows
 * a single row with the no-homework prompt.
 */
public class HomeworkListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Exercises> mExercisesList;
    /**
     * Stays false until setLoaded(true), so an empty list does not show the prompt before the
     * caller marks loading as done.
     */
    private boolean mLoaded;

    public HomeworkListAdapter(Context context, List<Exercises> exercisesList) {
        mContext = context;
        mExercisesList = exercisesList;
    }

    /**
     * Does not notify the list, so the caller must refresh it before the prompt row can appear or
     * disappear.
     */
    public void setLoaded(boolean loaded) {
        mLoaded = loaded;
    }

    private boolean showsPrompt() {
        return mLoaded && mExercisesList.isEmpty();
    }

    @Override
    public int getCount() {
        return showsPrompt() ? 1 : mExercisesList.size();
    }

    @Override
    public Object getItem(int position) {
        // The prompt row has no item behind it, so position 0 returns null in that case.
        return showsPrompt() ? null : mExercisesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given, so only the texts below are rewritten.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_homework_list, parent, false);
        TextView nameView = (TextView) view.findViewById(R.id.exercises_name);
        TextView statusView = (TextView) view.findViewById(R.id.exercises_status);
        if (showsPrompt()) {
            nameView.setText(R.string.no_homework_prompt);
            // Clears a status that a recycled homework row may still show.
            statusView.setText(null);
        } else {
            Exercises exercises = mExercisesList.get(position);
            nameView.setText(exercises.getName());
            // Only StudentExercises carries a status. Any other Exercises, and a status of 0,
            // counts as not handed in and shows the submit prompt.
            boolean answered = exercises instanceof StudentExercises && ((StudentExercises) exercises).getStatus() != 0;
            statusView.setText(answered ? R.string.submit_success : R.string.submit_answer);
        }
        return view;
    }
}
