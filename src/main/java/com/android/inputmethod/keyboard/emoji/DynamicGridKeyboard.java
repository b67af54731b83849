/*
 * Keeps its own ordered key list, apart from the one given to Keyboard, and reports that list from
 * getSortedKeys. Keys from addKeyFirst wait in a pending list until flushPendingRecentKeys merges
 * them, trims the list and writes it out, so the shown order changes only on a flush.
 */
package com.android.inputmethod.keyboard.emoji;

import android.content.SharedPreferences;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.Keyboard;

import java.util.ArrayList;
import java.util.List;

/**
 * An emoji page whose keys can change: the recents. A key added goes first once the pending keys
 * are flushed; the same emoji is kept once, and at most MAX_KEYS are kept. With preferences, the
 * recents are stored there (the labels, space separated) and read back.
 */
public class DynamicGridKeyboard extends Keyboard {
    public static final int MAX_KEYS = 28;

    private final ArrayList<Key> mGridKeys = new ArrayList<>();
    private final ArrayList<Key> mPendingKeys = new ArrayList<>();
    private final SharedPreferences mPrefs;
    private final String mPrefKey;

    public DynamicGridKeyboard(int id, List<Key> keys, SharedPreferences prefs, String prefKey) {
        super(id, keys, 0, 0);
        mGridKeys.addAll(keys);
        mPrefs = prefs;
        mPrefKey = prefKey;
    }

    public void addKeyFirst(Key key) {
        // Only queued; duplicates are not checked until the flush.
        mPendingKeys.add(key);
    }

    public void flushPendingRecentKeys() {
        if (mPendingKeys.isEmpty()) {
            return;
        }
        for (Key key : mPendingKeys) {
            // Removes every earlier key with the same label, walking backwards so a removal
            // doesn't shift indexes still to be checked. Example: grid A B C with pending B then D
            // gives B A C, then D B A C.
            for (int i = mGridKeys.size() - 1; i >= 0; i--) {
                if (mGridKeys.get(i).getLabel().equals(key.getLabel())) {
                    mGridKeys.remove(i);
                }
            }
            mGridKeys.add(0, key);
        }
        mPendingKeys.clear();
        // Trimming drops keys from the end, the least recent ones.
        while (mGridKeys.size() > MAX_KEYS) {
            mGridKeys.remove(mGridKeys.size() - 1);
        }
        if (mPrefs != null) {
            StringBuilder labels = new StringBuilder();
            for (Key key : mGridKeys) {
                // Example: keys X and Y are stored as "X Y"; an empty grid stores an empty string.
                labels.append(labels.length() == 0 ? "" : " ").append(key.getLabel());
            }
            mPrefs.edit().putString(mPrefKey, labels.toString()).apply();
        }
    }

    @Override
    public List<Key> getSortedKeys() {
        // A copy, so callers can't change the grid.
        return new ArrayList<>(mGridKeys);
    }
}
