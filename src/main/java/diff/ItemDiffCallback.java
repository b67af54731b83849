/*
 * Compares an old and a new list for DiffUtil. areItemsTheSame pairs rows, and areContentsTheSame
 * runs only on paired rows to decide whether a row must be rebound. Both lists are held as given,
 * so neither may change while the diff runs. Clip ids are checked only for kind 0, theme internal
 * ids for every kind, and everything else falls back to equals.
 */
package diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

import app.theme.ClipItemEntity;
import app.theme.ThemeStyle;

/**
 * The diff of two lists of a panel. kind 0: clips, the same by id, unchanged while content and
 * pinned flag agree. kind 4: the theme panel's rows (action row, header text, themes), themes the
 * same by internal id, other rows by equality.
 */
public final class ItemDiffCallback extends DiffUtil.Callback {
    private final List<?> oldList;
    private final List<?> newList;
    private final int kind;

    public ItemDiffCallback(List<?> oldList, List<?> newList, int kind) {
        this.oldList = oldList;
        this.newList = newList;
        this.kind = kind;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object a = oldList.get(oldItemPosition);
        Object b = newList.get(newItemPosition);
        if (kind == 0 && a instanceof ClipItemEntity && b instanceof ClipItemEntity) {
            return ((ClipItemEntity) a).id == ((ClipItemEntity) b).id;
        }
        if (a instanceof ThemeStyle && b instanceof ThemeStyle) {
            return ((ThemeStyle) a).getInternalId() == ((ThemeStyle) b).getInternalId();
        }
        // Rows without an id, such as the action row or a header string, pair only when equal, so
        // two equal header strings count as one row.
        return Objects.equals(a, b);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object a = oldList.get(oldItemPosition);
        Object b = newList.get(newItemPosition);
        if (a instanceof ClipItemEntity && b instanceof ClipItemEntity) {
            ClipItemEntity x = (ClipItemEntity) a;
            ClipItemEntity y = (ClipItemEntity) b;
            // Other clip fields are ignored, so a change in them alone does not rebind the row.
            return Objects.equals(x.content, y.content) && x.pinned == y.pinned;
        }
        if (a instanceof ThemeStyle && b instanceof ThemeStyle) {
            ThemeStyle x = (ThemeStyle) a;
            ThemeStyle y = (ThemeStyle) b;
            // Only name and background are compared, so a theme that differs in anything else
            // keeps its old binding.
            return Objects.equals(x.getName(), y.getName()) && Objects.equals(x.getBackground(), y.getBackground());
        }
        return Objects.equals(a, b);
    }
}
