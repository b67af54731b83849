/*
 * Exercises each Room table of AppDatabase through its DAOs and Room adapter fields, the
 * ClipboardCleanupWorker run by WorkManager, and the default clipboard texts seeded on first
 * start. App.onCreate seeds four guide clips on a background thread, so setUp polls for them, and
 * several tests count them among the clip rows. tearDown closes the database, clears its singleton
 * and nulls WorkManagerImpl's static instances through reflection, so the next test builds both
 * again for its own application. The count helper runs raw single-value SQL to check rows that no
 * DAO method returns.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.preference.PreferenceManager;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import app.database.dao.LanguageDao;
import app.database.dao.RecaptchaClientProvider;
import app.database.dao.ShortcutStyleDao;
import app.database.dao.ThemeReportStore;
import app.database.dao.ViewBindingHolder;
import app.init.DefaultTextSeeder;
import app.theme.ClipItemEntity;
import app.theme.EmojiFavouriteEntity;
import app.theme.GifHistoryEntity;
import app.theme.LanguageEntity;
import app.theme.NoteEntity;
import app.theme.ShortcutEntity;
import app.theme.StyleEntity;
import app.theme.ThemeStyle;

import com.ixlefen.colorkeyboard.neonled.App;
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;
import com.ixlefen.colorkeyboard.neonled.keyboard.utils.ClipboardCleanupWorker;

import dao.ClipItemDao;
import dao.GifHistoryDao;

import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The app's tables through its DAOs, the clipboard cleanup worker and the first-start texts. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private App app;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        db = AppDatabase.getDatabase(app);
        // App.onCreate seeds the default texts in the background on first start: wait for them.
        for (int i = 0; i < 200 && guideCount() < 4; i++) {
            Thread.sleep(20);
        }
    }

    @After
    public void tearDown() throws Exception {
        db.close();
        AppDatabase.instance = null;
        // Both static fields are cleared so that WorkManager.getInstance in a later test builds a
        // new instance rather than reusing this one, which is bound to this test's application and
        // database.
        for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * Expects a query yielding one row whose first column is an integer, such as COUNT(*);
     * try-with-resources closes the cursor even when an assert fails.
     */
    private int count(String sql, Object... args) {
        try (Cursor c = db.query(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private int guideCount() {
        // Guide rows are the seeded default texts, so this reaches 4 once seeding has finished.
        return count("SELECT COUNT(*) FROM clip_items WHERE guide = 1");
    }

    @Test
    public void oneDatabaseInEveryForm() {
        // All three accessors must return the very same object, not just equal databases.
        assertTrue(db == AppDatabase.getInstance(app));
        assertTrue(db == AppDatabase.Companion.getInstance(app));
        assertTrue(db == AppDatabase.companion.getDatabase(app));
    }

    @Test
    public void firstStartFillsClipboardWithDefaultTexts() {
        List<ClipItemEntity> clips = db.clipItemDao().getAllClips();
        assertEquals(4, clips.size());
        // A seeded text is stored as a guide row with the "TEXT" mime type.
        assertTrue(clips.stream().anyMatch(c -> c.content.equals("Hello!") && c.guide && "TEXT".equals(c.mimeType)));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("key_default_clip_texts_seeded", false));
        // A later start seeds nothing again.
        DefaultTextSeeder.seedOnFirstStart(app);
        assertEquals(4, guideCount());
    }

    @Test
    public void themesStoreChangeListRemove() {
        ThemeReportStore themes = db.themeDao();
        // On an empty table the latest theme is null, not an exception.
        assertNull(themes.getLatestTheme());
        ThemeStyle theme = new ThemeStyle();
        theme.setInternalId(5);
        theme.setName("Neon");
        // The tag holds a comma-separated list; searching "default" finds the row and "sport"
        // finds none.
        theme.setTag("default,led");
        theme.setKeyTheme("neon");
        themes.insertTheme(theme);
        ThemeStyle stored = themes.getLatestTheme();
        assertEquals("Neon", stored.getName());
        stored.setName("Neon 2");
        ((EntityDeletionOrUpdateAdapter) themes.manager).handle(stored);
        assertEquals("Neon 2", themes.getThemeByKey("neon").getName());
        assertEquals(1, themes.searchThemesByTag("default").length);
        assertEquals(0, themes.searchThemesByTag("sport").length);
        ((EntityDeletionOrUpdateAdapter) themes.sender).handle(stored);
        assertNull(themes.getThemeByKey("neon"));
    }

    @Test
    public void languagesStoreChangeListRemove() {
        LanguageDao languages = db.languageDao();
        LanguageEntity en = new LanguageEntity();
        en.name = "English";
        en.locale = "en_US";
        LanguageEntity ko = new LanguageEntity();
        ko.name = "Korean";
        ko.locale = "ko";
        ko.isSystemDefault = true;
        ((EntityInsertionAdapter) languages.insertionAdapter).insert(new LanguageEntity[] {en, ko});
        LanguageEntity[] rows = languages.queryLanguages();
        // ko, the system default, comes first even though it was inserted second.
        assertEquals("Korean", rows[0].name);
        rows[1].isEnable = true;
        ((EntityDeletionOrUpdateAdapter) languages.updateAdapter).handle(rows[1]);
        // The updated row stays at index 1, so the enabled flag does not move it ahead of the
        // system default.
        assertTrue(languages.queryLanguages()[1].isEnable);
        ((EntityDeletionOrUpdateAdapter) languages.deleteAdapter).handle(rows[0]);
        assertEquals(1, languages.queryLanguages().length);
        ((SharedSQLiteStatement) languages.clearStatement).acquire().executeUpdateDelete();
        assertEquals(0, languages.queryLanguages().length);
    }

    @Test
    public void notesStoreChangeListRemove() {
        // Notes live in tbl_note and are reached through shortcutDao().
        RecaptchaClientProvider notes = db.shortcutDao();
        NoteEntity note = new NoteEntity();
        note.setIid(1);
        note.setContent("Buy milk");
        long id = notes.insertAdapter.insertAndReturnId(note);
        // The generated id is put back on the entity; update and delete match rows by that key, so
        // without it neither would touch the stored row.
        note.setId((int) id);
        note.setContent("Buy bread");
        notes.updateAdapter.handle(note);
        assertEquals(1, count("SELECT COUNT(*) FROM tbl_note WHERE content = ?", "Buy bread"));
        notes.deleteAdapter.handle(note);
        assertEquals(0, count("SELECT COUNT(*) FROM tbl_note"));
    }

    @Test
    public void shortcutsStoreChangeFindRemove() {
        ShortcutStyleDao shortcuts = db.styleDao();
        ShortcutEntity brb = new ShortcutEntity();
        brb.setShortcut("brb");
        brb.setReplaceText("be right back");
        brb.setId((int) shortcuts.insertionAdapter.insertAndReturnId(brb));
        // "BRB" finds the row stored as "brb", so the lookup ignores case.
        assertEquals(1, shortcuts.findShortcuts("BRB").length);
        brb.setReplaceText("be right back!");
        shortcuts.updateAdapter.handle(brb);
        assertEquals("be right back!", shortcuts.findShortcuts("brb")[0].getReplaceText());
        shortcuts.deleteAdapter.handle(brb);
        assertEquals(0, shortcuts.findShortcuts("brb").length);
    }

    @Test
    public void keyStylesStoreLatestClear() {
        // Key styles are reached through emojiFavouriteDao().
        ShortcutStyleDao styles = db.emojiFavouriteDao();
        for (int iid = 1; iid <= 2; iid++) {
            StyleEntity style = new StyleEntity();
            style.setIid(iid);
            style.setKeyStyle("style" + iid);
            style.setPremium(iid == 2);
            styles.insertStyle(style);
        }
        StyleEntity latest = styles.findLatestStyle();
        // The latest style is the one inserted last, iid 2, which is also the premium one.
        assertEquals("style2", latest.getKeyStyle());
        assertTrue(latest.isPremium());
        styles.deleteAll();
        // After deleteAll nothing is left, so the lookup gives null.
        assertNull(styles.findLatestStyle());
    }

    @Test
    public void emojiFavouritesStoreChangeRemove() {
        // Emoji favourites are reached through noteDao(): secondary inserts, quaternary updates,
        // and senary is a shared statement keyed by id.
        ViewBindingHolder emojis = db.noteDao();
        EmojiFavouriteEntity smile = new EmojiFavouriteEntity();
        smile.setName("smile");
        smile.setContentEmoji(":)");
        // The generated id is kept so the update and the delete by id below match the stored row.
        smile.setId((int) ((EntityInsertionAdapter) emojis.secondary).insertAndReturnId(smile));
        smile.setNumFavourite(3);
        ((EntityDeletionOrUpdateAdapter) emojis.quaternary).handle(smile);
        assertEquals(1, count("SELECT COUNT(*) FROM tbl_emoji_favourite WHERE numFavourite = 3"));
        androidx.sqlite.db.SupportSQLiteStatement byId = ((SharedSQLiteStatement) emojis.senary).acquire();
        byId.bindLong(1, smile.id());
        // The statement's single bound argument is the id, and exactly one row is deleted.
        assertEquals(1, byId.executeUpdateDelete());
    }

    @Test
    public void clipItemsStorePinListRemove() {
        ClipItemDao clips = db.clipItemDao();
        // The fifth argument is the pinned flag and the sixth the guide flag; the timestamp a
        // second ahead of now makes this row the one returned first, ahead of the four seeded
        // texts.
        ClipItemEntity clip = new ClipItemEntity(0, "copied", "TEXT", System.currentTimeMillis() + 1000, false, false);
        clips.insert(clip);
        ClipItemEntity stored = clips.getAllClips().get(0);
        assertEquals("copied", stored.content);
        stored.pinned = true;
        clips.entityAdapter.handle(stored);
        assertTrue(clips.getAllClips().get(0).pinned);
        clips.deletionAdapter.handle(stored);
        // Only the four seeded texts remain once the copied clip is deleted.
        assertEquals(4, clips.getAllClips().size());
    }

    @Test
    public void gifHistoryStoreChangeList() {
        GifHistoryDao gifs = db.gifHistoryDao();
        GifHistoryEntity gif = new GifHistoryEntity();
        gif.gifId = "g1";
        gif.gifUrl = "http://127.0.0.1/g1.gif";
        gif.timestamp = 1;
        gifs.insert(gif);
        GifHistoryEntity stored = gifs.getRecentGifs().get(0);
        stored.width = 200;
        gifs.updateAdapter.handle(stored);
        assertEquals(200, gifs.getRecentGifs().get(0).width);
    }

    @Test
    public void cleanupWorkerRemovesOldUnpinnedClips() throws Exception {
        ClipItemDao clips = db.clipItemDao();
        // Two hours before now.
        long old = System.currentTimeMillis() - 2 * 3600000L;
        clips.insert(new ClipItemEntity(0, "old", "TEXT", old, false, false));
        // Same age but a different mime type, to show the cleanup removes old unpinned rows
        // whatever their type.
        clips.insert(new ClipItemEntity(0, "old untyped", "text/plain", old, false, false));
        clips.insert(new ClipItemEntity(0, "old pinned", "TEXT", old, true, false));
        clips.insert(new ClipItemEntity(0, "new", "TEXT", System.currentTimeMillis(), false, false));
        WorkManager workManager = WorkManager.getInstance(app);
        OneTimeWorkRequest request = OneTimeWorkRequest.from(ClipboardCleanupWorker.class);
        workManager.enqueue(request);
        UUID id = request.getId();
        WorkInfo info = null;
        // Waits at most 300 × 20 ms; idling the main looper lets WorkManager's main-thread steps
        // run, and getWorkInfoById(...).get() blocks until the current state is known.
        for (int i = 0; i < 300 && (info == null || !info.getState().isFinished()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            info = workManager.getWorkInfoById(id).get();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        // Both old unpinned rows are gone, whatever their mime type.
        assertEquals(0, count("SELECT COUNT(*) FROM clip_items WHERE content LIKE 'old%' AND pinned = 0"));
        // Only the pinned old row and the new row remain among the non-guide rows.
        assertEquals(2, count("SELECT COUNT(*) FROM clip_items WHERE guide = 0"));
        // The worker records a time under this key, so it reads above the default 0 after a run.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getLong("key_update_data_clipboard", 0) > 0);
    }
}
