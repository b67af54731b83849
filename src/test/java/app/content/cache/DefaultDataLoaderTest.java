/*
 * Runs DefaultDataLoader's numbered tasks against the Robolectric application and the AppDatabase
 * singleton, checking what each task returns for empty tables, inserted rows, stored preferences
 * and built-in lists. setUp opens the singleton's writable database and tearDown closes it and
 * clears AppDatabase.instance, so every test starts from a new database. The run helper makes a
 * new loader for each call, so calls share only the database, the preferences and the content
 * cache that the background test shows is filled once. The last test drives the loader's apply
 * path with its own ContentCache instead of a Context.
 */
package app.content.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.EntityInsertionAdapter;

import com.google.gson.Gson;
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.model.EffectConfig;
import app.model.ColorGradient;
import app.model2.DictionaryLanguage;
import app.prefs.PreferenceEditor;
import app.response.DictionaryResponse;
import app.theme.EmojiFavouriteEntity;
import app.theme.LanguageEntity;
import app.theme.ShortcutEntity;
import app.ui.StringFlag;
import app.util.RecentQueries;

/** DefaultDataLoader's tasks as the screens and MainActivity's first start call them. */
@RunWith(RobolectricTestRunner.class)
public class DefaultDataLoaderTest {
    private Context context;
    private AppDatabase db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // getInstance returns the shared instance; because tearDown clears it, each test gets a
        // newly built one here.
        db = AppDatabase.getInstance(context);
        // Opened here, so the app's start-up seeder is never still opening it when tearDown closes it
        // (Room's close and an open in progress wait on each other's locks).
        db.getOpenHelper().getWritableDatabase();
    }

    @After
    public void tearDown() {
        db.close();
        // Without clearing the static field, the next test's getInstance would hand back this
        // closed database.
        AppDatabase.instance = null;
    }

    /**
     * Builds a loader for one task number and calls it synchronously on the test thread; the
     * result's type depends on the task, so callers cast it.
     */
    private Object run(int task) {
        return new DefaultDataLoader(context, task).call();
    }

    /**
     * Writes a row through the DAO's Room insertion adapter field directly, with no insert method
     * in between.
     */
    private void addLanguage(String locale, boolean enabled, boolean systemDefault) {
        LanguageEntity language = new LanguageEntity();
        language.locale = locale;
        language.isEnable = enabled;
        language.isSystemDefault = systemDefault;
        ((EntityInsertionAdapter) db.languageDao().insertionAdapter).insert(language);
    }

    @Test
    public void seedingFindsNothingAndTheAppCarriesOn() {
        // Tasks 0 to 3 return kotlin.Unit, so they act only by side effect; with nothing stored
        // each must still complete without throwing.
        for (int task = 0; task <= 3; task++) {
            assertSame(kotlin.Unit.INSTANCE, run(task));
        }
        // Task 5, the shortcut list, gives an empty list rather than null when the table has no
        // rows.
        assertTrue(((List) run(5)).isEmpty());
        // With nothing to seed from, the current theme JSON stays unset and reads back as the
        // default passed here.
        assertEquals("", PreferenceEditor.Companion.getInstance(context).getString("key_current_theme_json", ""));
    }

    @Test
    public void languagesListSystemDefaultThenEnabled() {
        // Three rows cover each case: fr is neither enabled nor default, ko is enabled only, and
        // en_US is the system default only.
        addLanguage("fr", false, false);
        addLanguage("ko", true, false);
        addLanguage("en_US", false, true);
        // without the keyboard among the system's input methods the sync leaves the table alone
        run(9);
        // Task 4 returns all three rows: the system default first, then the enabled one, so fr,
        // which is neither, comes last.
        List languages = (List) run(4);
        assertEquals(3, languages.size());
        assertEquals("en_US", ((LanguageEntity) languages.get(0)).locale);
        assertEquals("ko", ((LanguageEntity) languages.get(1)).locale);
    }

    @Test
    public void shortcutsAndFavouritesListTheirTables() {
        ShortcutEntity shortcut = new ShortcutEntity();
        shortcut.setKey("brb");
        shortcut.setValue("be right back");
        db.styleDao().insertionAdapter.insert(shortcut);
        List shortcuts = (List) run(5);
        // The text stored with setValue is read back through getOutput.
        assertEquals("be right back", ((ShortcutEntity) shortcuts.get(0)).getOutput());
        for (String name : new String[]{"smile", "heart"}) {
            EmojiFavouriteEntity favourite = new EmojiFavouriteEntity();
            favourite.setName(name);
            ((EntityInsertionAdapter) db.noteDao().secondary).insert(favourite);
        }
        // Task 7 lists favourites in insertion order, so index 1 is "heart", the second one
        // written.
        List favourites = (List) run(7);
        assertEquals("heart", ((EmojiFavouriteEntity) favourites.get(1)).name());
    }

    @Test
    public void searchKeywordsWithRecentQueries() {
        // Recent queries are kept as a JSON array string; commit writes synchronously, so the
        // loader reads the new value at once.
        RecentQueries.INSTANCE.preferences.edit().putString("KEY_JSON_RECENT", "[\"neon cat\"]").commit();
        // With one recent query the list is an enabled StringFlag, the query as a plain String, a
        // StringFlag holding a resource string, then one entry per item of a resource string
        // array: 3 plus the array's length.
        List items = (List) run(6);
        assertTrue(((StringFlag) items.get(0)).enabled);
        assertEquals("neon cat", items.get(1));
        assertEquals(context.getString(2132083465), ((StringFlag) items.get(2)).value);
        assertEquals(3 + context.getResources().getStringArray(2130903069).length, items.size());
        // With no recent queries, the first element is the flag holding that resource string, so
        // the leading enabled flag and the queries are both dropped.
        RecentQueries.INSTANCE.preferences.edit().putString("KEY_JSON_RECENT", "").commit();
        assertTrue(((StringFlag) ((List) run(6)).get(0)).value.equals(context.getString(2132083465)));
    }

    @Test
    public void ledEffectsAndBackgrounds() {
        // Task 10 builds ten EffectConfig entries, and the first is named "Effect 1".
        List effects = (List) run(10);
        assertEquals(10, effects.size());
        assertEquals("Effect 1", ((EffectConfig) effects.get(0)).name);
        // Task -1 returns a mixed list: index 1 is the Integer 0 and index 3 is a ColorGradient of
        // type 2.
        List backgrounds = (List) run(-1);
        assertEquals(0, backgrounds.get(1));
        assertEquals(2, ((ColorGradient) backgrounds.get(3)).type);
        // filled once: the cache's own list comes back
        assertSame(backgrounds, run(-1));
    }

    @Test
    public void dictionaryMapperKeysByLocaleAndCaches() {
        DictionaryLanguage korean = new Gson().fromJson("{\"locale\":\"ko\",\"isDictionary\":1}", DictionaryLanguage.class);
        ArrayList items = new ArrayList();
        items.add(korean);
        ContentCache cache = new ContentCache();
        // The loader made with a cache and task 0 works as a mapper: apply keys the response's
        // items by locale and also stores them in the cache's dictionaryLanguages.
        Map map = (Map) new DefaultDataLoader(cache, 0).apply(new DictionaryResponse(items));
        assertSame(korean, map.get("ko"));
        assertSame(korean, cache.dictionaryLanguages.get("ko"));
    }
}
