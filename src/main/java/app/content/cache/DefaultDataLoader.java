/*
 * Runs one background job chosen at construction: built with a Context, call() switches on taskId;
 * built with a ContentCache, apply() maps a DictionaryResponse. Cases 0 to 3 read a bundled asset
 * through the shared AppContainer, decode it with Analytics.decodeAsset and parse it with Gson.
 * Each then runs a DAO update or deleteAll step and inserts the parsed rows. Case 9 rebuilds the
 * language table from the input method's subtypes, while the remaining cases build lists for
 * screens from Room queries, preferences or resources. The database work goes through Room's
 * main-thread guard, so call() must be run off the main thread. apply() does not read taskId.
 */
package app.content.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodSubtype;

import androidx.core.content.ContextCompat;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.AppContainer;
import app.prefs.PreferenceEditor;
import app.database.dao.LanguageDao;
import app.database.dao.RecaptchaClientProvider;
import app.database.dao.ShortcutStyleDao;
import app.database.dao.ThemeReportStore;
import app.database.dao.ViewBindingHolder;
import app.model.ColorGradient;
import app.model2.DictionaryLanguage;
import app.response.DictionaryResponse;
import app.model.EffectConfig;
import app.theme.EmojiFavouriteEntity;
import app.theme.LanguageEntity;
import app.theme.NoteEntity;
import app.theme.ShortcutEntity;
import app.theme.StyleEntity;
import app.theme.ThemeStyle;
import app.ui.StringFlag;
import app.util.Analytics;
import app.style.LedStyleType;
import app.util.RecentQueries;
import app.util.RecentQueriesTypeToken;

import com.android.inputmethod.latin.utils.AdditionalSubtypeUtils;
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlefen.colorkeyboard.neonled.R;

import io.reactivex.rxjava3.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Background job whose work is chosen by {@code taskId}: seeding the database from
 * bundled assets or loading lists for the keyboard screens.
 */
public final class DefaultDataLoader implements Callable, Function {
    /**
     * Selects the branch of call(): the values 0 to 10 each have a case, and any other value takes
     * the default branch.
     */
    public final int taskId;
    /**
     * Set only by the Context constructor. Every branch of call(), including seedThemeData, reads
     * it for database, asset or resource access.
     */
    public final Context context;
    /** The mapper's cache (the ContentCache constructor only). */
    public final ContentCache cache;

    /**
     * The job is meant for call(). cache is left null because no branch of call() reads this
     * field; the default branch uses ThemeConstants.INSTANCE instead.
     */
    public DefaultDataLoader(Context context, int taskId) {
        this.taskId = taskId;
        this.context = context;
        this.cache = null;
    }

    /**
     * A mapper of a catalogue response (RxJava map). Kind 0: the dictionaries, keyed by locale,
     * kept in the cache's dictionaryLanguages and handed on as a new map.
     */
    public DefaultDataLoader(ContentCache cache, int taskId) {
        this.taskId = taskId;
        // apply() reads only the cache and the response, so no Context is kept.
        this.context = null;
        this.cache = cache;
    }

    @Override
    public final Object apply(Object response) {
        // Later items with the same normalized locale overwrite earlier ones, so the map holds the
        // last language for each key.
        HashMap byLocale = new HashMap();
        for (Object item : ((DictionaryResponse) response).getItems()) {
            DictionaryLanguage language = (DictionaryLanguage) item;
            // A null locale becomes the empty string, so every language without a locale shares
            // one key and only the last of them survives.
            String locale = language.getLocale() == null ? "" : language.getLocale();
            // Hyphens become underscores: "pt-BR" and "pt_BR" both end up under the key "pt_BR".
            byLocale.put(locale.replace('-', '_'), language);
        }
        // Clearing before putAll replaces the cache's contents rather than merging them, so a
        // locale missing from this response is dropped from the cache.
        cache.dictionaryLanguages.clear();
        cache.dictionaryLanguages.putAll(byLocale);
        // The returned map is a different object from the cache's map, though both hold the same
        // language objects. Adding or removing keys in one does not change the other.
        return byLocale;
    }

