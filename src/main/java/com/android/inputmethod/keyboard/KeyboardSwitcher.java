/*
 * Builds and runs the keyboard area as one process-wide instance. LatinIME hands itself over in
 * init, inflates the area with onCreateInputView, then calls loadKeyboard per editor to build the
 * layout set, show the letters and apply the theme. onCreateInputView must run before loadKeyboard
 * and showPanel, which use its views without null checks. Taps on the entries and on the key view
 * both end in LatinIME's onCodeInput. The switcher keeps the current element and shift state,
 * pushes both to MainKeyboardView, and swaps panels in and out of the same frame that holds the
 * key view.
 */
package com.android.inputmethod.keyboard;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.RichInputMethodSubtype;
import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.settings.SettingsValues;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.views.keyboard.BackgroundStaticKeyboard;

import app.theme.ThemeStyle;

/**
 * Holds the input view of LatinIME: a row of entries, each sending its panel's code (the first
 * one the letters'), over a container showing the letter keyboard, or a panel in its place; all of
 * it on the keyboard theme's background. Switches letters and symbols and keeps the shift state.
 */
public final class KeyboardSwitcher {
    /**
     * Shift states, passed unchanged to MainKeyboardView.setShiftState; any value other than
     * SHIFT_OFF also marks the view shifted, so keys are drawn with getLabel(true).
     */
    public static final int SHIFT_OFF = 0;
    public static final int SHIFT_ONCE = 1;
    public static final int SHIFT_LOCKED = 2;

    /**
     * Created eagerly at class load; init only swaps the LatinIME and drops the views, so the same
     * object serves every service instance.
     */
    private static final KeyboardSwitcher sInstance = new KeyboardSwitcher();

    public LatinIME mLatinIME;
    private View mInputView;
    private ViewGroup mEntries;
    private FrameLayout mContainer;
    private MainKeyboardView mKeyboardView;
    private View mPanel;
    private KeyboardLayoutSet mLayoutSet;
    /**
     * Starts on the letters and, like mShiftState, is kept across init; setKeyboard updates it
     * even before a view exists.
     */
    private int mElementId = KeyboardLayoutSet.ELEMENT_ALPHABET;
    private int mShiftState = SHIFT_OFF;

    private KeyboardSwitcher() {
    }

    public static KeyboardSwitcher getInstance() {
        return sInstance;
    }

    /**
     * Clears every view and the layout set so nothing built for an earlier LatinIME is reused;
     * element and shift state are left as they were.
     */
    public static void init(LatinIME latinIME) {
        sInstance.mLatinIME = latinIME;
        sInstance.mInputView = null;
        sInstance.mEntries = null;
        sInstance.mContainer = null;
        sInstance.mKeyboardView = null;
        sInstance.mPanel = null;
        sInstance.mLayoutSet = null;
    }

