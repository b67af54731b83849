/*
 * Runs the keyboard as an Android input method service. Lifecycle callbacks start and finish
 * InputLogic and rebuild the letter keyboard through loadKeyboard. Key events arrive as
 * KeyboardActionListener calls: onCodeInput handles keyboard-level codes (shift, symbols,
 * language, panels, app screens) and hands every other code to InputLogic. Panels are inflated per
 * code and reached only by reflection through invokePanel. The service also stores each copied
 * text while it lives, and carries out the editing panel's cursor, selection and clipboard actions
 * itself on the current InputConnection, keeping selection mode in mSelecting and
 * mSelectionAnchor.
 */
package com.android.inputmethod.latin;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.keyboard.KeyboardLayoutSet;
import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.keyboard.KeyboardTheme;
import com.android.inputmethod.latin.inputlogic.InputLogic;
import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.settings.SettingsValues;
import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Media;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;

import java.lang.reflect.Method;

import app.theme.ClipItemEntity;
import app.theme.GifHistoryEntity;
import analytics.Analytics;
import com.android.inputmethod.keyboard.editing.EditingAction;
import model.ClipItemType;

/**
 * The input method. Its input view is the letter keyboard, or a panel in its place; it is the
 * listener both talk to, and it edits the editor through InputLogic.
 */
public class LatinIME extends InputMethodService implements KeyboardActionListener {
    /**
     * Class names of the app's own activities, which startAppActivity starts by name within this
     * package.
     */
    private static final String APP_UI = "com.ixlefen.colorkeyboard.neonled.ui.main.";
    private static final String ACTIVITY_NEW_THEME = APP_UI + "newtheme.NewThemeActivity";
    private static final String ACTIVITY_LAYOUT = APP_UI + "settings.layout.DetailLayoutActivity";
    private static final String ACTIVITY_LANGUAGE = APP_UI + "settings.language.LanguageActivity";

    /**
     * Created with this service as its parent; its mConnection is the RichInputConnection that the
     * panels are also given.
     */
    public final InputLogic mInputLogic = new InputLogic(this);
    public final KeyboardSwitcher mKeyboardSwitcher = KeyboardSwitcher.getInstance();
    private AudioAndHapticFeedbackManager mFeedbackManager;
    private ClipboardManager mClipboardManager;
    /** Every text copied while the keyboard runs becomes a row of clip_items. */
    private final ClipboardManager.OnPrimaryClipChangedListener mClipListener = this::storePrimaryClip;
    /** The editing panel's selection mode, and where the selection started. */
    private boolean mSelecting;
    private int mSelectionAnchor;

    @Override
    public void onCreate() {
        // The singletons are set up before anything else; loadKeyboard and onPressKey use the
        // feedback manager and the subtype manager without null checks.
        Settings.init(this);
        RichInputMethodManager.init(this);
        AudioAndHapticFeedbackManager.init(this);
        mFeedbackManager = AudioAndHapticFeedbackManager.getInstance();
        KeyboardSwitcher.init(this);
        KeyboardLayoutSet.onSettingsKeyboardChanged();
        super.onCreate();
        mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        mClipboardManager.addPrimaryClipChangedListener(mClipListener);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate, so no clip is stored after the service ends.
        mClipboardManager.removePrimaryClipChangedListener(mClipListener);
        super.onDestroy();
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
        // startInput runs again here as well as in onStartInput; only this view path rebuilds the
        // keyboard, for the editor that is now shown.
        mInputLogic.startInput(editorInfo);
        loadKeyboard();
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        // finishInput runs before the framework's own teardown in both finish callbacks, so it can
        // run twice when the view and the input finish together.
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
        // Keeps the connection's expected selection in step with the editor, then forwards the new
        // range to a shown panel that declares updateSelection.
        mInputLogic.mConnection.onUpdateSelection(newSelStart, newSelEnd);
        View panel = mKeyboardSwitcher.getPanel();
        if (panel != null) {
            invokePanel(panel, "updateSelection", new Class<?>[]{int.class, int.class}, newSelStart, newSelEnd);
        }
    }

    @Override
    protected void onCurrentInputMethodSubtypeChanged(InputMethodSubtype newSubtype) {
        // The old subtype's input is finished before the manager switches, and the keyboard is
        // then rebuilt for the new subtype.
        mInputLogic.finishInput();
        RichInputMethodManager.getInstance().onSubtypeChanged(newSubtype);
        loadKeyboard();
    }

