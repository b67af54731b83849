package com.android.inputmethod.keyboard.note;

/** Stand-in for the Crashlytics task (kind 5) that writes changed keys of a keys map; writes nothing. */
public final class a_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