    public View onCreateInputView() {
        mInputView = LayoutInflater.from(new ContextThemeWrapper(mLatinIME, R.style.AppTheme))
                .inflate(R.layout.keyboard_input_view, null);
        mEntries = mInputView.findViewById(R.id.keyboard_entries);
        // Each entry's tag must hold a decimal code, or Integer.parseInt throws on click; the code
        // reaches onCodeInput like a key tap, but with no position.
        for (int i = 0; i < mEntries.getChildCount(); i++) {
            mEntries.getChildAt(i).setOnClickListener(entry -> mLatinIME.onCodeInput(
                    Integer.parseInt((String) entry.getTag()), KeyboardActionListener.NOT_A_COORDINATE,
                    KeyboardActionListener.NOT_A_COORDINATE, false));
        }
        mContainer = mInputView.findViewById(R.id.keyboard_frame);
        // The key view is made in code, not inflated, and takes LatinIME as its listener, so key
        // taps and entry clicks reach the same handler.
        mKeyboardView = new MainKeyboardView(mLatinIME, null);
        mKeyboardView.setKeyboardActionListener(mLatinIME);
        // Full width, with the height the keyboard measures to; panels later share this frame with
        // it.
        mContainer.addView(mKeyboardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // A freshly inflated view holds no panel; a panel of the previous view is dropped here
        // without removeView.
        mPanel = null;
        return mInputView;
    }

    public void loadKeyboard(EditorInfo editorInfo, SettingsValues settingsValues, RichInputMethodSubtype subtype) {
        // A new layout set per editor, so the voice key and number row follow the settings current
        // at this call.
        mLayoutSet = new KeyboardLayoutSet.Builder(mLatinIME, editorInfo)
                .setSubtype(subtype)
                .setVoiceInputKeyEnabled(settingsValues.mShowsVoiceInputKey)
                .setNumberRowEnabled(settingsValues.mShowsNumberRow)
                .build();
        // A new input view starts on the letters, in the theme just set on the keyboard view: its
        // keys in the current theme's style, LED and font, over the theme's colour, gradient or picture.
        showLetterKeyboard();
        // Read after showLetterKeyboard; this is the theme last given to the key view, which its
        // constructor sets to the default.
        KeyboardTheme theme = getKeyboardTheme(mLatinIME);
        ThemeStyle style = Settings.getInstance().getThemeEntity(false);
        mKeyboardView.setThemeStyle(style);
        // With a theme style set, the key view paints no background of its own (drawThemeStyle
        // skips drawColor), so the input view's background set here is what shows behind the keys
        // and entries. Picture and gradient themes get a drawable; every other type gets the plain
        // colour.
        if ("BITMAP".equals(style.getBackgroundTypeName()) || "GRADIENT".equals(style.getBackgroundTypeName())) {
            mInputView.setBackground(BackgroundStaticKeyboard.backgroundOf(style));
        } else {
            mInputView.setBackgroundColor(theme.mBackgroundColor);
        }
        // Every entry must be a TextView, or the cast throws.
        for (int i = 0; i < mEntries.getChildCount(); i++) {
            ((TextView) mEntries.getChildAt(i)).setTextColor(theme.mLabelColor);
        }
    }

    /**
     * Records the element first, so isAlphabetMode is right even before onCreateInputView or
     * loadKeyboard; the view is refreshed only when both exist, and the shift state is reapplied
     * to the newly set keyboard.
     */
    private void setKeyboard(int elementId) {
        mElementId = elementId;
        if (mKeyboardView != null && mLayoutSet != null) {
            mKeyboardView.setKeyboard(mLayoutSet.getKeyboard(elementId));
            mKeyboardView.setShifted(mShiftState != SHIFT_OFF);
            mKeyboardView.setShiftState(mShiftState);
        }
    }

    /** The theme the keyboard is drawn in, which its panels' labels and icons take. */
    public KeyboardTheme getKeyboardTheme(Context context) {
        // Before onCreateInputView there is no key view, so a fresh default theme is built from
        // the given context.
        return mKeyboardView != null ? mKeyboardView.getKeyboardTheme() : KeyboardTheme.getKeyboardTheme(context);
    }

    public Keyboard getKeyboard() {
        // Null until onCreateInputView has made the key view.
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
        // Shift is cleared before switching either way, so symbols always open unshifted and the
        // letters come back unshifted.
        setKeyboard(isAlphabetMode() ? KeyboardLayoutSet.ELEMENT_SYMBOLS : KeyboardLayoutSet.ELEMENT_ALPHABET);
    }

    /** Shift key: off, then shifted for one letter, then locked, then off again. */
    public void toggleShift() {
        // Example: SHIFT_ONCE (1) becomes SHIFT_LOCKED (2); SHIFT_LOCKED, or any other value,
        // becomes SHIFT_OFF.
        setShiftState(mShiftState == SHIFT_OFF ? SHIFT_ONCE : mShiftState == SHIFT_ONCE ? SHIFT_LOCKED : SHIFT_OFF);
    }

    public void setShiftState(int shiftState) {
        // Stored even without a view, so setKeyboard applies it once one exists.
        mShiftState = shiftState;
        if (mKeyboardView != null) {
            mKeyboardView.setShifted(shiftState != SHIFT_OFF);
            mKeyboardView.setShiftState(shiftState);
        }
    }

    public int getShiftState() {
        // The symbols report SHIFT_OFF even if a shift state was set while they showed.
        return isAlphabetMode() ? mShiftState : SHIFT_OFF;
    }

    /** Shows a panel (notes, clipboard, settings ...) in place of the letter keyboard; its tabs in the label colour. */
    public void showPanel(View panel) {
        // Only one panel sits in the frame at a time; the previous one is taken out first.
        removePanel();
        mPanel = panel;
        colourTabs(panel, getKeyboardTheme(panel.getContext()).mLabelColor);
        // The key view is hidden, not removed, so showLetterKeyboard only has to make it visible
        // again.
        mKeyboardView.setVisibility(View.GONE);
        // The panel takes the keyboard's occupied height so the input area keeps its size; before
        // any keyboard is set, it wraps its content.
        mContainer.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mKeyboardView.getKeyboard() != null ? mKeyboardView.getKeyboard().mOccupiedHeight
                        : ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getPanel() {
        return mPanel;
    }

    /** Back to the letters, from a panel or the symbols. */
    public void showLetterKeyboard() {
        // Shift is reset and the letters are set every time, so leaving the symbols or a panel
        // always lands on unshifted letters.
        removePanel();
        if (mKeyboardView != null) {
            mKeyboardView.setVisibility(View.VISIBLE);
        }
        mShiftState = SHIFT_OFF;
        setKeyboard(KeyboardLayoutSet.ELEMENT_ALPHABET);
    }

    private static void colourTabs(View view, int color) {
        // Walks the panel's view tree depth first; every TabLayout found loses its background and
        // takes the colour for normal text, selected text and the indicator, so its tabs read on
        // the keyboard's background. Other views are left alone.
        if (view instanceof TabLayout) {
            view.setBackground(null);
            ((TabLayout) view).setTabTextColors(color, color);
            ((TabLayout) view).setSelectedTabIndicatorColor(color);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                colourTabs(((ViewGroup) view).getChildAt(i), color);
            }
        }
    }

    private void removePanel() {
        // mPanel is cleared even when there is no container to remove it from.
        if (mPanel != null && mContainer != null) {
            mContainer.removeView(mPanel);
        }
        mPanel = null;
    }
}
