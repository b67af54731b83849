/*
 * Links a chip's check changes to a ChipGroupDelegate and keeps the listeners a chip needs as view
 * tags. onCheckedChanged sends a check to delegate.check and an uncheck to delegate.uncheck, then
 * notifies only when the delegate reports a real change. attach and the two lookups share the tag
 * ids chip_group_listener and chip_own_listener.
 */
package chipholder;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.ixlefen.colorkeyboard.neonled.R;

import chipgroup.ChipGroupDelegate;
import chiplistener.ChipGroupListener;

/**
 * A chip's group listener: runs the group's checked-state bookkeeping (delegate) when the chip's
 * state changes. Material 1.4.0's Chip keeps its group and own listeners private, so a chip wired
 * through CheckedChangeDispatcher kind 3 carries them as view tags (attach).
 */
public final class ChipGroupHolder implements ChipGroupListener {
    public final ChipGroupDelegate delegate;

    public ChipGroupHolder(ChipGroupDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        Chip chip = (Chip) button;
        // Passes the delegate's own selectionRequired, which was copied from the group when the
        // delegate was made.
        boolean changed = checked ? delegate.check(chip) : delegate.uncheck(chip, delegate.selectionRequired);
        // Repeated and refused changes return false and notify nobody, so the group's listener
        // hears each real change once.
        if (changed) {
            delegate.notifyCheckedChanged();
        }
    }

    /** Stores the chip's group listener and its own listener for CheckedChangeDispatcher kind 3. */
    public static void attach(Chip chip, ChipGroupListener group, CompoundButton.OnCheckedChangeListener own) {
        // A new tag replaces the old one, so attaching again swaps both listeners; the lookups
        // return null for a chip that was never attached.
        chip.setTag(R.id.chip_group_listener, group);
        chip.setTag(R.id.chip_own_listener, own);
    }

    public static ChipGroupListener groupListenerOf(Chip chip) {
        return (ChipGroupListener) chip.getTag(R.id.chip_group_listener);
    }

    public static CompoundButton.OnCheckedChangeListener ownListenerOf(Chip chip) {
        return (CompoundButton.OnCheckedChangeListener) chip.getTag(R.id.chip_own_listener);
    }
}
