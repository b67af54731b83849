package diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/** Compares an old and a new list of a screen's items (kind: which screen) by equality. */
public final class ListDiffCallback extends DiffUtil.Callback {
    public final List oldList;
    public final List newList;
    public final int kind;

    public ListDiffCallback(List oldList, List newList, int kind) {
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
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return oldList.get(oldPosition) == newList.get(newPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        Object a = oldList.get(oldPosition);
        return a != null && a.equals(newList.get(newPosition));
    }
}