    /** Reads the settings again and builds the letter keyboard for the current subtype. */
    private void loadKeyboard() {
        // The feedback manager gets the new settings even when no keyboard view exists yet; theme
        // and layout are applied only once the main view has been created.
        SettingsValues settingsValues = Settings.getInstance().getCurrent();
        mFeedbackManager.onSettingsChanged(settingsValues);
        if (mKeyboardSwitcher.getMainKeyboardView() != null) {
            mKeyboardSwitcher.getMainKeyboardView().setKeyboardTheme(
                    KeyboardTheme.getKeyboardTheme(this, Settings.getInstance().getThemeEntity(false)));
            mKeyboardSwitcher.loadKeyboard(getCurrentInputEditorInfo(), settingsValues,
                    RichInputMethodManager.getInstance().getCurrentSubtype());
        }
    }

    /** A one-shot shift ends after the letter it shifted; a locked shift stays. */
    public void updateShiftState() {
        // Only SHIFT_ONCE drops back to off; SHIFT_OFF and any locked state are left as they are.
        if (mKeyboardSwitcher.getShiftState() == KeyboardSwitcher.SHIFT_ONCE) {
            mKeyboardSwitcher.setShiftState(KeyboardSwitcher.SHIFT_OFF);
        }
    }

    @Override
    public void onPressKey(int primaryCode, int repeatCount, boolean isSinglePointer) {
        // Settings are handed over on every press, so a change made since the last loadKeyboard
        // already shapes this press's sound and vibration.
        mFeedbackManager.onSettingsChanged(Settings.getInstance().getCurrent());
        mFeedbackManager.performHapticAndAudioFeedback(primaryCode);
    }

    @Override
    public void onReleaseKey(int primaryCode, boolean withSliding) {
    }

    @Override
    public void onCodeInput(int primaryCode, int x, int y, boolean isKeyRepeat) {
        // The codes listed here are handled by the service and never reach InputLogic; the default
        // branch also tells InputLogic whether the current subtype is Korean.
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
                // Coming back from a panel reloads the settings first, so changes made while the
                // panel was shown appear on the letter keyboard.
                loadKeyboard();
                mKeyboardSwitcher.showLetterKeyboard();
                break;
            case CODE_NUMBER_ROW:
                // The layout set is told the keyboard settings changed before loadKeyboard
                // rebuilds, as onCreate does once at start.
                KeyboardLayoutSet.onSettingsKeyboardChanged();
                loadKeyboard();
                mKeyboardSwitcher.showLetterKeyboard();
                break;
            case CODE_NOTES:
            case CODE_SETTINGS:
            case CODE_EMOJI:
            case CODE_CLIPBOARD:
            case CODE_EDITING:
            case CODE_GIF:
            case CODE_THEMES:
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
        // Null text is ignored; onClipboardInput and onItemGifClick type through this same path.
        if (text != null) {
            mInputLogic.onTextInput(text);
        }
    }

    /** Text handed to the keyboard from another thread (app.dispatch.TaskRunnable kind 12), typed as onTextInput types it. */
    public static void typeText(LatinIME ime, String text) {
        // Static, so a caller holding only the service reference can type; it does no more than
        // onTextInput.
        ime.onTextInput(text);
    }

