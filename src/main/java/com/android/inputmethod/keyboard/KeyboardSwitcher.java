package com.android.inputmethod.keyboard;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.RichInputMethodSubtype;
import com.android.inputmethod.latin.settings.SettingsValues;

/**
 * Holds the input view of LatinIME: a container showing the letter keyboard, or a panel in its
 * place. Switches letters and symbols and keeps the shift state.
 */
public final class KeyboardSwitcher {
    public static final int SHIFT_OFF = 0;
    public static final int SHIFT_ONCE = 1;
    public static final int SHIFT_LOCKED = 2;

    private static final KeyboardSwitcher sInstance = new KeyboardSwitcher();

    public LatinIME mLatinIME;
    private FrameLayout mContainer;
    private MainKeyboardView mKeyboardView;
    private View mPanel;
    private KeyboardLayoutSet mLayoutSet;
    private int mElementId = KeyboardLayoutSet.ELEMENT_ALPHABET;
    private int mShiftState = SHIFT_OFF;

    private KeyboardSwitcher() {
    }

    public static KeyboardSwitcher getInstance() {
        return sInstance;
    }

    public static void init(LatinIME latinIME) {
        sInstance.mLatinIME = latinIME;
        sInstance.mContainer = null;
        sInstance.mKeyboardView = null;
        sInstance.mPanel = null;
        sInstance.mLayoutSet = null;
    }

    public View onCreateInputView() {
        mContainer = new FrameLayout(mLatinIME);
        mKeyboardView = new MainKeyboardView(mLatinIME, null);
        mKeyboardView.setKeyboardActionListener(mLatinIME);
        mContainer.addView(mKeyboardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mPanel = null;
        return mContainer;
    }

    public void loadKeyboard(EditorInfo editorInfo, SettingsValues settingsValues, RichInputMethodSubtype subtype) {
        mLayoutSet = new KeyboardLayoutSet.Builder(mLatinIME, editorInfo)
                .setSubtype(subtype)
                .setVoiceInputKeyEnabled(settingsValues.mShowsVoiceInputKey)
                .setNumberRowEnabled(settingsValues.mShowsNumberRow)
                .build();
        mShiftState = SHIFT_OFF;
        setKeyboard(KeyboardLayoutSet.ELEMENT_ALPHABET);
    }

    private void setKeyboard(int elementId) {
        mElementId = elementId;
        if (mKeyboardView != null && mLayoutSet != null) {
            mKeyboardView.setKeyboard(mLayoutSet.getKeyboard(elementId));
            mKeyboardView.setShifted(mShiftState != SHIFT_OFF);
        }
    }

    public Keyboard getKeyboard() {
        return mKeyboardView != null ? mKeyboardView.getKeyboard() : null;
    }

    public MainKeyboardView getMainKeyboardView() {
        return mKeyboardView;
    }

    public boolean isAlphabetMode() {
        return mElementId == KeyboardLayoutSet.ELEMENT_ALPHABET;
    }

    public void toggleAlphabetAndSymbols() {
        mShiftState = SHIFT_OFF;
        setKeyboard(isAlphabetMode() ? KeyboardLayoutSet.ELEMENT_SYMBOLS : KeyboardLayoutSet.ELEMENT_ALPHABET);
    }

    /** Shift key: off, then shifted for one letter, then locked, then off again. */
    public void toggleShift() {
        setShiftState(mShiftState == SHIFT_OFF ? SHIFT_ONCE : mShiftState == SHIFT_ONCE ? SHIFT_LOCKED : SHIFT_OFF);
    }

    public void setShiftState(int shiftState) {
        mShiftState = shiftState;
        if (mKeyboardView != null) {
            mKeyboardView.setShifted(shiftState != SHIFT_OFF);
        }
    }

    public int getShiftState() {
        return isAlphabetMode() ? mShiftState : SHIFT_OFF;
    }

    /** Shows a panel (notes, clipboard, settings ...) in place of the letter keyboard. */
    public void showPanel(View panel) {
        removePanel();
        mPanel = panel;
        mKeyboardView.setVisibility(View.GONE);
        mContainer.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mKeyboardView.getKeyboard() != null ? mKeyboardView.getKeyboard().mOccupiedHeight
                        : ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getPanel() {
        return mPanel;
    }

    /** Back to the letters, from a panel or the symbols. */
    public void showLetterKeyboard() {
        removePanel();
        if (mKeyboardView != null) {
            mKeyboardView.setVisibility(View.VISIBLE);
        }
        mShiftState = SHIFT_OFF;
        setKeyboard(KeyboardLayoutSet.ELEMENT_ALPHABET);
    }

    private void removePanel() {
        if (mPanel != null && mContainer != null) {
            mContainer.removeView(mPanel);
        }
        mPanel = null;
    }
}
