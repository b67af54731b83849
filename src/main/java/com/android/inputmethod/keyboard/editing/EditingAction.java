/*
 * Carries no data or behaviour beyond its constants, so each one means only what the code handling
 * it does with it.
 */
package com.android.inputmethod.keyboard.editing;

/**
 * What a key of the editing panel asks of the editor. SELECTED turns selection mode on, SELECT
 * turns it off, UNSELECT says the panel left selection mode (no selection, or hidden).
 */
public enum EditingAction {
    NONE, LEFT, RIGHT, UP, DOWN, SELECT, SELECTED, UNSELECT, SELECT_ALL, CUT, COPY, PASTE, HOME, END, DELETE
}
