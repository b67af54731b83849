/*
 * Pairs a non-null list of items with an index; the list is stored as passed.
 */
package app.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ItemList {
    public final ArrayList items;
    public final int index;

    public ItemList(ArrayList array, int index) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.index = index;
        this.items = array;
    }
}
