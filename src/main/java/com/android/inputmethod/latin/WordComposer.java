/*
 * Collects the code points typed since the word began, and removes or clears them as InputLogic
 * edits the text, so it can report whether a word is in progress.
 */
package com.android.inputmethod.latin;

/** The word being typed: the letters since the last space, punctuation or cursor move. */
public final class WordComposer {
    private final StringBuilder mTypedWord = new StringBuilder();

    public void add(int codePoint) {
        mTypedWord.appendCodePoint(codePoint);
    }

    public void deleteLast() {
        int length = mTypedWord.length();
        if (length > 0) {
            // Drops a whole code point: a character outside the Basic Multilingual Plane is a
            // surrogate pair, so the length falls by 2, not 1, and no half pair is left behind.
            mTypedWord.setLength(length - Character.charCount(mTypedWord.codePointBefore(length)));
        }
    }

    public void reset() {
        mTypedWord.setLength(0);
    }

    public boolean isComposingWord() {
        return mTypedWord.length() > 0;
    }

    public String getTypedWord() {
        return mTypedWord.toString();
    }
}
