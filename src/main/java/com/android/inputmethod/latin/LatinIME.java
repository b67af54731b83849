package com.android.inputmethod.latin;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.keyboard.KeyboardLayoutSet;
import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.latin.inputlogic.InputLogic;
import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.settings.SettingsValues;

/**
 * The input method. Its input view is the letter keyboard, or a panel in its place; it is the
 * listener both talk to, and it edits the editor through InputLogic.
 */
public class LatinIME extends InputMethodService implements KeyboardActionListener {
    private static final String APP_UI = "com.ixlefen.colorkeyboard.neonled.ui.main.";
    private static final String ACTIVITY_NEW_THEME = APP_UI + "newtheme.NewThemeActivity";
    private static final String ACTIVITY_LAYOUT = APP_UI + "settings.layout.DetailLayoutActivity";
    private static final String ACTIVITY_LANGUAGE = APP_UI + "settings.language.LanguageActivity";

    public final InputLogic mInputLogic = new InputLogic(this);
    public final KeyboardSwitcher mKeyboardSwitcher = KeyboardSwitcher.getInstance();
    private AudioAndHapticFeedbackManager mFeedbackManager;

    @Override
    public void onCreate() {
        Settings.init(this);
        RichInputMethodManager.init(this);
        AudioAndHapticFeedbackManager.init(this);
        mFeedbackManager = AudioAndHapticFeedbackManager.getInstance();
        KeyboardSwitcher.init(this);
        KeyboardLayoutSet.onSettingsKeyboardChanged();
        super.onCreate();
    }

    @Override
    public View onCreateInputView() {
        return mKeyboardSwitcher.onCreateInputView();
    }

    @Override
    public void onStartInput(EditorInfo editorInfo, boolean restarting) {
        super.onStartInput(editorInfo, restarting);
        mInputLogic.startInput(editorInfo);
    }

    @Override
    public void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        super.onStartInputView(editorInfo, restarting);
        mInputLogic.startInput(editorInfo);
        loadKeyboard();
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        mInputLogic.finishInput();
        super.onFinishInputView(finishingInput);
    }

    @Override
    public void onFinishInput() {
        mInputLogic.finishInput();
        super.onFinishInput();
    }

    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
                                  int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        mInputLogic.mConnection.onUpdateSelection(newSelStart, newSelEnd);
    }

    @Override
    protected void onCurrentInputMethodSubtypeChanged(InputMethodSubtype newSubtype) {
        mInputLogic.finishInput();
        RichInputMethodManager.getInstance().onSubtypeChanged(newSubtype);
        loadKeyboard();
    }

    /** Reads the settings again and builds the letter keyboard for the current subtype. */
    private void loadKeyboard() {
        SettingsValues settingsValues = Settings.getInstance().getCurrent();
        mFeedbackManager.onSettingsChanged(settingsValues);
        if (mKeyboardSwitcher.getMainKeyboardView() != null) {
            mKeyboardSwitcher.loadKeyboard(getCurrentInputEditorInfo(), settingsValues,
                    RichInputMethodManager.getInstance().getCurrentSubtype());
        }
    }

    /** A one-shot shift ends after the letter it shifted; a locked shift stays. */
    public void updateShiftState() {
        if (mKeyboardSwitcher.getShiftState() == KeyboardSwitcher.SHIFT_ONCE) {
            mKeyboardSwitcher.setShiftState(KeyboardSwitcher.SHIFT_OFF);
        }
    }

    @Override
    public void onPressKey(int primaryCode, int repeatCount, boolean isSinglePointer) {
        mFeedbackManager.onSettingsChanged(Settings.getInstance().getCurrent());
        mFeedbackManager.performHapticAndAudioFeedback(primaryCode);
    }

    @Override
    public void onReleaseKey(int primaryCode, boolean withSliding) {
    }

    @Override
    public void onCodeInput(int primaryCode, int x, int y, boolean isKeyRepeat) {
        switch (primaryCode) {
            case CODE_SHIFT:
                mKeyboardSwitcher.toggleShift();
                break;
            case CODE_SWITCH_ALPHA_SYMBOL:
                mKeyboardSwitcher.toggleAlphabetAndSymbols();
                break;
            case CODE_LANGUAGE_SWITCH:
                switchToNextSubtype();
                break;
            case CODE_ALPHA_FROM_PANEL:
                mKeyboardSwitcher.showLetterKeyboard();
                break;
            case CODE_NUMBER_ROW:
                KeyboardLayoutSet.onSettingsKeyboardChanged();
                loadKeyboard();
                mKeyboardSwitcher.showLetterKeyboard();
                break;
            case CODE_NOTES:
                showPanelFor(primaryCode);
                break;
            case CODE_CREATE_THEME:
                startAppActivity(ACTIVITY_NEW_THEME);
                break;
            case CODE_LAYOUT:
                startAppActivity(ACTIVITY_LAYOUT);
                break;
            case CODE_LANGUAGES:
                startAppActivity(ACTIVITY_LANGUAGE);
                break;
            default:
                mInputLogic.onCodeInput(primaryCode, RichInputMethodManager.getInstance().getCurrentSubtype().isKorean());
                break;
        }
    }

    @Override
    public void onTextInput(String text) {
        if (text != null) {
            mInputLogic.onTextInput(text);
        }
    }

    /** The language key: the next subtype of this input method. */
    private void switchToNextSubtype() {
        if (Build.VERSION.SDK_INT >= 28) {
            switchToNextInputMethod(true);
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.switchToNextInputMethod(getWindow().getWindow().getAttributes().token, true);
        }
    }

    /** Shows in place of the letter keyboard the panel that createPanel makes for the code. */
    private void showPanelFor(int code) {
        View panel = createPanel(code);
        if (panel != null) {
            mKeyboardSwitcher.showPanel(panel);
        }
    }

    /** The panel a code opens (CODE_NOTES ...); none yet. */
    protected View createPanel(int code) {
        return null;
    }

    private void startAppActivity(String className) {
        Intent intent = new Intent().setClassName(getPackageName(), className)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            android.util.Log.w("LatinIME", "no activity " + className);
        }
    }
}
