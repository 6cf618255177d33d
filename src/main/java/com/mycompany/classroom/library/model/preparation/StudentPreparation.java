/*
 * Extends the shared Preparation data with one student's preparation note. The note has no
 * @Element, so Simple XML leaves it untouched and callers attach it with setPreparationNotes.
 * Parcelling writes the parent's fields first and the nested note after them.
 */
package com.mycompany.classroom.library.model.preparation;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Root;

@Root(strict = false)
public class StudentPreparation extends Preparation {

    /**
     * Never filled by XML binding; it stays null until set.
     */
    private StudentPreparationNote preparationNotes;

    public StudentPreparation() {
    }

    public StudentPreparationNote getPreparationNotes() {
        return this.preparationNotes;
    }

    public void setPreparationNotes(StudentPreparationNote preparationNotes) {
        this.preparationNotes = preparationNotes;
    }

    protected StudentPreparation(Parcel in) {
        super(in);
        // Runs after super(in) so the parent's fields are consumed first. The note's class loader
        // is passed so the nested Parcelable can be found, and a null note written by
        // writeParcelable comes back as null.
        preparationNotes = in.readParcelable(StudentPreparationNote.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes the note after the parent data, matching the read order in the Parcel
        // constructor.
        dest.writeParcelable(preparationNotes, flags);
    }

    public static final Parcelable.Creator<StudentPreparation> CREATOR = new Parcelable.Creator<StudentPreparation>() {
        @Override
        public StudentPreparation createFromParcel(Parcel in) {
            return new StudentPreparation(in);
        }

        @Override
        public StudentPreparation[] newArray(int size) {
            return new StudentPreparation[size];
        }
    };
}
