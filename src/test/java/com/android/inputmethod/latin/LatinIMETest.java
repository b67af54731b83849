/*
 * Drives the input method service under Robolectric against a real EditText. setUp puts the
 * application's audio service in place, wires the EditText's input connection into an EditorIME,
 * runs the service's create and input-start callbacks in the order the system uses, and lays out
 * the keyboard view so its keys can take touches. Each test then sends touches through tap, which
 * finds keys by code on whatever keyboard is shown at that moment. It checks the editor's text,
 * the recorded sounds or the vibrator. Preferences go to the default shared preferences, and some
 * tests send control codes straight to onCodeInput so the keyboard is rebuilt before further taps.
 */
package com.android.inputmethod.latin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.utils.AdditionalSubtypeUtils;
import com.ixlefen.colorkeyboard.neonled.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowSoundPool;

import app.theme.ThemeStyle;

import java.util.ArrayList;
import java.util.List;

/** LatinIME on an EditText: keys tapped on its keyboard view edit the text. */
@RunWith(RobolectricTestRunner.class)
public class LatinIMETest {
    /** Robolectric hands the service no editor connection: this one is the EditText's. */
    public static class EditorIME extends LatinIME {
        /**
         * Assigned before the service is created; left null, getCurrentInputConnection returns
         * null, which keysWithoutAnEditorChangeNothing uses to stand for having no editor.
         */
        public InputConnection connection;

        @Override
        public InputConnection getCurrentInputConnection() {
            return connection;
        }
    }

    /**
     * Records the effect type of each playSoundEffect call in call order and plays nothing, so
     * tests can check which key-press sound each key chose.
     */
    static class RecordingAudioManager extends AudioManager {
        final List<Integer> played = new ArrayList<>();

        RecordingAudioManager(Context context) {
            super(context);
        }

        @Override
        public void playSoundEffect(int effectType, float volume) {
            played.add(effectType);
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Built once per test instance and placed on the application context in setUp, before the
     * service exists.
     */
    private final RecordingAudioManager audio = new RecordingAudioManager(app);
    private EditText editText;
    private EditorInfo editorInfo;
    private EditorIME ime;

    @Before
    public void setUp() {
        ShadowContextImpl context = Shadow.extract(((android.app.Application) app).getBaseContext());
        // Must come before controller.create(), so that whatever the service fetches for
        // AUDIO_SERVICE is this recorder; placed after it, the service could hold the platform
        // manager and the recorder would stay empty.
        context.setSystemService(Context.AUDIO_SERVICE, audio);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        editText = new EditText(activity);
        activity.setContentView(editText);
        editorInfo = new EditorInfo();
        InputConnection connection = editText.onCreateInputConnection(editorInfo);
        ServiceController<EditorIME> controller = Robolectric.buildService(EditorIME.class);
        ime = controller.get();
        // Set between get() and create() so any code run during creation that asks for the input
        // connection already sees the editor's.
        ime.connection = connection;
        controller.create();
        // Input view first, then onStartInput, then onStartInputView, as the system orders them;
        // the keyboard shown depends on the EditorInfo given here.
        View inputView = ime.onCreateInputView();
        ime.onStartInput(editorInfo, false);
        ime.onStartInputView(editorInfo, false);
        // Exactly 1080 px wide with unbounded height, then laid out at its measured size, so the
        // keyboard view has real bounds to take the touches sent by tap.
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        inputView.layout(0, 0, inputView.getMeasuredWidth(), inputView.getMeasuredHeight());
    }

    /**
     * For each code, finds the key on the current keyboard, failing with "no key <code>" if it is
     * absent. It then sends an ACTION_DOWN and an ACTION_UP at the centre of the key's hit box
     * with one timestamp, a zero-length tap; tap('a', 'b') sends four events.
     */
    private void tap(int... codes) {
        MainKeyboardView view = ime.mKeyboardSwitcher.getMainKeyboardView();
        for (int code : codes) {
            // Looked up again for every code, so a shift or language switch earlier in the same
            // call changes which key a later code finds.
            Key key = view.getKeyboard().getKey(code);
            assertNotNull("no key " + code, key);
            Rect box = key.getHitBox();
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, box.exactCenterX(), box.exactCenterY(), 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, box.exactCenterX(), box.exactCenterY(), 0));
        }
    }

    private String text() {
        return editText.getText().toString();
    }

    private void setPref(String key, boolean value) {
        // commit() writes synchronously, so the new value is already stored when the next key or
        // control code is handled.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, value).commit();
    }

    @Test
    public void typingLettersPutsThemInTheEditor() {
        tap('h', 'i', ' ', 'y', 'o', 'u', '.');
        assertEquals("hi you.", text());
    }

    @Test
    public void deleteRemovesTheCharacterBeforeTheCursor() {
        tap('a', 'b', 'c', KeyboardActionListener.CODE_DELETE);
        assertEquals("ab", text());
        tap(KeyboardActionListener.CODE_DELETE, KeyboardActionListener.CODE_DELETE, KeyboardActionListener.CODE_DELETE);
        assertEquals("", text());
    }

    @Test
    public void shiftCapitalisesTheNextLetterOnly() {
        tap(KeyboardActionListener.CODE_SHIFT, 'a', 'b');
        assertEquals("Ab", text());
        // Two shifts in a row leave caps on for both following letters, unlike the single shift
        // above, which reverted after 'A'.
        tap(KeyboardActionListener.CODE_SHIFT, KeyboardActionListener.CODE_SHIFT, 'c', 'd');
        assertEquals("AbCD", text());
    }

