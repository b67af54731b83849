/* Stand-in for the keyboard's expandable binary dictionary (the app builds no dictionary files): addWord(word, dict) adds a word to its in-memory words. */
package com.android.inputmethod.latin;

import java.util.LinkedHashSet;
import java.util.Set;

public class ExpandableBinaryDictionary {
    public final Set<String> words = new LinkedHashSet<>();

    public static void addWord(String word, ExpandableBinaryDictionary dict) {
        if (word != null) {
            synchronized (dict.words) {
                dict.words.add(word);
            }
        }
    }
}
