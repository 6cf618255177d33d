package com.mycompany.classroom.library.model.exercises;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One question of an exercise set with its options. The options chosen, by the student on this
 * device or as the server kept them, are the answer: optionVersionId holds their ids separated by
 * commas.
 */
@Root(strict = false)
public class ExercisesQuestion implements Parcelable {

    /**
     * question_type: 1 单选, 2 多选, 3 判断. Only a multiple-choice question keeps several options.
     */
    public static final int TYPE_MULTIPLE = 2;

    @Element(name = "questionVersionId", required = false)
    private String id; // 问题id
    @Element(name = "questionType", required = false)
    private int type; // 问题类型
    @Element(name = "questionTitle", required = false)
    private String title; // 问题内容
    @ElementList(entry = "optionLst", inline = true, required = false)
    private List<ExercisesOption> options; // 选项
    @Element(name = "optionVersionId", required = false)
    private String answer; // 回答的选项id
    private List<String> answerOptionIds;

    public ExercisesQuestion() {
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Never null, so a question sent without options has none to choose.
     */
    public List<ExercisesOption> getOptions() {
        if (options == null) {
            options = new ArrayList<>();
        }
        return options;
    }

    /**
     * The chosen option ids, in the order they were chosen. Changes to this list are the answer.
     */
    public List<String> getAnswerOptionIds() {
        if (answerOptionIds == null) {
            answerOptionIds = new ArrayList<>();
            if (!TextUtils.isEmpty(answer)) {
                answerOptionIds.addAll(Arrays.asList(answer.split(",")));
            }
        }
        return answerOptionIds;
    }

    /**
     * Chooses or unchooses an option. A question that is not multiple-choice keeps only the last
     * option chosen.
     */
    public void chooseOption(String optionId) {
        List<String> ids = getAnswerOptionIds();
        if (ids.remove(optionId)) {
            return;
        }
        if (type != TYPE_MULTIPLE) {
            ids.clear();
        }
        ids.add(optionId);
    }

    /**
     * Each chosen id after a comma, e.g. ",a,b"; empty when nothing is chosen.
     */
    public String getAnswer() {
        StringBuilder builder = new StringBuilder();
        for (String optionId : getAnswerOptionIds()) {
            builder.append(',').append(optionId);
        }
        return builder.toString();
    }

    protected ExercisesQuestion(Parcel in) {
        id = in.readString();
        type = in.readInt();
        title = in.readString();
        options = in.createTypedArrayList(ExercisesOption.CREATOR);
        answerOptionIds = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeTypedList(options);
        dest.writeStringList(getAnswerOptionIds());
    }

    public static final Creator<ExercisesQuestion> CREATOR = new Creator<ExercisesQuestion>() {
        @Override
        public ExercisesQuestion createFromParcel(Parcel in) {
            return new ExercisesQuestion(in);
        }

        @Override
        public ExercisesQuestion[] newArray(int size) {
            return new ExercisesQuestion[size];
        }
    };
}
