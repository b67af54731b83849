/*
 * Writes a SparseArraySavedState holding two Bundles to a Parcel, reads it back through its
 * ClassLoaderCreator, and checks that the keys, their order and a Bundle's contents survive.
 */
package app.views;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SparseArraySavedStateTest {
    @Test
    public void behaviourStatesSurviveAParcel() {
        // EMPTY_STATE is used as the wrapped super state, so only the sparse values carry data.
        SparseArraySavedState state = new SparseArraySavedState(SparseArraySavedState.EMPTY_STATE);
        Bundle second = new Bundle();
        second.putString("k", "v");
        state.sparseValues = new SparseArray();
        state.sparseValues.put(7, second);
        // Key 3 is put after key 7 to show the order read back does not follow insertion.
        state.sparseValues.put(3, new Bundle());

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The class loader is passed so the Bundles read from the parcel can be created.
        SparseArraySavedState read = ((Parcelable.ClassLoaderCreator<SparseArraySavedState>) SparseArraySavedState.CREATOR)
                .createFromParcel(parcel, getClass().getClassLoader());

        assertEquals(2, read.sparseValues.size());
        // SparseArray keeps its keys sorted, so 3 comes first even though it was put second.
        assertEquals(3, read.sparseValues.keyAt(0));
        assertEquals("v", ((Bundle) read.sparseValues.get(7)).getString("k"));
    }
}
