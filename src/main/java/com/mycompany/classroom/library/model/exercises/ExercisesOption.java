/*
 * Describes one selectable option of an exercise question: its id, owning question, display type,
 * text, image, order number, correctness flag and how often it was chosen. Simple XML fills it
 * from optional elements, and the @Root(strict = false) setting makes unmatched XML elements get
 * ignored rather than fail. It is a Parcelable whose Parcel constructor mirrors writeToParcel
 * field by field, and CREATOR ties the two together.
 */
package com.mycompany.classroom.library.model.exercises;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class ExercisesOption implements Parcelable {

    /**
     * The XML element optionVersionId supplies this id. ExercisesAnswer stores the same element
     * name in its answer field, so a chosen answer refers to an option through this value.
     */
    @Element(name = "optionVersionId", required = false)
    private String id; // 选项id
    @Element(name = "questionVersionId", required = false)
    private String questionId; // 问题id
    @Element(name = "showType", required = false)
    private int showType; // 显示类型
    @Element(name = "optionTitle", required = false)
    private String title; // 选项文字内容
    @Element(name = "optionImage", required = false)
    private String image; // 选项图片
    /**
     * Order comes from the server's optionNo. Nothing here sorts by it, so callers must order
     * options themselves.
     */
    @Element(name = "optionNo", required = false)
    private int seqNo; // 选项顺序号
    @Element(name = "isRight", required = false)
    private int right; // 选项是否正确答案
    /**
     * Filled from optionQty; it stays 0 when the element is missing, which reads the same as
     * "never selected".
     */
    @Element(name = "optionQty", required = false)
    private int countSelected; // 选项被选中次数

    public ExercisesOption() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getCountSelected() {
        return countSelected;
    }

    public void setCountSelected(int countSelected) {
        this.countSelected = countSelected;
    }

    /**
     * The read order must match writeToParcel: two strings, an int, two strings, then three ints.
     * A mismatch silently assigns values to the wrong fields.
     */
    protected ExercisesOption(Parcel in) {
        id = in.readString();
        questionId = in.readString();
        showType = in.readInt();
        title = in.readString();
        image = in.readString();
        seqNo = in.readInt();
        right = in.readInt();
        countSelected = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keeps the constructor's order. Any new field must be added at the same position on both
     * sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(questionId);
        dest.writeInt(showType);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeInt(seqNo);
        dest.writeInt(right);
        dest.writeInt(countSelected);
    }

    public static final Creator<ExercisesOption> CREATOR = new Creator<ExercisesOption>() {
        @Override
        public ExercisesOption createFromParcel(Parcel in) {
            return new ExercisesOption(in);
        }

        @Override
        public ExercisesOption[] newArray(int size) {
            return new ExercisesOption[size];
        }
    };
}
