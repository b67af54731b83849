/*
 * Gives one class two uses, chosen by the constructor: a holder for a language row's five views,
 * or the data access object for tbl_language. The RoomDatabase constructor builds an insertion
 * adapter, two LanguageEntityAdapter instances and a clear statement over one database, and then
 * mirrors two of them under extra names. queryLanguages reads every tbl_language row into a
 * LanguageEntity array. The other two constructors only store what they are given, so on those
 * instances queryLanguages works only when database holds a RoomDatabase.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.view.View;

import app.theme.LanguageEntity;

import kotlin.jvm.internal.Intrinsics;

import adapters.ClearAllStatement;
import app.database.adapter.TableInsertionAdapter;

public final class LanguageDao {
    /**
     * Every constructor sets these five final fields, but what they hold depends on which one ran:
     * adapters and a statement, five views, or any objects passed in.
     */
    public final Object clearStatement;
    public final Object database;
    public final Object deleteAdapter;
    public final Object updateAdapter;
    public final Object insertionAdapter;
    /** The language row's views by name (View constructor only). */
    public Object statusIcon;
    /**
     * Like statusIcon, these stay null unless the View constructor ran.
     */
    public Object languageSwitch;
    public Object progress;
    public Object nameText;
    /** Database role only: the database, the statement that empties tbl_language and the insertion adapter (DefaultDataLoader's names). */
    public Object __db;
    /**
     * Only the RoomDatabase constructor sets these, and it points them at the same objects as
     * clearStatement and insertionAdapter.
     */
    public Object __preparedStmtOfChangeEmojiFavourite;
    public Object __insertionAdapterOfLanguage;

    /**
     * The language row's view binding: the five views of the row, stored in the order given.
     */
    public LanguageDao(View root, View statusIcon, View languageSwitch, View progress, View nameText) {
        // The root view goes into database and the four row views fill the other final fields, and
        // each is also kept under its own view name below.
        this.database = root;
        this.insertionAdapter = statusIcon;
        this.deleteAdapter = languageSwitch;
        this.updateAdapter = progress;
        this.clearStatement = nameText;
        this.statusIcon = statusIcon;
        this.languageSwitch = languageSwitch;
        this.progress = progress;
        this.nameText = nameText;
    }

    /**
     * Stores each argument in the field of the same name with no checks; the argument order is not
     * the order the fields are declared in.
     */
    public LanguageDao(Object clearStatement, Object database, Object insertionAdapter, Object deleteAdapter, Object updateAdapter) {
        this.clearStatement = clearStatement;
        this.database = database;
        this.insertionAdapter = insertionAdapter;
        this.deleteAdapter = deleteAdapter;
        this.updateAdapter = updateAdapter;
    }

    public final LanguageEntity[] queryLanguages() {
        // The system default row comes first, then enabled rows before disabled ones. For example,
        // (default 0, enabled 1) sorts after (default 1, enabled 0).
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tbl_language ORDER BY is_system_default DESC, is_enable DESC", 0);
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        // Room throws here when this is called on the main thread, so callers must run it in the
        // background.
        roomDatabase.assertNotMainThread();
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            // Column positions are looked up once by name; a missing column throws before any row
            // is read.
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
            // The array is sized from the row count and each row fills one slot in cursor order,
            // so an empty table yields an empty array, not null.
            LanguageEntity[] languageEntityArr = new LanguageEntity[cursor.getCount()];
            int i = 0;
            while (cursor.moveToNext()) {
                LanguageEntity languageEntity = new LanguageEntity();
                languageEntity.id = cursor.getInt(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                // A NULL in name, locale, display_name, icon_name, mode, extra_values or
                // prefer_subtype makes this check throw, which ends the whole read.
                Intrinsics.checkNotNullParameter(name, "<set-?>");
                languageEntity.name = name;
                String locale = cursor.isNull(localeIndex) ? null : cursor.getString(localeIndex);
                Intrinsics.checkNotNullParameter(locale, "<set-?>");
                languageEntity.locale = locale;
                String displayName = cursor.isNull(displayNameIndex) ? null : cursor.getString(displayNameIndex);
                Intrinsics.checkNotNullParameter(displayName, "<set-?>");
                languageEntity.displayName = displayName;
                languageEntity.isEnable = cursor.getInt(isEnableIndex) != 0;
                languageEntity.isSystemDefault = cursor.getInt(isSystemDefaultIndex) != 0;
                languageEntity.iconId = cursor.getInt(iconIdIndex);
                String iconName = cursor.isNull(iconNameIndex) ? null : cursor.getString(iconNameIndex);
                Intrinsics.checkNotNullParameter(iconName, "<set-?>");
                languageEntity.iconName = iconName;
                String mode = cursor.isNull(modeIndex) ? null : cursor.getString(modeIndex);
                Intrinsics.checkNotNullParameter(mode, "<set-?>");
                languageEntity.mode = mode;
                String extraValues = cursor.isNull(extraValuesIndex) ? null : cursor.getString(extraValuesIndex);
                Intrinsics.checkNotNullParameter(extraValues, "<set-?>");
                languageEntity.extraValues = extraValues;
                String preferSubtype = cursor.isNull(preferSubtypeIndex) ? null : cursor.getString(preferSubtypeIndex);
                Intrinsics.checkNotNullParameter(preferSubtype, "<set-?>");
                languageEntity.preferSubtype = preferSubtype;
                // name_dictionary skips the null check, so a NULL there is handed to
                // setNameDictionary as null.
                languageEntity.setNameDictionary(cursor.isNull(nameDictionaryIndex) ? null : cursor.getString(nameDictionaryIndex));
                languageEntityArr[i] = languageEntity;
                i++;
            }
            return languageEntityArr;
        } finally {
            // Runs on success and on any throw: it closes the cursor and returns the query object
            // to Room's pool.
            cursor.close();
            query.release();
        }
    }

    /**
     * Both LanguageEntityAdapter instances share the database and are told apart by 0 and 1.
     * insertionAdapter and clearStatement also receive this DAO.
     */
    public LanguageDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The adapters and the statement all share roomDatabase, so their writes go to the same
        // database this DAO queries.
        this.insertionAdapter = new TableInsertionAdapter(this, roomDatabase, 10);
        this.deleteAdapter = new LanguageEntityAdapter(roomDatabase, 0);
        this.updateAdapter = new LanguageEntityAdapter(roomDatabase, 1);
        this.clearStatement = new ClearAllStatement(this, roomDatabase, 1);
        this.__db = roomDatabase;
        // These aliases are assigned after the fields they copy; assigning them earlier would copy
        // null.
        this.__preparedStmtOfChangeEmojiFavourite = this.clearStatement;
        this.__insertionAdapterOfLanguage = this.insertionAdapter;
    }
}
