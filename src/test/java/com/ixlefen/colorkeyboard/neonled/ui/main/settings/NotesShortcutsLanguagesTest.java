/*
 * Robolectric tests for the notes, text shortcuts and languages screens, each started as a full
 * activity. setUp swaps RxJava's io and computation schedulers and the Android main-thread
 * scheduler for trampoline, so database work finishes on the test thread before any assertion.
 * tearDown resets the schedulers and drops the AppDatabase singleton. Rows are inserted directly
 * through the DAOs' Room insertion adapters, dialogs are taken from ShadowDialog.getLatestDialog,
 * and the language tests first register the keyboard's input method with the shadow
 * InputMethodManager. One test serves a dictionary from a local CatalogueServer and restores a
 * real computation scheduler for that load.
 */
package com.ixlefen.colorkeyboard.neonled.ui.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIMETest;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.language.LanguageActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.note.NoteActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.shortcut.ShortcutActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.api.ApiService;
import app.content.cache.ThemeConstants;
import app.menu.ItemClickListener;
import app.model2.DictionaryLanguage;
import app.prefs.PreferenceEditor;
import app.theme.LanguageEntity;
import app.theme.NoteEntity;
import app.theme.ShortcutEntity;
import catalogue.CatalogueServer;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The notes, text shortcuts and languages screens, started as the settings rows start them. */
@RunWith(RobolectricTestRunner.class)
public class NotesShortcutsLanguagesTest {
    private Context context;
    private AppDatabase db;

    @Before
    public void setUp() {
        // Trampoline runs each scheduled task at once on the calling thread, so queries started
        // during setup are done when setup returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        context = RuntimeEnvironment.getApplication();
        db = AppDatabase.getInstance(context);
    }

    @After
    public void tearDown() {
        // Restores the real schedulers so later test classes are not affected.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        db.close();
        // The next setUp then builds a new database, so rows never carry over between tests.
        AppDatabase.instance = null;
    }

    /**
     * Notes are written through shortcutDao().insertAdapter, with an explicit iid.
     */
    private void addNote(String text, int iid) {
        NoteEntity note = new NoteEntity();
        note.setContent(text);
        note.setIid(iid);
        db.shortcutDao().insertAdapter.insert(note);
    }

    private List<NoteEntity> notes() {
        // Reads the stored notes back through ContentCache, independent of the activity's own
        // list.
        return app.content.cache.ContentCache.loadNotes(context);
    }

