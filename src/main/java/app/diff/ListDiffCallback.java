/*
 * Tells DiffUtil which rows of two list snapshots are the same item and whether a matched item
 * needs rebinding. DiffUtil asks for both sizes and then calls the two comparisons with positions
 * inside those sizes.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.theme.LanguageEntity;
import app.theme.ShortcutEntity;

/**
 * DiffUtil callback over two lists, by kind: 9 language rows (same locale; always rebound), 11 shortcut rows (same id; same key and text). Other kinds compare by equals.
 */
public final class ListDiffCallback extends DiffUtil.Callback {
    /**
     * DiffUtil reads both lists by position throughout the diff, so neither list may change while
     * the diff runs.
     */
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
        Object a = oldList.get(oldPosition);
        Object b = newList.get(newPosition);
        // A null locale on the old row throws NullPointerException.
        if (kind == 9) return ((LanguageEntity) a).locale.equals(((LanguageEntity) b).locale);
        // Matching by id alone lets DiffUtil treat an edited shortcut as the same row changed in
        // place, rather than a removal followed by an insertion.
        if (kind == 11) return ((ShortcutEntity) a).getId() == ((ShortcutEntity) b).getId();
        // Without an equals override this compares identity, so only the same object counts as the
        // same item.
        return a.equals(b);
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        Object a = oldList.get(oldPosition);
        Object b = newList.get(newPosition);
        // Language rows are changed in place by the screen, so they are always bound again.
        if (kind == 9) return false;
        if (kind == 11) {
            ShortcutEntity x = (ShortcutEntity) a;
            ShortcutEntity y = (ShortcutEntity) b;
            // Both the input and the output must match. A null input on the old row throws
            // NullPointerException.
            return x.getInput().equals(y.getInput()) && x.getOutput().equals(y.getOutput());
        }
        return a.equals(b);
    }
}
