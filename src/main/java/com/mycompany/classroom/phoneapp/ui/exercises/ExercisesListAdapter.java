/*
 * Backs a list of ExercisesQuestion objects. Each getView rebuilds the row's option views from
 * scratch, marking chosen ones as selected and collecting letters for the given answer and the
 * correct one. In MODE_ANSWER a tap passes the option to the question's chooseOption and calls
 * notifyDataSetChanged, so the list redraws and getView shows the new choice. In MODE_READ no tap
 * listener is set and the two answer lines show.
 */
package com.mycompany.classroom.phoneapp.ui.exercises;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mycompany.classroom.library.model.exercises.ExercisesOption;
import com.mycompany.classroom.library.model.exercises.ExercisesQuestion;
import com.mycompany.classroom.library.view.MyTransformation;
import com.mycompany.classroom.phoneapp.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Questions with their options. In MODE_ANSWER a tap on an option chooses it (or unchooses it);
 * in MODE_READ the options only show, with the answer given and the correct answer under them.
 */
public class ExercisesListAdapter extends BaseAdapter {

    public static final int MODE_ANSWER = 1;
    public static final int MODE_READ = 2;

    private final Context mContext;
    /**
     * Only MODE_ANSWER and MODE_READ are tested; any other value gives options that ignore taps
     * and hidden answer lines.
     */
    private final int mMode;
    private final List<ExercisesQuestion> mQuestions;

    public ExercisesListAdapter(Context context, int mode, List<ExercisesQuestion> questions) {
        mContext = context;
        mMode = mode;
        mQuestions = questions;
    }

    @Override
    public int getCount() {
        return mQuestions.size();
    }

    @Override
    public ExercisesQuestion getItem(int position) {
        return mQuestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_exercises_list, parent, false);
        final ExercisesQuestion question = mQuestions.get(position);
        ((TextView) view.findViewById(R.id.title)).setText((position + 1) + ". " + question.getTitle());
        CharSequence[] types = mContext.getResources().getTextArray(R.array.question_type);
        ((TextView) view.findViewById(R.id.type)).setText(
                question.getType() >= 1 && question.getType() <= types.length ? types[question.getType() - 1] : null);

        ViewGroup optionsLayout = (ViewGroup) view.findViewById(R.id.options);
        // A recycled row still holds the previous question's options, so they are removed first.
        optionsLayout.removeAllViews();
        StringBuilder myAnswer = new StringBuilder();
        StringBuilder correctAnswer = new StringBuilder();
        List<ExercisesOption> options = question.getOptions();
        for (int i = 0; i < options.size(); i++) {
            final ExercisesOption option = options.get(i);
            // The letter comes from the option's index: 0 gives A, 2 gives C.
            String optionNo = String.valueOf((char) ('A' + i));
            // An option counts as chosen when its id is among the question's answer ids.
            boolean chosen = question.getAnswerOptionIds().contains(option.getId());
            if (chosen) {
                myAnswer.append(optionNo);
            }
            // Options with getRight() equal to 1 make up the correct answer.
            if (option.getRight() == 1) {
                correctAnswer.append(optionNo);
            }
            // Each option view is inflated fresh on every bind, so hiding the image below never
            // has to be undone.
            View optionView = LayoutInflater.from(mContext).inflate(R.layout.exercises_option, optionsLayout, false);
            ((TextView) optionView.findViewById(R.id.option_no)).setText(optionNo);
            ((TextView) optionView.findViewById(R.id.option_title)).setText(option.getTitle());
            ImageView imageView = (ImageView) optionView.findViewById(R.id.option_image);
            if (TextUtils.isEmpty(option.getImage())) {
                imageView.setVisibility(View.GONE);
            } else {
                Picasso.with(mContext).load(option.getImage()).transform(new MyTransformation(true)).into(imageView);
            }
            optionView.setSelected(chosen);
            if (mMode == MODE_ANSWER) {
                optionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The redraw runs getView again, which rereads the answer ids for the
                        // selected states and letters.
                        question.chooseOption(option.getId());
                        notifyDataSetChanged();
                    }
                });
            }
            optionsLayout.addView(optionView);
        }

        TextView myAnswerView = (TextView) view.findViewById(R.id.my_answer);
        TextView correctAnswerView = (TextView) view.findViewById(R.id.correct_answer);
        // With B and D chosen this shows the my_answer_colon text followed by "BD"; with none, the
        // text alone.
        myAnswerView.setText(mContext.getString(R.string.my_answer_colon) + myAnswer);
        correctAnswerView.setText(mContext.getString(R.string.correct_answer_colon) + correctAnswer);
        // Both answer lines show only in MODE_READ; in MODE_ANSWER they are hidden.
        int answerVisibility = mMode == MODE_READ ? View.VISIBLE : View.GONE;
        myAnswerView.setVisibility(answerVisibility);
        correctAnswerView.setVisibility(answerVisibility);
        return view;
    }
}