    @Test
    public void numberRowFollowsItsPreference() {
        // The default layout has no key for '1', so tap('1') would fail here.
        assertNull(ime.mKeyboardSwitcher.getKeyboard().getKey('1'));
        setPref("key_show_number_row", true);
        // Sending the number-row code after writing the preference makes the keyboard follow it;
        // taps of '1' and '2' then find keys.
        ime.onCodeInput(KeyboardActionListener.CODE_NUMBER_ROW, -1, -1, false);
        tap('1', '2');
        assertEquals("12", text());
        setPref("key_show_number_row", false);
        ime.onCodeInput(KeyboardActionListener.CODE_NUMBER_ROW, -1, -1, false);
        assertNull(ime.mKeyboardSwitcher.getKeyboard().getKey('1'));
    }

    @Test
    public void koreanSubtypeComposesHangulAndBackspaceTakesItApartJamoByJamo() {
        // The "ko:qwerty" subtype keeps the qwerty key codes but gives them jamo: code 'r' is
        // labelled ㄱ. Tapping r, k, s builds one syllable, and each delete strips its last jamo:
        // 간, then 가, then ㄱ, then nothing.
        ime.onCurrentInputMethodSubtypeChanged(AdditionalSubtypeUtils.createAdditionalSubtype("ko:qwerty"));
        assertEquals("ㄱ", ime.mKeyboardSwitcher.getKeyboard().getKey('r').getLabel());
        tap('r', 'k', 's');
        assertEquals("간", text());
        tap(KeyboardActionListener.CODE_DELETE);
        assertEquals("가", text());
        tap(KeyboardActionListener.CODE_DELETE);
        assertEquals("ㄱ", text());
        tap(KeyboardActionListener.CODE_DELETE);
        assertEquals("", text());
        // A space ends the syllable in progress, so r, k after it start the new syllable 가.
        tap('d', 'k', 'e', 'k', ' ', 'r', 'k');
        assertEquals("아다 가", text());
        // Shift before 'r' turns ㄱ into ㄲ, so r, k give 까 and not a second 가.
        tap(KeyboardActionListener.CODE_SHIFT, 'r', 'k');
        assertEquals("아다 가까", text());
    }

    @Test
    public void languageKeyMovesBetweenTheLanguagesTurnedOn() {
        // as the languages screen leaves them: English and Korean on, the system language not used
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("key_use_system_language", false)
                .putString("key_enabled_languages", "en_US,ko").commit();
        // Each switch moves to the next enabled language and wraps: 'r' types r in English, ㄱ in
        // Korean, then r again back in English.
        tap('r', KeyboardActionListener.CODE_LANGUAGE_SWITCH, 'r', KeyboardActionListener.CODE_LANGUAGE_SWITCH, 'r');
        assertEquals("rㄱr", text());
    }

    @Test
    public void keySoundAndVibrationFollowTheirPreferences() {
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        setPref("key_sound_press", false);
        setPref("key_vibrate_press", false);
        tap('a');
        // With both preferences off, a tap records no sound and no vibration.
        assertTrue(audio.played.isEmpty());
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        setPref("key_sound_press", true);
        setPref("key_vibrate_press", true);
        tap('a', KeyboardActionListener.CODE_DELETE);
        // Each key picks its own effect, in tap order: the standard click for 'a', the delete
        // sound for delete.
        assertEquals(List.of(AudioManager.FX_KEYPRESS_STANDARD, AudioManager.FX_KEYPRESS_DELETE), audio.played);
        assertEquals(20, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void aThemesKeySoundPlaysInsteadOfTheClick() {
        setPref("key_sound_press", true);
        ThemeStyle theme = Settings.getInstance().getThemeEntityDefault();
        // The theme's sound is only read once the theme is set back on Settings, as the next line
        // does.
        theme.setSound("bubble");
        Settings.getInstance().setThemeEntity(theme);
        tap('a');
        ShadowSoundPool pool = Shadow.extract(AudioAndHapticFeedbackManager.getInstance().mSoundPool);
        // The first tap comes before the pool reports the bubble sound loaded; the test then marks
        // it loaded and taps again.
        pool.notifyResourceLoaded(R.raw.bubble, true);
        tap('b');
        // Both taps are counted as bubble playbacks, and the recorder stays empty, so the theme
        // sound takes the place of the click.
        assertEquals(2, pool.getResourcePlaybacks(R.raw.bubble).size());
        assertTrue(audio.played.isEmpty());
    }

    @Test
    public void aPanelTakesTheKeyboardsPlaceUntilBackToLetters() {
        View panel = new View(app);
        // Showing a panel hides the main keyboard view (GONE) rather than removing it.
        ime.mKeyboardSwitcher.showPanel(panel);
        assertEquals(View.GONE, ime.mKeyboardSwitcher.getMainKeyboardView().getVisibility());
        // This code detaches the panel from its parent and makes the keyboard view visible again.
        ime.onCodeInput(KeyboardActionListener.CODE_ALPHA_FROM_PANEL, -2, -2, false);
        assertNull(panel.getParent());
        assertEquals(View.VISIBLE, ime.mKeyboardSwitcher.getMainKeyboardView().getVisibility());
    }

    @Test
    public void keysWithoutAnEditorChangeNothing() {
        // With no connection, letters, delete, enter and onTextInput all run without throwing and
        // leave the editor empty.
        ime.connection = null;
        tap('a', KeyboardActionListener.CODE_DELETE, KeyboardActionListener.CODE_ENTER);
        ime.onTextInput("note");
        assertEquals("", text());
    }
}
