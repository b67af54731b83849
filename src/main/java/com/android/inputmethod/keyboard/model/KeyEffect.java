/*
 * Immutable value pairing a keyboard key with a long time value and an int color. The constructor
 * sets all three, and the getters only read them back.
 */
package com.android.inputmethod.keyboard.model;

import com.android.inputmethod.keyboard.Key;

public final class KeyEffect {

    private final Key key;
    private final long time;
    private final int color;

    public KeyEffect(Key key, long time, int color) {
        this.key = key;
        this.time = time;
        this.color = color;
    }

    public final int getColor() {
        return color;
    }

    public final Key getKey() {
        return key;
    }

    public final long getTime() {
        return time;
    }
}