    private AlertDialog dialog() {
        // Returns null when no dialog has been shown yet, which the polling loop below relies on.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Typing into the field and then tapping btn_save mirrors the user. Idling runs the list
     * refresh and dismissal posted after the save.
     */
    private void save(AlertDialog dialog, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
        dialog.findViewById(R.id.btn_save).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void notesListShowsTblNote() {
        addNote("first", 0);
        addNote("second", 1);
        NoteActivity activity = Robolectric.buildActivity(NoteActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_note);
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows keep their stored order, so the second note inserted is at index 1.
        assertEquals("second", activity.notes.get(1).getContent());
    }

    @Test
    public void addButtonStoresNewNote() {
        NoteActivity activity = Robolectric.buildActivity(NoteActivity.class).setup().get();
        activity.findViewById(R.id.add_button).performClick();
        save(dialog(), R.id.edit_note, "buy milk");
        assertEquals("buy milk", notes().get(0).getContent());
        assertEquals(1, activity.notes.size());
        // A successful save adds the note to the database and to the list, then closes the dialog.
        assertFalse(dialog().isShowing());
    }

    @Test
    public void emptyNoteSavesNothingAndKeepsDialogOpen() {
        NoteActivity activity = Robolectric.buildActivity(NoteActivity.class).setup().get();
        activity.findViewById(R.id.add_button).performClick();
        save(dialog(), R.id.edit_note, "");
        // Empty text is refused: nothing is stored and the dialog stays open for another try.
        assertTrue(notes().isEmpty());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void tapEditsNote() {
        addNote("old", 0);
        NoteActivity activity = Robolectric.buildActivity(NoteActivity.class).setup().get();
        // Tapping a row opens the dialog for that note, so saving replaces its content rather than
        // adding a row.
        activity.onClickItemNote(activity.notes.get(0), 0);
        save(dialog(), R.id.edit_note, "new");
        assertEquals("new", notes().get(0).getContent());
    }

    @Test
    public void noteMenuCopiesAndDeletes() {
        addNote("keep me", 0);
        NoteActivity activity = Robolectric.buildActivity(NoteActivity.class).setup().get();
        NoteEntity note = activity.notes.get(0);
        // The last argument is 0 for notes and 1 for shortcuts. The action_edit_shortcut item
        // copies the text to the clipboard, as the next assertion checks.
        new ItemClickListener(activity, note, 0).onMenuItemClick(new RoboMenuItem(R.id.action_edit_shortcut));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("keep me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        new ItemClickListener(activity, note, 0).onMenuItemClick(new RoboMenuItem(R.id.action_delete_shortcut));
        // Delete removes the note from both the database and the activity's list.
        assertTrue(notes().isEmpty());
        assertTrue(activity.notes.isEmpty());
    }

    @Test
    public void backLeavesNotes() {
        NoteActivity activity = Robolectric.buildActivity(NoteActivity.class).setup().get();
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
    }

    private ShortcutEntity addShortcut(String key, String value) {
        ShortcutEntity shortcut = new ShortcutEntity();
        shortcut.setKey(key);
        shortcut.setValue(value);
        // Shortcuts go in through styleDao().insertionAdapter.
        db.styleDao().insertionAdapter.insert(shortcut);
        return shortcut;
    }

    @Test
    public void shortcutsListAddEditAndDuplicate() {
        addShortcut("brb", "be right back");
        ShortcutActivity activity = Robolectric.buildActivity(ShortcutActivity.class).setup().get();
        assertEquals(1, activity.adapter.getItemCount());
        activity.findViewById(R.id.add_button).performClick();
        AlertDialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.edit_shortcut_key)).setText("omw");
        save(dialog, R.id.edit_shortcut_value, "on my way");
        // findShortcuts returns every row for a key, so a length of 1 shows the key was stored
        // once.
        assertEquals(1, db.styleDao().findShortcuts("omw").length);
        assertEquals(2, activity.shortcuts.size());
        // the same key again is refused with the code's message
        activity.findViewById(R.id.add_button).performClick();
        dialog = dialog();
        ((EditText) dialog.findViewById(R.id.edit_shortcut_key)).setText("omw");
        save(dialog, R.id.edit_shortcut_value, "other");
        // A second "omw" is refused with a toast, and the dialog stays open.
        assertEquals(context.getString(R.string.shortcut_already_exists), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // edit
        activity.onClickItemShortcut(activity.shortcuts.get(0), 0);
        save(dialog(), R.id.edit_shortcut_value, "back soon");
        // The text given as the value is read back as the shortcut's output.
        assertEquals("back soon", db.styleDao().findShortcuts("brb")[0].getOutput());
        // an edit onto another row's key is refused the same way
        ShadowToast.reset();
        activity.onClickItemShortcut(activity.shortcuts.get(0), 0);
        dialog = dialog();
        ((EditText) dialog.findViewById(R.id.edit_shortcut_key)).setText("omw");
        save(dialog, R.id.edit_shortcut_value, "back soon");
        assertEquals(context.getString(R.string.shortcut_already_exists), ShadowToast.getTextOfLatestToast());
        // Renaming "brb" to an existing key is refused too, and "omw" still has one row.
        assertEquals(1, db.styleDao().findShortcuts("omw").length);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void shortcutMenuCopiesAndDeletes() {
        addShortcut("ty", "thank you");
        ShortcutActivity activity = Robolectric.buildActivity(ShortcutActivity.class).setup().get();
        ShortcutEntity shortcut = activity.shortcuts.get(0);
        // For shortcuts, the copy item puts the value, not the key, on the clipboard.
        new ItemClickListener(activity, shortcut, 1).onMenuItemClick(new RoboMenuItem(R.id.action_edit_shortcut));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("thank you", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        new ItemClickListener(activity, shortcut, 1).onMenuItemClick(new RoboMenuItem(R.id.action_delete_shortcut));
        assertEquals(0, db.styleDao().findShortcuts("ty").length);
    }

    private void addLanguage(String locale, String name, boolean enabled) {
        LanguageEntity language = new LanguageEntity();
        language.locale = locale;
        language.displayName = name;
        language.isEnable = enabled;
        ((androidx.room.EntityInsertionAdapter) db.languageDao().insertionAdapter).insert(language);
    }

    /** The keyboard's input method as the system lists it, read from its res/xml/method.xml. */
    private void listKeyboard() {
        // GET_META_DATA is needed so that InputMethodInfo can read the method XML named in the
        // service's meta-data. get(0) throws if this package declares no input method service.
        ResolveInfo service = context.getPackageManager().queryIntentServices(
                new Intent("android.view.InputMethod").setPackage(context.getPackageName()), PackageManager.GET_META_DATA).get(0);
        try {
            // The InputMethodInfo constructor declares XML and IO exceptions. Any failure is
            // rethrown as an AssertionError so the test fails.
            shadowOf(context.getSystemService(InputMethodManager.class)).setInputMethodInfoList(
                    Collections.singletonList(new InputMethodInfo(context, service)));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A row as drawn now (the list laid out again, as the screen is before a tap). */
    private android.view.View row(RecyclerView list, int position) {
        // measure(0, 0) measures with UNSPECIFIED specs, and layout then places the rows in
        // 480x800. A position that is not laid out gives a null holder and a NullPointerException.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String rowName(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_language)).getText().toString();
    }

    @Test
    public void languagesListTapAndSwitch() {
        listKeyboard();
        addLanguage("en_US", "", true);
        ActivityController<LanguageActivity> controller = Robolectric.buildActivity(LanguageActivity.class).setup();
        LanguageActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The row's name comes from the locale even though the stored name is blank. A Korean row
        // appears without being inserted.
        assertEquals("English (United States)", rowName(list, 0));
        assertEquals("Korean", rowName(list, 1));
        // the system-language switch starts on (the default) and is stored when changed
        assertTrue(activity.switchChecked);
        activity.findViewById(R.id.rgb_switch).performClick();
        // The switch starts on and is stored as false under key_use_system_language once tapped.
        assertFalse(activity.getShared().getBoolean("key_use_system_language", true));
        // row taps turn Korean on and English off, and system-language mode off
        row(list, 1).performClick();
        row(list, 0).performClick();
        // Taps toggle rows: Korean turns on, English turns off, and choosing a language turns
        // system-language mode off.
        assertTrue(activity.languageEntities.get(1).isEnable);
        assertFalse(activity.languageEntities.get(0).isEnable);
        assertFalse(activity.switchChecked);
        // the arrow goes back; the keyboard then starts in Korean, the one language turned on
        activity.findViewById(R.id.back_button).performClick();
        assertTrue(activity.isFinishing());
        // Pausing stores the choices, as leavingSavesLanguages shows, so the keyboard service
        // built next reads Korean as the only enabled language.
        controller.pause();
        LatinIMETest.EditorIME ime = Robolectric.buildService(LatinIMETest.EditorIME.class).create().get();
        ime.onCreateInputView();
        ime.onStartInputView(new EditorInfo(), false);
        // The 'r' key carrying a Korean letter label shows the Korean layout was loaded.
        assertEquals("ㄱ", ime.mKeyboardSwitcher.getKeyboard().getKey('r').getLabel());
    }

    @Test
    public void leavingSavesLanguages() {
        addLanguage("ko", "Korean", false);
        ActivityController<LanguageActivity> controller =
                Robolectric.buildActivity(LanguageActivity.class).setup();
        // Only the in-memory entity is changed, so the stored row can change only through the
        // pause that follows.
        controller.get().languageEntities.get(0).isEnable = true;
        controller.pause();
        assertTrue(db.languageDao().queryLanguages()[0].isEnable);
    }

    @Test
    public void dictionaryOfferedOnOpenIsDownloadedAndRecorded() throws Exception {
        CatalogueServer server = new CatalogueServer();
        // Port 0 lets the server take any free port. Its base URL is stored so the app's API calls
        // go to it.
        server.start(0);
        PreferenceEditor.Companion.getInstance(context).putString(ApiService.KEY_BASE_URL, server.baseUrl());
        listKeyboard();
        // the dictionary list comes off the main thread, as in the app
        RxJavaPlugins.setComputationSchedulerHandler(null);
        try {
            LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
            // Polls up to 100 × 50 ms = 5 s for the offer dialog, idling the main looper each time
            // so the background result is delivered.
            for (int i = 0; i < 100 && dialog() == null; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            dialog().findViewById(R.id.btn_dialog_confirm).performClick();
            ShadowLooper.idleMainLooper();
            // The dictionary name is recorded on the second language row, and the file is written
            // under files/dictionaries.
            assertEquals("main_ko.dict", db.languageDao().queryLanguages()[1].nameDictionary);
            assertTrue(new File(activity.getFilesDir(), "dictionaries/main_ko.dict").length() > 0);
        } finally {
            server.stop();
            // The dictionary list is cached in the ThemeConstants singleton, so it is cleared here
            // or later tests would see it.
            ThemeConstants.INSTANCE.dictionaryLanguages.clear();
        }
    }

    @Test
    public void dictionaryDownloadOfferedOnTurningOnAndFailureSaid() {
        addLanguage("ko", "Korean", false);
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        DictionaryLanguage korean = new com.google.gson.Gson().fromJson(
                "{\"locale\":\"ko\",\"isDictionary\":1,\"keyDownload\":\"dict/ko.dict\"}", DictionaryLanguage.class);
        HashMap<String, DictionaryLanguage> map = new HashMap<>();
        map.put("ko", korean);
        activity.setLanguageMap(map);
        // Attaches the map to the rows without any network call.
        activity.refreshLanguageItems();
        // turning the language on offers its dictionary
        row(activity.findViewById(R.id.recycler_view), 0).performClick();
        AlertDialog dialog = dialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.common_download),
                ((TextView) dialog.findViewById(R.id.btn_dialog_confirm)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_confirm).performClick();
        ShadowLooper.idleMainLooper();
        // With no catalogue server configured in this test, the download fails. A toast says so,
        // and the row's dictionary name is left starting with the download label.
        assertEquals(context.getString(R.string.dictionary_download_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.languageEntities.get(0).nameDictionary.startsWith(context.getString(R.string.download)));
    }
}
