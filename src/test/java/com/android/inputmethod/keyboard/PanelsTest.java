/*
 * Drives each keyboard panel of a started LatinIME test service whose input connection writes into
 * an EditText on a plain activity, then checks the typed text, the stored rows, the clipboard and
 * what the keyboard shows. setUp links the connection, creates the service, attaches its input
 * view to the activity's layout and starts input; open sends a panel's key code and settle gives
 * the panel real time and looper time before laying it out, so RecyclerView items exist for item
 * and tap to click. tearDown closes and clears the database singleton that the panels used.
 */
package com.android.inputmethod.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiService;
import app.model2.EmojiItem;
import app.pager.SuggestionAdapter;
import app.prefs.PreferenceEditor;
import app.theme.NoteEntity;
import app.theme.ThemeStyle;
import catalogue.CatalogueServer;

import com.android.inputmethod.keyboard.emoji.EmojiCategory;
import com.android.inputmethod.keyboard.note.NoteKeyboardView;
import com.android.inputmethod.keyboard.settings.SettingsKeyboardView;
import com.android.inputmethod.latin.LatinIMETest;
import com.android.inputmethod.latin.settings.Settings;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.locks.LockSupport;

/** Each panel opened by its code in a started LatinIME, acting on an EditText. */
@RunWith(RobolectricTestRunner.class)
public class PanelsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    private Activity activity;
    private EditText editText;
    private LatinIMETest.EditorIME ime;
    private View inputView;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        editText = new EditText(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(editText);
        activity.setContentView(root);
        EditorInfo editorInfo = new EditorInfo();
        ServiceController<LatinIMETest.EditorIME> controller = Robolectric.buildService(LatinIMETest.EditorIME.class);
        ime = controller.get();
        // Commits from the service land in this EditText through its own input connection, which
        // is why text() can check what was typed.
        ime.connection = editText.onCreateInputConnection(editorInfo);
        controller.create();
        inputView = ime.onCreateInputView();
        // The input view is attached to the activity's layout so its views can be found by tag and
        // laid out.
        root.addView(inputView);
        // Input is started before the input view, in the order the system uses.
        ime.onStartInput(editorInfo, false);
        ime.onStartInputView(editorInfo, false);
    }

    @After
    public void tearDown() {
        AppDatabase.getInstance(app).close();
        // Clearing the singleton after close makes the next test open a fresh database.
        AppDatabase.instance = null;
    }

    private View open(int code) {
        // Sends the code as a key press with no coordinates, then returns the panel the switcher
        // now shows.
        ime.onCodeInput(code, -1, -1, false);
        View panel = ime.mKeyboardSwitcher.getPanel();
        settle(panel);
        return panel;
    }

    /** Lets background loads finish, then lays the panel out. */
    private void settle(View panel) {
        // Twenty rounds of 20 ms, about 400 ms of both real time and looper time.
        for (int i = 0; i < 20; i++) {
            LockSupport.parkNanos(20_000_000L); // real time for io threads: SystemClock.sleep only moves Robolectric's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // A fixed 1080 × 900 measure and layout makes the RecyclerViews bind their first items;
        // without it findViewHolderForAdapterPosition returns null.
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1080, 900);
    }

    private View item(View panel, int recyclerId, int position) {
        RecyclerView list = panel.findViewById(recyclerId);
        // Fails with a NullPointerException if that position has not been laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text() {
        return editText.getText().toString();
    }

    private void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // A single event at (1, 1) with its down time set to now and no meta keys.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void clipboardStoresCopiesListsThemTypesThemAndPinsOnLongPress() {
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "copied text"));
        // The app stores the copy in clip_items before setPrimaryClip returns, as the newest row.
        assertEquals("copied text", AppDatabase.getInstance(app).clipItemDao().getAllClips().get(0).content);
        View panel = open(KeyboardActionListener.CODE_CLIPBOARD);
        item(panel, R.id.rv_clipboard, 0).performClick();
        assertEquals("copied text", text());
        // A long press pins the item and shows a toast saying so.
        item(panel, R.id.rv_clipboard, 0).performLongClick();
        assertTrue(AppDatabase.getInstance(app).clipItemDao().getAllClips().get(0).pinned);
        assertEquals("This Item is Pin", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editingKeysMoveSelectCopyPasteAndRepeatWhenHeld() {
        editText.setText("hello");
        editText.setSelection(5);
        View panel = open(KeyboardActionListener.CODE_EDITING);
        // Tells the service the caret moved from 0 to the end, matching the EditText's real
        // selection.
        ime.onUpdateSelection(0, 0, 5, 5, -1, -1);
        panel.findViewById(R.id.edit_move_home).performClick();
        assertEquals(0, editText.getSelectionStart());
        View right = panel.findViewById(R.id.edit_arrow_right);
        touch(right, MotionEvent.ACTION_DOWN);
        touch(right, MotionEvent.ACTION_UP);
        // A short press moves the caret one step.
        assertEquals(1, editText.getSelectionStart());
        touch(right, MotionEvent.ACTION_DOWN);
        // Held for 560 ms of looper time, the key repeats, so the caret ends past position 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(560));
        touch(right, MotionEvent.ACTION_UP);
        assertTrue(editText.getSelectionStart() > 2);
        panel.findViewById(R.id.edit_select_all).performClick();
        // Select all selects the five characters of "hello".
        assertEquals(5, editText.getSelectionEnd() - editText.getSelectionStart());
        ime.onUpdateSelection(5, 5, 0, 5, -1, -1); // the editor reports the selection: the panel is in select mode
        panel.findViewById(R.id.edit_copy).performClick();
        assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        panel.findViewById(R.id.edit_select).performClick(); // out of select mode, so End moves the caret
        panel.findViewById(R.id.edit_move_end).performClick();
        panel.findViewById(R.id.edit_paste).performClick();
        // Pasting the copied "hello" at the end doubles the text.
        assertEquals("hellohello", text());
    }

    @Test
    public void pasteFollowsTheClipboardOnlyWhileItsPanelIsShown() {
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "copied before"));
        View panel = open(KeyboardActionListener.CODE_EDITING);
        View paste = panel.findViewById(R.id.edit_paste);
        // Paste is enabled because the clipboard already holds text.
        assertTrue(paste.isEnabled());
        // Closed, the panel is no longer told of the clipboard's changes.
        ime.onCodeInput(KeyboardActionListener.CODE_ALPHA_FROM_PANEL, -1, -1, false);
        // Disabled by hand, so that any later listener call would visibly turn it back on.
        paste.setEnabled(false);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "copied after"));
        // It stays disabled, showing the closed panel no longer hears clipboard changes.
        assertFalse(paste.isEnabled());
    }

    @Test
    public void notesAreListedAndATapTypesOne() {
        NoteEntity note = new NoteEntity();
        note.setContent("see you at six");
        // Written straight through the notes adapter so the panel lists it when it loads.
        AppDatabase.getInstance(app).shortcutDao().insertAdapter.insert(note);
        View panel = open(KeyboardActionListener.CODE_NOTES);
        item(panel, R.id.recycler_view, 0).performClick();
        assertEquals("see you at six", text());
    }

    @Test
    public void quickSettingsToggleSoundOpenNotesAndTheSettingsScreen() {
        View panel = open(KeyboardActionListener.CODE_SETTINGS);
        // Attached again (the keyboard hidden and shown), the grid keeps its eight tiles.
        ViewGroup parent = (ViewGroup) panel.getParent();
        parent.removeView(panel);
        parent.addView(panel);
        ((SettingsKeyboardView) panel).initDataSettings();
        settle(panel);
        // Eight tiles after being attached again and refilled, not a doubled list.
        assertEquals(8, ((RecyclerView) panel.findViewById(R.id.settings_menu_recycler)).getAdapter().getItemCount());
        item(panel, R.id.settings_menu_recycler, 1).performClick();
        // Tile 1 turns key-press sound off.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("key_sound_press", true));
        item(panel, R.id.settings_menu_recycler, 7).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tile 7 starts the app's activity with the extra naming the settings fragment to show.
        assertEquals("tag_fragment_settings", started.getStringExtra("key_tag_intent"));
        item(panel, R.id.settings_menu_recycler, 4).performClick();
        // Tile 4 replaces the current panel with the notes panel.
        assertTrue(ime.mKeyboardSwitcher.getPanel() instanceof NoteKeyboardView);
    }

    @Test
    public void themesAreListedAndATapMakesOneTheKeyboards() {
        // A gradient theme with iid 77 and two colours, stored before the panel loads its list.
        ThemeStyle theme = new com.google.gson.Gson().fromJson("{\"iid\":77,\"key_theme\":\"red\",\"name\":\"Red\",\"tag\":\"default\","
                + "\"type_background\":\"GRADIENT\",\"background\":\"#ff0000;#0000ff\"}", ThemeStyle.class);
        AppDatabase.getInstance(app).themeDao().insertTheme(theme);
        View panel = open(KeyboardActionListener.CODE_THEMES);
        item(panel, R.id.recyclerview_theme, 2).performClick();
        // The tapped theme becomes the one the settings report, found by its internal id.
        assertEquals(77, Settings.getInstance().getThemeEntity(true).getInternalId());
        assertEquals(View.VISIBLE, ime.mKeyboardSwitcher.getMainKeyboardView().getVisibility());
        // The keyboard is drawn over the picked theme's gradient.
        assertTrue(inputView.getBackground() instanceof android.graphics.drawable.GradientDrawable);
    }

    @Test
    public void anEmojiTappedIsTypedAndGoesFirstAmongRecents() {
        View panel = open(KeyboardActionListener.CODE_EMOJI);
        tap(panel, 2, 0);
        assertEquals("😀", text());
        // The tapped emoji is now the first key of keyboard 0 of a new EmojiCategory, which holds
        // the recents.
        assertEquals("😀", new EmojiCategory(app).getKeyboard(0).getSortedKeys().get(0).getLabel());
    }

    /** Taps the emoji at a position of an emoji page. */
    private void tap(View panel, int page, int position) {
        androidx.viewpager2.widget.ViewPager2 pager = panel.findViewById(R.id.vp_emoji);
        pager.setCurrentItem(page, false);
        settle(panel);
        // The pager's child 0 is its inner RecyclerView, and each page's item view is itself an
        // emoji grid RecyclerView.
        RecyclerView grid = (RecyclerView) ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(page).itemView;
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void theFavouritesOfTheEmojiTabAreTheEmojiPanelsSecondPage() {
        EmojiItem item = new com.google.gson.Gson().fromJson("{\"name\":\"star\",\"contentEmoji\":\"⭐\",\"tag\":\"t\"}", EmojiItem.class);
        // Stored as a favourite before the panel opens, so it appears first on page 1.
        SuggestionAdapter.insertFavourite(app, item);
        tap(open(KeyboardActionListener.CODE_EMOJI), 1, 0);
        assertEquals("⭐", text());
    }

    @Test
    public void eachEntryOpensItsPanelAndTheLettersEntryAndANewInputViewLeadBack() {
        int[] codes = {KeyboardActionListener.CODE_EMOJI, KeyboardActionListener.CODE_GIF, KeyboardActionListener.CODE_CLIPBOARD,
                KeyboardActionListener.CODE_EDITING, KeyboardActionListener.CODE_NOTES, KeyboardActionListener.CODE_THEMES,
                KeyboardActionListener.CODE_SETTINGS};
        for (int code : codes) {
            // Each panel entry is found by a tag holding its key code as a string.
            inputView.findViewWithTag(String.valueOf(code)).performClick();
            assertNotNull(ime.mKeyboardSwitcher.getPanel());
            // While a panel is shown, the main keyboard view is hidden.
            assertEquals(View.GONE, ime.mKeyboardSwitcher.getMainKeyboardView().getVisibility());
            // The letters entry closes the panel and shows the main keyboard again.
            inputView.findViewWithTag(String.valueOf(KeyboardActionListener.CODE_ALPHA_FROM_PANEL)).performClick();
            assertNull(ime.mKeyboardSwitcher.getPanel());
            assertEquals(View.VISIBLE, ime.mKeyboardSwitcher.getMainKeyboardView().getVisibility());
        }
        inputView.findViewWithTag(String.valueOf(KeyboardActionListener.CODE_CLIPBOARD)).performClick();
        ime.onFinishInputView(true);
        // Finishing and starting the input view again with the clipboard panel open also closes
        // the panel.
        ime.onStartInputView(new EditorInfo(), false);
        assertNull(ime.mKeyboardSwitcher.getPanel());
        assertEquals(View.VISIBLE, ime.mKeyboardSwitcher.getMainKeyboardView().getVisibility());
    }

    @Test
    public void gifTopicsLoadFromTheServerAndATappedGifIsTypedAndRemembered() throws Exception {
        CatalogueServer server = new CatalogueServer();
        // Port 0 lets the server pick any free port; baseUrl then gives the address actually used.
        server.start(0);
        try {
            // The app's API client is pointed at the local server through this preference.
            PreferenceEditor.Companion.getInstance(app).putString(ApiService.KEY_BASE_URL, server.baseUrl());
            View panel = open(KeyboardActionListener.CODE_GIF);
            androidx.viewpager2.widget.ViewPager2 pager = panel.findViewById(R.id.vp_gif);
            // Page 1 is a topic page whose GIFs come from the server.
            pager.setCurrentItem(1, false);
            settle(panel);
            ViewGroup page = (ViewGroup) ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;
            RecyclerView gifs = page.findViewById(R.id.rv_gif);
            gifs.findViewHolderForAdapterPosition(0).itemView.performClick();
            assertTrue(text().startsWith(server.baseUrl() + "storage/gifs/"));
            // The typed link is also stored as the most recent GIF in history.
            assertEquals(text(), AppDatabase.getInstance(app).gifHistoryDao().getRecentGifs().get(0).gifUrl);
        } finally {
            // Stops the server even when an assert fails.
            server.stop();
        }
    }
}
