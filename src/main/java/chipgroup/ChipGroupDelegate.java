// Stands for the checked-state bookkeeping of a Material ChipGroup (kept private inside
// com.google.android.material.chip.ChipGroup in Material 1.4.0), over a real ChipGroup.
package chipgroup;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.LinkedHashSet;
import java.util.Set;

public class ChipGroupDelegate {
    public final ChipGroup group;
    /**
     * Both flags are copied from the group once, when the delegate is made; later changes on the
     * group do not reach them.
     */
    public final boolean singleSelection;
    public final boolean selectionRequired;
    /**
     * Null until a caller sets it; until then notifyCheckedChanged does nothing.
     */
    public ChipGroup.OnCheckedChangeListener listener;
    /**
     * Ids of the checked chips in the order they were checked; the LinkedHashSet keeps that order
     * for notifyCheckedChanged.
     */
    private final Set<Integer> checkedIds = new LinkedHashSet<>();

    public ChipGroupDelegate(ChipGroup group) {
        this.group = group;
        this.singleSelection = group.isSingleSelection();
        this.selectionRequired = group.isSelectionRequired();
    }

    /** Marks the chip checked (unchecking the others under single selection); false if it already was. */
    public boolean check(Chip chip) {
        int id = chip.getId();
        // A chip already recorded is neither changed nor reported again; this also ends the
        // callback that the setChecked calls below trigger through the chip's listener.
        if (checkedIds.contains(id)) {
            return false;
        }
        if (singleSelection && !checkedIds.isEmpty()) {
            // Loops over a copy because the set changes inside the loop; each other chip is
            // removed before setChecked(false), so the uncheck that call triggers finds it gone
            // and returns false.
            for (Integer other : checkedIds.toArray(new Integer[0])) {
                checkedIds.remove(other);
                View view = group.findViewById(other);
                // An id whose view is missing or is not a Chip is still dropped from the set.
                if (view instanceof Chip) {
                    ((Chip) view).setChecked(false);
                }
            }
        }
        // The id is recorded before setChecked(true), so the callback that call triggers returns
        // false at the check above.
        checkedIds.add(id);
        if (!chip.isChecked()) {
            chip.setChecked(true);
        }
        return true;
    }

    /**
     * Marks the chip unchecked; false if it was not checked, or if it is the last checked chip and
     * a selection is required (the chip is then checked again).
     */
    public boolean uncheck(Chip chip, boolean selectionRequired) {
        int id = chip.getId();
        if (!checkedIds.contains(id)) {
            return false;
        }
        // When a selection is required, the only checked chip is set back to checked, so tapping
        // it leaves it on; the callback of that re-check finds the chip recorded and returns
        // false.
        if (selectionRequired && checkedIds.size() == 1) {
            chip.setChecked(true);
            return false;
        }
        // Removed before setChecked(false), so the callback that call triggers returns at the
        // first check.
        checkedIds.remove(id);
        if (chip.isChecked()) {
            chip.setChecked(false);
        }
        return true;
    }

    /** Tells the group's listener the checked chip (View.NO_ID when none). */
    public void notifyCheckedChanged() {
        if (listener != null) {
            // Reports the first id in check order; under single selection it is the only one.
            listener.onCheckedChanged(group, checkedIds.isEmpty() ? View.NO_ID : checkedIds.iterator().next());
        }
    }
}
