/*
 * Holds one laid-out keyboard, meaning its element id, its size and its keys, and finds a key by
 * its code or by a touch point.
 */
package com.android.inputmethod.keyboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The keys of one keyboard element (letters or symbols) laid out in a given size. */
public class Keyboard {
    public final int mId;
    public final int mOccupiedWidth;
    public final int mOccupiedHeight;
    private final List<Key> mKeys;

    public Keyboard(int id, List<Key> keys, int width, int height) {
        mId = id;
        // The list is copied and then wrapped, so later changes to the caller's list do not reach
        // the keyboard and callers cannot change its keys.
        mKeys = Collections.unmodifiableList(new ArrayList<>(keys));
        mOccupiedWidth = width;
        mOccupiedHeight = height;
    }

    /** Keys in reading order: by row, then from left to right. */
    public List<Key> getSortedKeys() {
        // Returns the keys in the order they were given; KeyboardLayoutSet adds them row by row,
        // from left to right.
        return mKeys;
    }

    /**
     * Linear scan: the first key with the code wins, and null means none has it.
     */
    public Key getKey(int code) {
        for (Key key : mKeys) {
            if (key.getCode() == code) {
                return key;
            }
        }
        return null;
    }

    /**
     * Returns the first key whose box holds the point, or null for a gap or a point outside every
     * key.
     */
    public Key getKeyAt(int x, int y) {
        for (Key key : mKeys) {
            if (key.getHitBox().contains(x, y)) {
                return key;
            }
        }
        return null;
    }
}
