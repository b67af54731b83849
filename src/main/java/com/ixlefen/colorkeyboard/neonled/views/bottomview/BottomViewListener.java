/*
 * Callback interface for SpaceNavigationView taps, with empty defaults so that a listener
 * overrides only the calls it needs.
 */
package com.ixlefen.colorkeyboard.neonled.views.bottomview;

/**
 * Hears taps and long taps on a SpaceNavigationView; every method does nothing unless overridden.
 * Items are given by their index in spaceItems and their title.
 */
public interface BottomViewListener {
    /**
     * A tap on the round centre button, which is not one of the items.
     */
    default void onCentreButtonClick() {
    }

    /** A tap on an item that was not selected; it is now the current item. */
    default void onItemClick(int itemIndex, String itemName) {
    }

    /** A tap on the item that is already current. */
    default void onItemReselected(int itemIndex, String itemName) {
    }

    /**
     * Heard only through the listener given to setSpaceOnLongClickListener.
     */
    default void onCentreButtonLongClick() {
    }

    default void onItemLongClick(int itemIndex, String itemName) {
    }
}
