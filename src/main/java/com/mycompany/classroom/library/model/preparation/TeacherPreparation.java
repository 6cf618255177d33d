/*
 * Extends the shared Preparation data with a teacher's view of all students' preparation notes.
 * Only countPrepared is bound from XML. The maximum count and the list of StudentPreparationNote
 * entries are set through setters. Parcelling writes the parent's fields, then the two ints, then
 * the typed list, and the Parcel constructor reads them in the same sequence.
 */
package com.mycompany.classroom.library.model.preparation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class TeacherPreparation extends Preparation {

    /**
     * This is the only field of this class that Simple XML fills; it stays 0 when the element is
     * missing.
     */
    @Element(name = "countPrepared", required = false)
    private int countPrepared;

    private int maxNumber; // 预习总次数
    /**
     * Also not bound from XML; it is null until setPreparationNotes is called.
     */
    private List<StudentPreparationNote> preparationNotes;

    public TeacherPreparation() {
    }

    public int getMaxNumber() {
        return this.maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public int getCountPrepared() {
        return this.countPrepared;
    }

    public void setCountPrepared(int countPrepared) {
        this.countPrepared = countPrepared;
    }

    public List<StudentPreparationNote> getPreparationNotes() {
        return this.preparationNotes;
    }

    public void setPreparationNotes(List<StudentPreparationNote> notes) {
        this.preparationNotes = notes;
    }

    /**
     * Parent fields are read first, then countPrepared and maxNumber, then the note list.
     * createTypedArrayList returns null when a null list was written.
     */
    protected TeacherPreparation(Parcel in) {
        super(in);
        countPrepared = in.readInt();
        maxNumber = in.readInt();
        // Each element is rebuilt through StudentPreparationNote.CREATOR, so the list holds that
        // exact type.
        preparationNotes = in.createTypedArrayList(StudentPreparationNote.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parent first, then countPrepared and maxNumber, then the typed note list, in the order the
     * Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(countPrepared);
        dest.writeInt(maxNumber);
        // Elements are written without their class names, which is why the reader must supply
        // StudentPreparationNote.CREATOR. A null list is written as a length marker that reads
        // back as null.
        dest.writeTypedList(preparationNotes);
    }

    /**
     * Unparcelling through this CREATOR restores the teacher-specific counts and note list
     * together with the parent's data.
     */
    public static final Parcelable.Creator<TeacherPreparation> CREATOR = new Parcelable.Creator<TeacherPreparation>() {
        @Override
        public TeacherPreparation createFromParcel(Parcel in) {
            return new TeacherPreparation(in);
        }

        @Override
        public TeacherPreparation[] newArray(int size) {
            return new TeacherPreparation[size];
        }
    };
}