    /**
     * Replaces the stored themes with the bundled ones and, when no current theme is cached yet,
     * stores the selected theme as JSON in the preferences.
     */
    private final void seedThemeData() {
        Context context = this.context;
        // AppContainer.instance is created lazily by whichever loader needs it first, and every
        // later branch reuses it.
        if (AppContainer.instance == null) {
            AppContainer.instance = new AppContainer(context);
        }
        // The asset is stored encoded; decodeAsset turns it into the JSON array text that Gson
        // parses on the next lines.
        String encoded = AppContainer.instance.readAssetFile("text/eth.txt");
        String json = Analytics.decodeAsset(context, encoded);
        ArrayList themes = new ArrayList<>();
        // Parsing to an array and copying into an ArrayList lets the rows be turned back into a
        // typed array for the insertion adapter below.
        Object parsed = new Gson().fromJson(json, ThemeStyle[].class);
        CollectionsKt.addAll(themes, (Object[]) parsed);
        ThemeReportStore themeDao = AppDatabase.companion.getDatabase(context).themeDao();
        // The DAO's database and prepared statement are driven directly here rather than through
        // DAO methods. The update step and the insert therefore run as two separate transactions.
        RoomDatabase db = (RoomDatabase) themeDao.__db;
        // Room's guard throws when called on the main thread unless main-thread queries are
        // allowed, so this method must run inside a background call().
        db.assertNotMainThread();
        SharedSQLiteStatement clearStatement = (SharedSQLiteStatement) themeDao.__preparedStmtOfChangeEmojiFavourite;
        // A SharedSQLiteStatement is reused across callers. Every acquire must be matched by
        // release, which the finally block does even when the update throws.
        SupportSQLiteStatement statement = clearStatement.acquire();
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the update back.
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            clearStatement.release(statement);
        }
        // toArray with a zero-length ThemeStyle array yields a correctly typed array sized to the
        // list; for example, 12 parsed themes give a length-12 array.
        ThemeStyle[] themeArray = (ThemeStyle[]) themes.toArray(new ThemeStyle[0]);
        // copyOf keeps the same length and elements, so the insert receives all parsed themes as
        // its varargs.
        ThemeStyle[] themeCopy = Arrays.copyOf(themeArray, themeArray.length);
        db.assertNotMainThread();
        // The insert has its own transaction. If it fails, only the insert is rolled back, and the
        // table stays as the committed update step left it.
        db.beginTransaction();
        try {
            ((EntityInsertionAdapter) themeDao.__insertionAdapterOfTheme).insert(themeCopy);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        PreferenceEditor preferences = PreferenceEditor.Companion.getInstance(context);
        // The lookup runs only when no current-theme JSON is stored (missing or empty), so seeding
        // never replaces an existing current theme.
        if (preferences.getString("key_current_theme_json", "").length() == 0) {
            // Falls back to iid 1 when no current iid has been saved.
            int themeIid = preferences.getInt("key_current_theme_iid", 1);
            ThemeReportStore currentThemeDao = AppDatabase.companion.getDatabase(context).themeDao();
            // The query is acquired with one bind slot, filled by bindLong below. It is pooled,
            // hence query.release() in the finally block.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_theme WHERE iid = ?", 1);
            query.bindLong(1, themeIid);
            RoomDatabase queryDb = (RoomDatabase) currentThemeDao.__db;
            queryDb.assertNotMainThread();
            // The cursor comes straight from DBUtil.query with no copying and no cancellation
            // signal, so it must be closed in the finally block.
            Cursor cursor = DBUtil.query(queryDb, query, false, null);
            ThemeStyle theme;
            try {
                // Each column index is resolved once by name. getColumnIndexOrThrow throws if a
                // column is absent, so a schema missing any of these columns fails here before a
                // theme is half-built.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int iidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "iid");
                int onlineIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_online");
                int keyThemeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_theme");
                int isInstallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_install");
                int isLocalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_local");
                int fontLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "font_label");
                int styleKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "style_key");
                int styleLedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "style_led");
                int styleIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "style_id");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
                int thumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_thumbnail");
                int typeBackgroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type_background");
                int backgroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background");
                int typeBackgroundKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type_background_key");
                int isFunctionKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_function_key");
                int typeFunBackgroundKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type_fun_background_key");
                int funBackgroundKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fun_background_key");
                int typeFunLabelKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type_fun_label_key");
                int funLabelKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fun_label_key");
                int backgroundKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background_key");
                int blurIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blur");
                int colorDegreeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color_degree");
                int colorSpeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color_speed");
                int colorSpaceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color_space");
                int colorOpacityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color_opacity");
                int effectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "effect");
                int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
                int soundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sound");
                int typeLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type_label");
                int bgEmojiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bg_emoji");
                int bgOpacityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bg_opacity");
                int bgScaleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bg_scale");
                int speedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
                int spaceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "space");
                // Only the first matching row is read. With no row, theme stays null and the
                // preference is left untouched.
                if (cursor.moveToFirst()) {
                    theme = new ThemeStyle();
                    // Text columns are checked with isNull so SQL NULL becomes Java null; numeric
                    // columns are read directly.
                    theme.setThemeId(cursor.getInt(idIndex));
                    theme.setInternalId(cursor.getInt(iidIndex));
                    theme.setOnlineId(cursor.isNull(onlineIdIndex) ? null : cursor.getString(onlineIdIndex));
                    theme.setKeyTheme(cursor.isNull(keyThemeIndex) ? null : cursor.getString(keyThemeIndex));
                    // Booleans are stored as integers, and any non-zero value reads as true.
                    theme.setInstalled(cursor.getInt(isInstallIndex) != 0);
                    theme.setLocal(cursor.getInt(isLocalIndex) != 0);
                    theme.setFontLabel(cursor.isNull(fontLabelIndex) ? null : cursor.getString(fontLabelIndex));
                    theme.setStyleKey(cursor.isNull(styleKeyIndex) ? null : cursor.getString(styleKeyIndex));
                    theme.setStyleLed(cursor.isNull(styleLedIndex) ? null : cursor.getString(styleLedIndex));
                    theme.setStyleId(cursor.getInt(styleIdIndex));
                    theme.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                    theme.setTag(cursor.isNull(tagIndex) ? null : cursor.getString(tagIndex));
                    theme.setThumbnailImage(cursor.isNull(thumbnailIndex) ? null : cursor.getString(thumbnailIndex));
                    theme.setBackgroundTypeName(cursor.isNull(typeBackgroundIndex) ? null : cursor.getString(typeBackgroundIndex));
                    theme.setBackground(cursor.isNull(backgroundIndex) ? null : cursor.getString(backgroundIndex));
                    theme.setBackgroundKeyTypeName(cursor.isNull(typeBackgroundKeyIndex) ? null : cursor.getString(typeBackgroundKeyIndex));
                    theme.setFunctionKey(cursor.getInt(isFunctionKeyIndex) != 0);
                    theme.setFunBackgroundKeyTypeName(cursor.isNull(typeFunBackgroundKeyIndex) ? null : cursor.getString(typeFunBackgroundKeyIndex));
                    theme.setFunBackgroundKey(cursor.isNull(funBackgroundKeyIndex) ? null : cursor.getString(funBackgroundKeyIndex));
                    theme.setFunLabelKeyTypeName(cursor.isNull(typeFunLabelKeyIndex) ? null : cursor.getString(typeFunLabelKeyIndex));
                    theme.setFunLabelKey(cursor.isNull(funLabelKeyIndex) ? null : cursor.getString(funLabelKeyIndex));
                    theme.setBackgroundKey(cursor.isNull(backgroundKeyIndex) ? null : cursor.getString(backgroundKeyIndex));
                    theme.setBlur(cursor.getInt(blurIndex));
                    theme.setColorDegree(cursor.getFloat(colorDegreeIndex));
                    theme.setColorSpeed(cursor.getInt(colorSpeedIndex));
                    theme.setColorSpace(cursor.getInt(colorSpaceIndex));
                    theme.setColorOpacity(cursor.getInt(colorOpacityIndex));
                    theme.setEffect(cursor.isNull(effectIndex) ? null : cursor.getString(effectIndex));
                    theme.setIcon(cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex));
                    theme.setLabel(cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex));
                    theme.setSound(cursor.isNull(soundIndex) ? null : cursor.getString(soundIndex));
                    theme.setLabelTypeName(cursor.isNull(typeLabelIndex) ? null : cursor.getString(typeLabelIndex));
                    theme.setBgEmoji(cursor.isNull(bgEmojiIndex) ? null : cursor.getString(bgEmojiIndex));
                    theme.setBgOpacity(cursor.isNull(bgOpacityIndex) ? null : cursor.getString(bgOpacityIndex));
                    theme.setBgScale(cursor.isNull(bgScaleIndex) ? null : cursor.getString(bgScaleIndex));
                    theme.setSpeed(cursor.isNull(speedIndex) ? null : cursor.getString(speedIndex));
                    theme.setSpace(cursor.isNull(spaceIndex) ? null : cursor.getString(spaceIndex));
                } else {
                    // A missing iid (for example, a saved iid that the seeded data lacks) leads
                    // here, and no JSON is written.
                    theme = null;
                }
            } finally {
                // Closing the cursor and releasing the pooled query happen even when mapping a
                // column throws.
                cursor.close();
                query.release();
            }
            if (theme != null) {
                // A fresh Gson serializes the whole ThemeStyle, so the stored JSON carries every
                // field set above.
                String themeJson = new Gson().toJson(theme);
                preferences.putString("key_current_theme_json", themeJson);
            }
        }
    }

    @Override
    public final Object call() {
        // Seeding branches return Kotlin's Unit so that every branch of call() yields an Object,
        // as Callable requires.
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        // Each case returns directly, so no case falls through into the next.
        switch (taskId) {
            case 0:
                {
                    // Same lazy creation of the shared AppContainer as in seedThemeData; whichever
                    // branch runs first builds it.
                    if (AppContainer.instance == null) {
                        AppContainer.instance = new AppContainer(context);
                    }
                    String encoded = AppContainer.instance.readAssetFile("text/ent.txt");
                    String json = Analytics.decodeAsset(context, encoded);
                    ArrayList notes = new ArrayList<>();
                    Object parsed = new Gson().fromJson(json, NoteEntity[].class);
                    CollectionsKt.addAll(notes, (Object[]) parsed);
                    // Notes go through the DAO returned by shortcutDao(). Its delete-all statement
                    // and note insertion adapter are driven directly, with the same acquire,
                    // transaction and release pairing as the theme seeding.
                    RecaptchaClientProvider noteDao = AppDatabase.companion.getDatabase(context).shortcutDao();
                    ((RoomDatabase) noteDao.__db).assertNotMainThread();
                    // The statement must be released in the finally block so the shared statement
                    // can be reused; the transaction rolls back if the update throws.
                    SupportSQLiteStatement statement = ((SharedSQLiteStatement) noteDao.__preparedStmtOfDeleteAll).acquire();
                    ((RoomDatabase) noteDao.__db).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((RoomDatabase) noteDao.__db).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) noteDao.__db).endTransaction();
                        ((SharedSQLiteStatement) noteDao.__preparedStmtOfDeleteAll).release(statement);
                    }
                    // The typed array and its same-length copy are passed to the insertion adapter
                    // as varargs. An empty asset array gives an empty insert.
                    NoteEntity[] noteArray = (NoteEntity[]) notes.toArray(new NoteEntity[0]);
                    NoteEntity[] noteCopy = Arrays.copyOf(noteArray, noteArray.length);
                    ((RoomDatabase) noteDao.__db).assertNotMainThread();
                    ((RoomDatabase) noteDao.__db).beginTransaction();
                    // The insert runs in a second transaction, so a failed insert leaves the table
                    // as the first transaction committed it.
                    try {
                        ((EntityInsertionAdapter) noteDao.__insertionAdapterOfNote).insert(noteCopy);
                        ((RoomDatabase) noteDao.__db).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) noteDao.__db).endTransaction();
                    }
                    return unit;
                }
            case 1:
                {
                    if (AppContainer.instance == null) {
                        AppContainer.instance = new AppContainer(context);
                    }
                    String encoded = AppContainer.instance.readAssetFile("text/esc.txt");
                    String json = Analytics.decodeAsset(context, encoded);
                    ArrayList shortcuts = new ArrayList<>();
                    Object parsed = new Gson().fromJson(json, ShortcutEntity[].class);
                    CollectionsKt.addAll(shortcuts, (Object[]) parsed);
                    // Shortcuts use the DAO from styleDao(). Its deleteAll method runs first, and
                    // then the insertion adapter is driven inside a transaction opened here.
                    ShortcutStyleDao shortcutDao = (ShortcutStyleDao) AppDatabase.companion.getDatabase(context).styleDao();
                    // deleteAll runs before the insert and outside the insert's transaction.
                    shortcutDao.deleteAll();
                    ShortcutEntity[] shortcutArray = (ShortcutEntity[]) shortcuts.toArray(new ShortcutEntity[0]);
                    ShortcutEntity[] shortcutCopy = Arrays.copyOf(shortcutArray, shortcutArray.length);
                    RoomDatabase db = shortcutDao.__db;
                    db.assertNotMainThread();
                    db.beginTransaction();
                    try {
                        shortcutDao.__insertionAdapter.insert(shortcutCopy);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return unit;
                }
            case 2:
                {
                    if (AppContainer.instance == null) {
                        AppContainer.instance = new AppContainer(context);
                    }
                    String encoded = AppContainer.instance.readAssetFile("text/est.txt");
                    String json = Analytics.decodeAsset(context, encoded);
                    ArrayList styles = new ArrayList<>();
                    Object parsed = new Gson().fromJson(json, StyleEntity[].class);
                    CollectionsKt.addAll(styles, (Object[]) parsed);
                    // Styles take the same DAO type from emojiFavouriteDao() and follow the same
                    // deleteAll-then-insert order as case 1.
                    ShortcutStyleDao styleDao = AppDatabase.companion.getDatabase(context).emojiFavouriteDao();
                    styleDao.deleteAll();
                    StyleEntity[] styleArray = (StyleEntity[]) styles.toArray(new StyleEntity[0]);
                    StyleEntity[] styleCopy = Arrays.copyOf(styleArray, styleArray.length);
                    RoomDatabase db = styleDao.__db;
                    db.assertNotMainThread();
                    db.beginTransaction();
                    try {
                        styleDao.__insertionAdapter.insert(styleCopy);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return unit;
                }
            case 3:
                // Theme seeding also updates the current-theme preference, so it has its own
                // method.
                seedThemeData();
                return unit;
            case 4:
                // The DAO returns an array, and ArraysKt.toList wraps its elements in a List for
                // the caller.
                return ArraysKt.toList(AppDatabase.companion.getDatabase(context).languageDao().queryLanguages());
            case 5:
                {
                    ArrayList shortcuts = new ArrayList<>();
                    ShortcutStyleDao shortcutDao = (ShortcutStyleDao) AppDatabase.companion.getDatabase(context).styleDao();
                    // The query has no bind arguments, hence the size of 0.
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_shortcut", 0);
                    RoomDatabase db = shortcutDao.__db;
                    db.assertNotMainThread();
                    Cursor cursor = DBUtil.query(db, query, false, null);
                    ShortcutEntity[] rows;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int shortcutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortcut");
                        int replaceTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "replace_text");
                        // The array is sized from getCount before iterating. moveToNext starts
                        // before the first row, so with 3 rows the positions 0, 1 and 2 are filled
                        // in order.
                        rows = new ShortcutEntity[cursor.getCount()];
                        int position = 0;
                        while (cursor.moveToNext()) {
                            ShortcutEntity shortcut = new ShortcutEntity();
                            shortcut.setId(cursor.getInt(idIndex));
                            shortcut.setShortcut(cursor.isNull(shortcutIndex) ? null : cursor.getString(shortcutIndex));
                            shortcut.setReplaceText(cursor.isNull(replaceTextIndex) ? null : cursor.getString(replaceTextIndex));
                            rows[position] = shortcut;
                            position++;
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    // The rows are copied into an ArrayList so the caller gets a resizable list.
                    CollectionsKt.addAll(shortcuts, rows);
                    return shortcuts;
                }
            case 6:
                {
                    ArrayList items = new ArrayList<>();
                    RecentQueries recentQueries = RecentQueries.INSTANCE;
                    SharedPreferences preferences = recentQueries.preferences;
                    ArrayList recent;
                    // Only a stored, non-empty JSON string is parsed. Otherwise recent stays null,
                    // the recent section is skipped, and RecentQueries.recentList is left
                    // unchanged.
                    if (preferences.getString("KEY_JSON_RECENT", null) != null
                            && !Intrinsics.areEqual(preferences.getString("KEY_JSON_RECENT", null), "")) {
                        String json = preferences.getString("KEY_JSON_RECENT", null);
                        // The token supplies the full generic Type so that Gson can build the
                        // typed list, not just a raw one.
                        RecentQueriesTypeToken token = new RecentQueriesTypeToken();
                        Gson gson = new Gson();
                        Type type = token.type;
                        Object parsed = gson.fromJson(json, TypeToken.get(type));
                        recent = (ArrayList) parsed;
                        // As a side effect, the parsed list is also kept in
                        // RecentQueries.recentList.
                        recentQueries.recentList = recent;
                    } else {
                        recent = null;
                    }
                    // With recent queries a and b and keywords k1 and k2, the result is:
                    // recent-searches header (flag true), a, b, keywords header (flag false), k1,
                    // k2. With no recent queries, it starts at the keywords header.
                    if (recent != null && !recent.isEmpty()) {
                        String recentTitle = context.getString(R.string.str_recent_searches);
                        items.add(new StringFlag(recentTitle, true));
                        items.addAll(recent);
                    }
                    String title = context.getString(R.string.str_search_keywords);
                    items.add(new StringFlag(title, false));
                    // The keywords come from a string-array resource and are appended after their
                    // header as plain strings.
                    String[] stringArray = context.getResources().getStringArray(R.array.search_keywords);
                    CollectionsKt.addAll(items, stringArray);
                    return items;
                }
            case 7:
                {
                    ArrayList favourites = new ArrayList<>();
                    ViewBindingHolder favouriteDao = AppDatabase.companion.getDatabase(context).noteDao();
                    // The query has no bind arguments. Rows come back in ascending id order, and
                    // the array keeps that order.
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_emoji_favourite ORDER BY id ASC", 0);
                    RoomDatabase db = (RoomDatabase) favouriteDao.__db;
                    db.assertNotMainThread();
                    Cursor cursor = DBUtil.query(db, query, false, null);
                    EmojiFavouriteEntity[] rows;
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int contentEmojiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentEmoji");
                        int numFavouriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "numFavourite");
                        int tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
                        int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                        // The array is sized from the row count, and each moveToNext step fills
                        // the next slot starting at 0.
                        rows = new EmojiFavouriteEntity[cursor.getCount()];
                        int position = 0;
                        while (cursor.moveToNext()) {
                            EmojiFavouriteEntity favourite = new EmojiFavouriteEntity();
                            favourite.setId(cursor.getInt(idIndex));
                            favourite.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                            favourite.setContentEmoji(cursor.isNull(contentEmojiIndex) ? null : cursor.getString(contentEmojiIndex));
                            favourite.setNumFavourite(cursor.getInt(numFavouriteIndex));
                            favourite.setTag(cursor.isNull(tagIndex) ? null : cursor.getString(tagIndex));
                            // The favourite flag is stored as an integer, and any non-zero value
                            // reads as true.
                            favourite.setFavorite(cursor.getInt(isFavoriteIndex) != 0);
                            rows[position] = favourite;
                            position++;
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    CollectionsKt.addAll(favourites, rows);
                    return favourites;
                }
            case 8:
                // Note loading is delegated to ContentCache.loadNotes with this job's context.
                return ContentCache.loadNotes(context);
            case 9:
                {
                    // When Analytics.findInputMethod returns null, nothing is read or written and
                    // the branch just returns Unit.
                    InputMethodInfo info = Analytics.findInputMethod(context);
                    if (info != null) {
                        LanguageDao languageDao = AppDatabase.companion.getDatabase(context).languageDao();
                        // Stored rows qualify if they are enabled or have a non-empty dictionary
                        // name. In SQL, a NULL name_dictionary fails the <> '' test, so such a row
                        // is loaded only if it is enabled.
                        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_language WHERE name_dictionary <> '' OR  is_enable = 1", 0);
                        RoomDatabase db = (RoomDatabase) languageDao.__db;
                        db.assertNotMainThread();
                        Cursor cursor = DBUtil.query(db, query, false, null);
                        LanguageEntity[] storedLanguages;
                        int count;
                        try {
                            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                            int localeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "locale");
                            int displayNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "display_name");
                            int isEnableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_enable");
                            int isSystemDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_system_default");
                            int iconIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_id");
                            int iconNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon_name");
                            int modeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
                            int extraValuesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extra_values");
                            int preferSubtypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prefer_subtype");
                            int nameDictionaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name_dictionary");
                            // count bounds the matching loop below, so only stored rows actually
                            // mapped are compared.
                            count = cursor.getCount();
                            storedLanguages = new LanguageEntity[count];
                            int position = 0;
                            while (cursor.moveToNext()) {
                                LanguageEntity language = new LanguageEntity();
                                language.id = cursor.getInt(idIndex);
                                language.name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                                language.locale = cursor.isNull(localeIndex) ? null : cursor.getString(localeIndex);
                                language.displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                                language.isEnable = cursor.getInt(isEnableIndex) != 0;
                                language.isSystemDefault = cursor.getInt(isSystemDefaultIndex) != 0;
                                language.iconId = cursor.getInt(iconIdIndex);
                                language.iconName = cursor.isNull(iconNameIndex) ? null : cursor.getString(iconNameIndex);
                                language.mode = cursor.isNull(modeIndex) ? null : cursor.getString(modeIndex);
                                language.extraValues = cursor.isNull(extraValuesIndex) ? null : cursor.getString(extraValuesIndex);
                                language.preferSubtype = cursor.isNull(preferSubtypeIndex) ? null : cursor.getString(preferSubtypeIndex);
                                language.setNameDictionary(cursor.isNull(nameDictionaryIndex) ? null : cursor.getString(nameDictionaryIndex));
                                storedLanguages[position] = language;
                                position++;
                            }
                        } finally {
                            cursor.close();
                            query.release();
                        }
                        ArrayList seenKeys = new ArrayList<>();
                        ArrayList languages = new ArrayList<>();
                        int subtypeCount = info.getSubtypeCount();
                        // Subtypes are visited in the input method's order, so for a duplicated
                        // key the earliest subtype wins.
                        for (int i = 0; i < subtypeCount; i++) {
                            InputMethodSubtype subtypeAt = info.getSubtypeAt(i);
                            // The key from the original subtype drives de-duplication; an empty
                            // key skips the subtype entirely.
                            String key = Analytics.getSubtypeKey(subtypeAt);
                            // The subtype is rebuilt from its preference string, and all of the
                            // entry's fields are taken from the rebuilt subtype.
                            InputMethodSubtype subtype = AdditionalSubtypeUtils.createAdditionalSubtype(AdditionalSubtypeUtils.getPrefSubtype(subtypeAt));
                            // Only the first subtype for each key becomes a language entry
                            if (key.length() != 0 && !seenKeys.contains(key)) {
                                seenKeys.add(key);
                                LanguageEntity language = new LanguageEntity();
                                language.displayName = subtype.getDisplayName(context, context.getPackageName(), context.getApplicationInfo())
                                        .toString();
                                // The list shows a language under its name.
                                language.name = language.displayName;
                                // The locale is the key of the rebuilt subtype, and it is what
                                // gets compared with stored locales below.
                                language.locale = Analytics.getSubtypeKey(subtype);
                                // The entry defaults to disabled with no dictionary; a stored row
                                // with the same locale overrides both below.
                                language.isEnable = false;
                                language.mode = subtype.getMode();
                                language.iconId = subtype.getIconResId();
                                language.extraValues = subtype.getExtraValue();
                                language.preferSubtype = AdditionalSubtypeUtils.getPrefSubtype(subtype);
                                // Keep the enabled state and dictionary of an already stored language
                                for (int j = 0; j < count; j++) {
                                    LanguageEntity stored = storedLanguages[j];
                                    if (Intrinsics.areEqual(language.locale, stored.locale)) {
                                        language.isEnable = stored.isEnable;
                                        language.setNameDictionary(stored.nameDictionary);
                                    }
                                }
                                languages.add(language);
                            }
                        }
                        // The list is passed to Analytics.updateLanguages before sorting, so that
                        // call sees it in subtype order.
                        Analytics.updateLanguages(languages, true);
                        // An empty list skips both the update step and the insert, so a lookup
                        // yielding no usable subtypes leaves the stored languages as they were.
                        if (!languages.isEmpty()) {
                            // The list is sorted twice: first by display name, then by enabled
                            // state. Kotlin's sortWith is stable, so within each enabled group the
                            // entries keep their name order.
                            LanguageComparator byDisplayName = LanguageComparator.BY_DISPLAY_NAME;
                            CollectionsKt.sortWith(languages, new FunctionComparator(byDisplayName, 1));
                            LanguageComparator byEnabled = LanguageComparator.BY_ENABLED;
                            CollectionsKt.sortWith(languages, new FunctionComparator(byEnabled, 2));
                            db.assertNotMainThread();
                            // As in the theme seeding, the shared statement runs in its own
                            // transaction before the insert and is released in finally.
                            SharedSQLiteStatement clearStatement = (SharedSQLiteStatement) languageDao.__preparedStmtOfChangeEmojiFavourite;
                            SupportSQLiteStatement statement = clearStatement.acquire();
                            db.beginTransaction();
                            try {
                                statement.executeUpdateDelete();
                                db.setTransactionSuccessful();
                            } finally {
                                db.endTransaction();
                                clearStatement.release(statement);
                            }
                            LanguageEntity[] languageArray = (LanguageEntity[]) languages.toArray(new LanguageEntity[0]);
                            LanguageEntity[] languageCopy = Arrays.copyOf(languageArray, languageArray.length);
                            db.assertNotMainThread();
                            // The insert has its own transaction; if it fails, only the insert is
                            // rolled back.
                            db.beginTransaction();
                            try {
                                ((EntityInsertionAdapter) languageDao.__insertionAdapterOfLanguage).insert(languageCopy);
                                db.setTransactionSuccessful();
                            } finally {
                                db.endTransaction();
                            }
                        }
                    }
                    return unit;
                }
            case 10:
                {
                    ArrayList effects = new ArrayList<>();
                    // The colour array is read in pairs: two strings per style in the filtered
                    // list built below.
                    String[] colors = context.getResources().getStringArray(R.array.led_effect_colors);
                    ArrayList styles = new ArrayList<>();
                    for (LedStyleType style : LedStyleType.values()) {
                        // STYLE_11 and STYLE_12 are removed before indexing, so colour pairs line
                        // up with positions in the filtered list, not with enum ordinals.
                        if (style != LedStyleType.STYLE_11 && style != LedStyleType.STYLE_12) {
                            styles.add(style);
                        }
                    }
                    int size = styles.size();
                    int effectNumber = 0;
                    for (int i = 0; i < size; i++) {
                        // NONE is skipped but still takes an index, so its colour pair goes
                        // unused, and effectNumber counts only the styles that are added.
                        if ((LedStyleType) styles.get(i) != LedStyleType.NONE) {
                            effectNumber++;
                            int[] gradient = new int[2];
                            // Position i uses colors[2i] and colors[2i+1]. If NONE is at position
                            // 0, the style at position 1 becomes "Effect 1" with colors[2] and
                            // colors[3]. Color.parseColor throws on a string it cannot parse.
                            int colorIndex = i * 2;
                            gradient[0] = Color.parseColor(colors[colorIndex]);
                            gradient[1] = Color.parseColor(colors[colorIndex + 1]);
                            // Titles are numbered from 1 in list order, with no gaps where NONE
                            // was skipped.
                            String title = "Effect " + effectNumber;
                            LedStyleType style = (LedStyleType) styles.get(i);
                            effects.add(new EffectConfig(title, gradient, style));
                        }
                    }
                    return effects;
                }
            default:
                {
                    // The list lives in the shared ContentCache at ThemeConstants.INSTANCE, so
                    // every caller gets the same list object, and it persists between jobs.
                    ContentCache cache = ThemeConstants.INSTANCE;
                    ArrayList items = cache.backgroundItems;
                    // Filled only once; later calls return the cached list
                    if (items.isEmpty()) {
                        // The list is laid out as: gallery label, Integer 0, gradient label, the
                        // gradients, colour label, then the solid colours.
                        items.add(context.getString(R.string.bg_gallery));
                        items.add(Integer.valueOf(0));
                        items.add(context.getString(R.string.bg_gradient));
                        ArrayList gradients = new ArrayList<>();
                        String[] gradientColors = context.getResources().getStringArray(R.array.gradient_colors);
                        // Entries are read in pairs: with 6 strings, i takes 0, 2 and 4, giving
                        // three two-colour gradients.
                        for (int i = 0; i <= gradientColors.length - 1; i += 2) {
                            int[] gradient = {Color.parseColor(gradientColors[i]), Color.parseColor(gradientColors[i + 1])};
                            // Gradient entries keep their colours in the array and pass 0 as the
                            // single colour.
                            gradients.add(new ColorGradient(2, 0, gradient));
                        }
                        items.addAll(gradients);
                        items.add(context.getString(R.string.bg_color));
                        ArrayList solidColors = new ArrayList<>();
                        int[] intArray = context.getResources().getIntArray(R.array.solid_colors);
                        int color = ContextCompat.getColor(context, R.color.bg_default_color);
                        // The default background colour is added first, ahead of the resource
                        // colours, and it is the only entry built with 4 rather than 3.
                        solidColors.add(new ColorGradient(4, color, new int[0]));
                        for (int solidColor : intArray) {
                            solidColors.add(new ColorGradient(3, solidColor, new int[0]));
                        }
                        items.addAll(solidColors);
                    }
                    // On later calls the same filled list is returned, without reading resources
                    // again.
                    return items;
                }
        }
    }
}
