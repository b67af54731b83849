/*
 * Routes each key code from the keyboard to the editor through RichInputConnection. Korean
 * subtypes go to the InputHangulB composer, built on first use; every other subtype commits
 * directly while WordComposer tracks the current letters. startInput must run for each new editor,
 * since it clears the word, the space state and the enter action that onCodeInput later reads.
 * After a letter the IME is asked to refresh its shift state.
 */
package com.android.inputmethod.latin.inputlogic;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.RichInputConnection;
import com.android.inputmethod.latin.WordComposer;
import com.android.inputmethod.latin.inputlogic.hangul.InputHangulB;

import java.util.Locale;

/** Turns key codes into edits of the editor: letters, space, enter, delete, Hangul composition. */
public final class InputLogic {
    public static final int SPACE_STATE_NONE = 0;
    /**
     * Set after a space key, so the next input can tell that a space was just typed.
     */
    public static final int SPACE_STATE_PHANTOM = 1;

    public final RichInputConnection mConnection;
    private final LatinIME mLatinIME;
    private final WordComposer mWordComposer = new WordComposer();
    private InputHangulB mHangul;
    private int mSpaceState = SPACE_STATE_NONE;
    /**
     * The editor's action for the enter key; it stays IME_ACTION_NONE when enter should insert a
     * newline.
     */
    private int mImeAction = EditorInfo.IME_ACTION_NONE;

    public InputLogic(LatinIME latinIME) {
        mLatinIME = latinIME;
        mConnection = new RichInputConnection(latinIME);
    }

    public LatinIME getLatinIME() {
        return mLatinIME;
    }

    public WordComposer getWordComposer() {
        return mWordComposer;
    }

    /** The shift state of the letter keyboard: 0 when it is not shifted. */
    public int getCurrentRecapitalizeState() {
        return KeyboardSwitcher.getInstance().getShiftState();
    }

    public void setSpaceState(int spaceState) {
        mSpaceState = spaceState;
    }

    public void startInput(EditorInfo editorInfo) {
        mConnection.onStartInput(editorInfo);
        mWordComposer.reset();
        mSpaceState = SPACE_STATE_NONE;
        mImeAction = EditorInfo.IME_ACTION_NONE;
        // Only single-line editors that don't forbid an enter action get one; a multi-line field
        // keeps NONE, so enter types a newline.
        if (editorInfo != null && (editorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0
                && (editorInfo.inputType & EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE) == 0) {
            // Keeps only the action bits of imeOptions and drops the flags that share the field.
            mImeAction = editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
        }
    }

    /** Ends what is being composed, leaving it in the editor. */
    public void finishInput() {
        if (mHangul != null) {
            mHangul.clearHangul();
        }
        mWordComposer.reset();
    }

    public void onCodeInput(int code, boolean korean) {
        // Korean input bypasses the switch entirely, so enter and all other keys reach the Hangul
        // composer too; only delete is handled separately.
        if (korean) {
            if (code == KeyboardActionListener.CODE_DELETE) {
                hangul().handleBackspace();
            } else {
                hangul().handleHangul(code, null);
                afterLetter(code);
            }
            return;
        }
        switch (code) {
            case KeyboardActionListener.CODE_DELETE:
                handleBackspace();
                break;
            case KeyboardActionListener.CODE_ENTER:
                mWordComposer.reset();
                // UNSPECIFIED is treated like NONE, so an editor that names no action gets a
                // newline.
                if (mImeAction != EditorInfo.IME_ACTION_NONE && mImeAction != EditorInfo.IME_ACTION_UNSPECIFIED) {
                    mConnection.performEditorAction(mImeAction);
                } else {
                    mConnection.commitText("\n", 1);
                }
                break;
            default:
                String text = new String(Character.toChars(code));
                // Any shift state other than off, including a one-shot shift, upper-cases the
                // character in the default locale.
                if (getCurrentRecapitalizeState() != KeyboardSwitcher.SHIFT_OFF) {
                    text = text.toUpperCase(Locale.getDefault());
                }
                mConnection.commitText(text, 1);
                // Only letters extend the word; a digit or punctuation mark is committed but
                // starts a new word.
                if (Character.isLetter(code)) {
                    mWordComposer.add(text.codePointAt(0));
                } else {
                    mWordComposer.reset();
                }
                afterLetter(code);
                break;
        }
    }

    /** A one-shot shift ends with the letter it shifted. */
    private void afterLetter(int code) {
        // Every key other than space clears the phantom state, so it lasts for exactly one key.
        mSpaceState = code == KeyboardActionListener.CODE_SPACE ? SPACE_STATE_PHANTOM : SPACE_STATE_NONE;
        if (Character.isLetter(code)) {
            mLatinIME.updateShiftState();
        }
    }

    private void handleBackspace() {
        // The composer loses its last letter even when the editor deletes a selection instead.
        mWordComposer.deleteLast();
        // With a selection, committing empty text replaces it, so only the selected text is
        // removed.
        if (mConnection.hasSelection()) {
            mConnection.commitText("", 1);
            return;
        }
        // Two chars are read so that a surrogate pair before the cursor can be seen whole.
        CharSequence before = mConnection.getTextBeforeCursor(2, 0);
        // When the editor can't report its text, a raw delete key press and release lets the
        // editor handle the deletion itself.
        if (before == null) {
            mConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            mConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        } else if (before.length() > 0) {
            // Deletes 2 chars before a surrogate pair and 1 otherwise; with nothing before the
            // cursor, nothing is deleted.
            int length = Character.charCount(Character.codePointBefore(before, before.length()));
            mConnection.deleteSurroundingText(length, 0);
        }
    }

    public void onTextInput(String text) {
        // Ends any Hangul composition and the current word first, so the inserted text doesn't
        // merge into them.
        finishInput();
        mConnection.commitText(text, 1);
        mSpaceState = SPACE_STATE_NONE;
    }

    private InputHangulB hangul() {
        // Built on the first Korean key, so typing in other languages never creates it;
        // finishInput checks for null for the same reason.
        if (mHangul == null) {
            mHangul = new InputHangulB(this);
        }
        return mHangul;
    }
}
