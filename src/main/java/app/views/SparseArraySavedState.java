/*
 * Saved view state that carries a SparseArray of Parcelables alongside the superclass state.
 * writeToParcel writes the superclass state, the entry count, all keys as an int array and all
 * values as a Parcelable array. The parcel constructor reads them back in that order and rebuilds
 * the array.
 */
package app.views;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.customview.view.AbsSavedState;

public final class SparseArraySavedState extends AbsSavedState {

    public static final Parcelable.Creator<SparseArraySavedState> CREATOR = new Parcelable.ClassLoaderCreator<SparseArraySavedState>() {
        @Override
        public SparseArraySavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new SparseArraySavedState(parcel, classLoader);
        }

        @Override
        public SparseArraySavedState createFromParcel(Parcel parcel) {
            return new SparseArraySavedState(parcel, null);
        }

        @Override
        public SparseArraySavedState[] newArray(int size) {
            return new SparseArraySavedState[size];
        }
    };
    public SparseArray sparseValues;

    public SparseArraySavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        int[] keys = new int[readInt];
        parcel.readIntArray(keys);
        Parcelable[] values = parcel.readParcelableArray(classLoader);
        this.sparseValues = new SparseArray(readInt);
        for (int index = 0; index < readInt; index++) {
            // keyAt yielded the keys in ascending order when they were written, so each append
            // adds after the last key.
            this.sparseValues.append(keys[index], values[index]);
        }
    }

    /**
     * Built from superclass state only; sparseValues stays null until assigned.
     */
    public SparseArraySavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        SparseArray sparseArray = this.sparseValues;
        // A null sparseValues is written as count 0 and read back as an empty array, not as null.
        int size = sparseArray != null ? sparseArray.size() : 0;
        parcel.writeInt(size);
        int[] keys = new int[size];
        Parcelable[] values = new Parcelable[size];
        for (int index = 0; index < size; index++) {
            keys[index] = this.sparseValues.keyAt(index);
            values[index] = (Parcelable) this.sparseValues.valueAt(index);
        }
        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(values, flags);
    }
}
