// Stands for the type of a Material Chip's internal group listener (in Material 1.4.0 the argument of
// Chip.setOnCheckedChangeListenerInternal, the package-private ChipGroup.CheckedStateTracker).
package chiplistener;

import android.widget.CompoundButton;

/**
 * ChipGroupHolder implements this type, and ChipGroupHolder.attach and groupListenerOf store and
 * read it under the chip_group_listener tag.
 */
public interface ChipGroupListener extends CompoundButton.OnCheckedChangeListener {
}
