/*
 * Wraps the service's current InputConnection, fetched anew on every call, so each call reaches
 * whichever editor is connected at that moment. It also tracks the selection it expects:
 * onStartInput seeds it from EditorInfo, onUpdateSelection overwrites it with what the editor
 * reports, and commitText and deleteSurroundingText move it in between, so callers see the effect
 * of their own edits before the editor reports back.
 */
package com.android.inputmethod.latin;

import android.inputmethodservice.InputMethodService;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * The editor's InputConnection as the input method service holds it, with the selection the
 * keyboard expects after its own edits. Every call does nothing when no editor is connected.
 */
public final class RichInputConnection {
    private final InputMethodService mParent;
    /**
     * -1 means unknown; the adjustments in commitText and deleteSurroundingText leave an unknown
     * start alone.
     */
    private int mExpectedSelStart = -1;
    private int mExpectedSelEnd = -1;

    public RichInputConnection(InputMethodService parent) {
        mParent = parent;
    }

    private InputConnection ic() {
        return mParent.getCurrentInputConnection();
    }

    public boolean isConnected() {
        return ic() != null;
    }

    public void onStartInput(EditorInfo editorInfo) {
        // Without an EditorInfo the selection is unknown (-1).
        mExpectedSelStart = editorInfo != null ? editorInfo.initialSelStart : -1;
        mExpectedSelEnd = editorInfo != null ? editorInfo.initialSelEnd : -1;
    }

    public void onUpdateSelection(int newSelStart, int newSelEnd) {
        mExpectedSelStart = newSelStart;
        mExpectedSelEnd = newSelEnd;
    }

    public int getExpectedSelectionStart() {
        return mExpectedSelStart;
    }

    public int getExpectedSelectionEnd() {
        return mExpectedSelEnd;
    }

    public boolean hasSelection() {
        // Only a non-empty range counts: equal start and end is a caret, and both -1 is no
        // selection.
        return mExpectedSelEnd > mExpectedSelStart;
    }

    public void commitText(CharSequence text, int newCursorPosition) {
        InputConnection ic = ic();
        if (ic != null) {
            ic.commitText(text, newCursorPosition);
            // The expected caret moves by the text's length regardless of newCursorPosition and
            // the range collapses: caret 5 plus "abc" expects 8..8.
            if (mExpectedSelStart >= 0) {
                mExpectedSelStart += text.length();
                mExpectedSelEnd = mExpectedSelStart;
            }
        }
    }

    public void setComposingText(CharSequence text, int newCursorPosition) {
        InputConnection ic = ic();
        if (ic != null) {
            ic.setComposingText(text, newCursorPosition);
        }
    }

    public void finishComposingText() {
        InputConnection ic = ic();
        if (ic != null) {
            ic.finishComposingText();
        }
    }

    public void deleteSurroundingText(int beforeLength, int afterLength) {
        InputConnection ic = ic();
        if (ic != null) {
            ic.deleteSurroundingText(beforeLength, afterLength);
            // Only text before the caret moves it, and afterLength never does; a deletion longer
            // than the known start leaves the expectation as it was. Example: caret 8, deleting 3
            // before expects 5..5.
            if (mExpectedSelStart >= beforeLength) {
                mExpectedSelStart -= beforeLength;
                mExpectedSelEnd = mExpectedSelStart;
            }
        }
    }

    public void sendKeyEvent(KeyEvent event) {
        InputConnection ic = ic();
        if (ic != null) {
            ic.sendKeyEvent(event);
        }
    }

    public void performEditorAction(int actionId) {
        InputConnection ic = ic();
        if (ic != null) {
            ic.performEditorAction(actionId);
        }
    }

    /**
     * Reads return null when no editor is connected.
     */
    public CharSequence getTextBeforeCursor(int n, int flags) {
        InputConnection ic = ic();
        return ic != null ? ic.getTextBeforeCursor(n, flags) : null;
    }

    public CharSequence getTextAfterCursor(int n, int flags) {
        InputConnection ic = ic();
        return ic != null ? ic.getTextAfterCursor(n, flags) : null;
    }
}
