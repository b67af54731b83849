/*
 * Declares the callbacks a keyboard or panel uses to report input, together with the key codes:
 * negative codes are actions and others are characters. The first four methods must be
 * implemented, while the panel callbacks do nothing by default. EMPTY_LISTENER can stand in where
 * nothing should receive input.
 */
package com.android.inputmethod.keyboard;

import app.theme.ClipItemEntity;
import com.android.inputmethod.keyboard.editing.EditingAction;

/** What a keyboard or a panel tells the input method: keys pressed, codes sent, text to type. */
public interface KeyboardActionListener {
    /**
     * Negative, so they cannot be confused with real touch coordinates, which start at 0.
     */
    int NOT_A_COORDINATE = -1;
    int SUGGESTION_STRIP_COORDINATE = -2;

    /**
     * All action codes are negative, which Key.isFunctional relies on.
     */
    int CODE_SHIFT = -1;
    int CODE_SWITCH_ALPHA_SYMBOL = -3;
    int CODE_DELETE = -5;
    int CODE_LANGUAGE_SWITCH = -10;
    int CODE_ALPHA_FROM_PANEL = -14;
    int CODE_NOTES = -18;
    int CODE_NUMBER_ROW = -19;
    int CODE_CREATE_THEME = -26;
    int CODE_LAYOUT = -27;
    int CODE_LANGUAGES = -28;
    /** The panels that take the keyboard's place. */
    int CODE_SETTINGS = -6;
    int CODE_EMOJI = -11;
    int CODE_CLIPBOARD = -20;
    int CODE_EDITING = -21;
    int CODE_GIF = -22;
    int CODE_THEMES = -23;
    /**
     * Enter and space use their character values; enter is not negative, so Key.isFunctional
     * checks for it by this value.
     */
    int CODE_ENTER = 10;
    int CODE_SPACE = 32;

    void onPressKey(int primaryCode, int repeatCount, boolean isSinglePointer);

    void onReleaseKey(int primaryCode, boolean withSliding);

    void onCodeInput(int primaryCode, int x, int y, boolean isKeyRepeat);

    void onTextInput(String text);

    /** A key of the editing panel: moves the cursor, selects, cuts, copies or pastes. */
    default void onEditingInput(EditingAction action) {
    }

    /** A clip tapped in the clipboard panel: its text is typed. */
    default void onClipboardInput(ClipItemEntity item) {
    }

    /** A GIF tapped in the GIF panel (a Giphy Media or a GifHistoryEntity). */
    default void onItemGifClick(Object media) {
    }

    /**
     * Ignores every call, and its panel callbacks keep their empty defaults.
     */
    KeyboardActionListener EMPTY_LISTENER = new KeyboardActionListener() {
        @Override
        public void onPressKey(int primaryCode, int repeatCount, boolean isSinglePointer) {
        }

        @Override
        public void onReleaseKey(int primaryCode, boolean withSliding) {
        }

        @Override
        public void onCodeInput(int primaryCode, int x, int y, boolean isKeyRepeat) {
        }

        @Override
        public void onTextInput(String text) {
        }
    };
}