    /** The language key: the next enabled language, else the next subtype of this input method. */
    private void switchToNextSubtype() {
        // Languages enabled in the app come first; the system-wide switch is used only when fewer
        // than two are enabled, because switchToNextEnabledSubtype then returns false.
        if (RichInputMethodManager.getInstance().switchToNextEnabledSubtype()) {
            mInputLogic.finishInput();
            loadKeyboard();
            return;
        }
        // From Android P the service can switch itself; older versions go through
        // InputMethodManager with the input window's token.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            switchToNextInputMethod(true);
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.switchToNextInputMethod(getWindow().getWindow().getAttributes().token, true);
        }
    }

    /** Shows in place of the letter keyboard the panel that createPanel makes for the code. */
    private void showPanelFor(int code) {
        // Null for a code with no panel layout, in which case nothing on screen changes.
        View panel = createPanel(code);
        if (panel != null) {
            mKeyboardSwitcher.showPanel(panel);
            // Shown, the editing panel reads the editor's text again: its keys were off while it was unattached.
            invokePanel(panel, "setInputConnection", new Class<?>[]{RichInputConnection.class}, mInputLogic.mConnection);
            // Loaded once in the window: the settings panel builds its tiles when attached.
            for (String load : new String[]{"initDataNote", "initDataSettings", "initDataTheme", "initData"}) {
                // Every loader name is tried on every panel; a panel runs only the ones its class
                // declares, so a panel declaring several would run each of them.
                invokePanel(panel, load, new Class<?>[0]);
            }
        }
    }

    /**
     * The panel a code opens, inflated from its layout (whose root is the panel's view). Each panel
     * is told this service as its listener (showPanelFor has it load its data once shown); the
     * editing panel also gets the editor's connection.
     */
    protected View createPanel(int code) {
        // Each listed code has its own layout; any other code returns null before anything is
        // inflated.
        int layout;
        switch (code) {
            case CODE_NOTES: layout = R.layout.keyboard_panel_note; break;
            case CODE_SETTINGS: layout = R.layout.keyboard_panel_settings; break;
            case CODE_EMOJI: layout = R.layout.keyboard_panel_emoji; break;
            case CODE_CLIPBOARD: layout = R.layout.keyboard_panel_clipboard; break;
            case CODE_EDITING: layout = R.layout.keyboard_panel_editing; break;
            case CODE_GIF: layout = R.layout.keyboard_panel_gif; break;
            case CODE_THEMES: layout = R.layout.keyboard_panel_theme; break;
            default: return null;
        }
        // The panels' widgets (tabs, switches) need the app's Material theme.
        View panel = LayoutInflater.from(new ContextThemeWrapper(this, R.style.AppTheme)).inflate(layout, null);
        // With the service as their listener, panel actions come back through onCodeInput,
        // onTextInput and the other listener methods here.
        invokePanel(panel, "setKeyboardActionListener", new Class<?>[]{KeyboardActionListener.class}, this);
        invokePanel(panel, "setInputConnection", new Class<?>[]{RichInputConnection.class}, mInputLogic.mConnection);
        return panel;
    }

    /**
     * Calls a public method of a panel when its class has it. The panels share no type, and each
     * names its loader differently; a missing method is skipped.
     */
    private static void invokePanel(View panel, String name, Class<?>[] types, Object... args) {
        Method method;
        try {
            // getMethod finds only public methods, inherited ones included, whose parameter types
            // match exactly.
            method = panel.getClass().getMethod(name, types);
        } catch (NoSuchMethodException e) {
            return;
        }
        try {
            method.invoke(panel, args);
        } catch (ReflectiveOperationException e) {
            // A method that exists but fails, by throwing or by being inaccessible, becomes an
            // unchecked IllegalStateException carrying the method name rather than being skipped.
            throw new IllegalStateException(name, e);
        }
    }

    @Override
    public void onClipboardInput(ClipItemEntity item) {
        // An item with no content types nothing.
        if (item != null && item.content != null) {
            onTextInput(item.content);
        }
    }

    /** A GIF goes to the editor as its address, and into gif_history as the newest one sent. */
    @Override
    public void onItemGifClick(Object media) {
        // Takes either a fresh search result (Media) or a history row sent again; any other object
        // returns before text is typed or a row is written.
        GifHistoryEntity gif = new GifHistoryEntity();
        if (media instanceof Media) {
            Media m = (Media) media;
            // Without an original image the media's own URL is sent and the size falls back to 1
            // by 1.
            Image original = m.getImages() != null ? m.getImages().getOriginal() : null;
            gif.gifId = m.getId();
            gif.gifUrl = original != null ? original.getGifUrl() : m.getUrl();
            gif.width = original != null ? original.getWidth() : 1;
            gif.height = original != null ? original.getHeight() : 1;
        } else if (media instanceof GifHistoryEntity) {
            GifHistoryEntity old = (GifHistoryEntity) media;
            gif.gifId = old.gifId;
            gif.gifUrl = old.gifUrl;
            gif.width = old.width;
            gif.height = old.height;
        } else {
            return;
        }
        onTextInput(gif.gifUrl);
        // A new entity is always built, so a resent history item is inserted again with the
        // current time.
        gif.timestamp = System.currentTimeMillis();
        AppDatabase.getInstance(this).gifHistoryDao().insert(gif);
    }

    private void storePrimaryClip() {
        // Only the first clip item counts, coerced to text; a missing clip, no items or empty text
        // store nothing. Each row is a new entity with id 0 and both flags false.
        ClipData clip = mClipboardManager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return;
        }
        CharSequence text = clip.getItemAt(0).coerceToText(this);
        if (text == null || text.length() == 0) {
            return;
        }
        AppDatabase.getInstance(this).clipItemDao().insert(new ClipItemEntity(0, text.toString(),
                ClipItemType.TEXT.name(), System.currentTimeMillis(), false, false));
        // The clipboard panel reloads when this preference changes.
        Analytics.markUpdated(this, "key_update_data_clipboard");
    }

    /** Moves the cursor or the selection's moving end, and cuts, copies and pastes. */
    @Override
    public void onEditingInput(EditingAction action) {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        // The whole text is rebuilt as before + selection + after, so every position below is an
        // offset into that string; Integer.MAX_VALUE / 2 asks for all the text the editor will
        // give.
        CharSequence before = ic.getTextBeforeCursor(Integer.MAX_VALUE / 2, 0);
        CharSequence selected = ic.getSelectedText(0);
        CharSequence after = ic.getTextAfterCursor(Integer.MAX_VALUE / 2, 0);
        String text = "" + (before != null ? before : "") + (selected != null ? selected : "") + (after != null ? after : "");
        // start and end bound the selection within text. Example: before "ab", selected "cd",
        // after "e" gives text "abcde", start 2, end 4.
        int start = before != null ? before.length() : 0;
        int end = start + (selected != null ? selected.length() : 0);
        // The moving end of a selection is the one away from where it was started.
        int cursor = mSelecting && start == mSelectionAnchor ? end : start;
        // In selection mode with anchor 2 and selection 2..4, cursor is 4, so LEFT moves the
        // moving end to 3 and the selection becomes 2..3; after extending leftwards start differs
        // from the anchor and cursor is start.
        switch (action) {
            case SELECTED:
                // SELECTED anchors selection mode at the current selection start; SELECT and
                // UNSELECT both leave the mode without touching the editor's selection.
                mSelecting = true;
                mSelectionAnchor = start;
                return;
            case SELECT:
            case UNSELECT:
                mSelecting = false;
                return;
            case LEFT:
                // Outside selection mode LEFT collapses a selection to its start or steps one
                // character back, never below 0; RIGHT mirrors this at the end, never past
                // text.length().
                moveTo(ic, mSelecting ? Math.max(0, cursor - 1) : start == end ? Math.max(0, start - 1) : start);
                return;
            case RIGHT:
                moveTo(ic, mSelecting ? Math.min(text.length(), cursor + 1) : start == end ? Math.min(text.length(), end + 1) : end);
                return;
            case UP:
            case DOWN:
                // Vertical moves act on the moving end in selection mode, otherwise on the
                // selection start.
                moveTo(ic, lineMove(text, mSelecting ? cursor : start, action == EditingAction.UP));
                return;
            case HOME:
                moveTo(ic, 0);
                return;
            case END:
                moveTo(ic, text.length());
                return;
            case SELECT_ALL:
                mSelecting = true;
                // Anchor 0 makes later moves shrink or grow the selection from the text's end,
                // since cursor then equals end.
                mSelectionAnchor = 0;
                ic.setSelection(0, text.length());
                return;
            case CUT:
            case COPY:
                // With no selected text nothing is copied; CUT then commits empty text, which
                // replaces the selection in the editor.
                if (selected != null && selected.length() > 0) {
                    mClipboardManager.setPrimaryClip(ClipData.newPlainText(null, selected));
                    if (action == EditingAction.CUT) {
                        ic.commitText("", 1);
                    }
                }
                return;
            case PASTE:
                ClipData clip = mClipboardManager.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    // Pastes only the first clip item, coerced to text, replacing any selection.
                    ic.commitText(clip.getItemAt(0).coerceToText(this), 1);
                }
                return;
            default:
                // DELETE comes with the delete key's own codes, which do the deleting.
        }
    }

    /** The caret to position, or in selection mode the selection's moving end. */
    private void moveTo(InputConnection ic, int position) {
        if (mSelecting) {
            // The anchor stays fixed and the bounds are ordered, so moving past the anchor flips
            // which side of the selection moves.
            ic.setSelection(Math.min(mSelectionAnchor, position), Math.max(mSelectionAnchor, position));
        } else {
            ic.setSelection(position, position);
        }
    }

    /** The position in the line above or below at the same column, or the text's start or end. */
    private static int lineMove(String text, int position, boolean up) {
        // lineStart is one past the newline before position, or 0. Example: text "ab\ncde",
        // position 5: lineStart 3, column 2; UP gives prevStart 0 and min(2, 2) = 2, just after
        // "ab".
        int lineStart = text.lastIndexOf('\n', position - 1) + 1;
        int column = position - lineStart;
        if (up) {
            // On the first line UP goes to the text's start; on the last line DOWN goes to its
            // end.
            if (lineStart == 0) {
                return 0;
            }
            int prevStart = text.lastIndexOf('\n', lineStart - 2) + 1;
            // The column is clamped to the previous line's end (lineStart - 1 is its newline) when
            // that line is shorter.
            return Math.min(prevStart + column, lineStart - 1);
        }
        int nextStart = text.indexOf('\n', position);
        if (nextStart < 0) {
            return text.length();
        }
        nextStart++;
        int nextEnd = text.indexOf('\n', nextStart);
        // Example: text "ab\ncde", position 1 (column 1): nextStart 3, no further newline, so
        // min(3 + 1, 6) = 4, between "c" and "d".
        return Math.min(nextStart + column, nextEnd < 0 ? text.length() : nextEnd);
    }

    private void startAppActivity(String className) {
        // NEW_TASK is needed because a service has no activity task to start into; a missing
        // activity is only logged.
        Intent intent = new Intent().setClassName(getPackageName(), className)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            android.util.Log.w("LatinIME", "no activity " + className);
        }
    }
}
