/*
 * Binds a language entity into either a delete-by-id or a full update of tbl_language, with the
 * variant set at construction choosing the role. Room takes the SQL from createQuery and binds
 * each entity through bind, which casts it and forwards it to bindValues. The update binds
 * thirteen placeholders: twelve columns in the order the query lists them, then the id again for
 * the WHERE clause.
 */
package app.database.dao;

import app.theme.LanguageEntity;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LanguageEntityAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * 0 selects the delete; any other value selects the update.
     */
    public final int variant;

    public LanguageEntityAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `tbl_language` WHERE `id` = ?";
            default:
                // UPDATE OR ABORT fails the statement on a constraint conflict instead of
                // replacing rows. Adding a column means extending both this text and the bind
                // indexes.
                return "UPDATE OR ABORT `tbl_language` SET `id` = ?,`name` = ?,`locale` = ?,`display_name` = ?,`is_enable` = ?,`is_system_default` = ?,`icon_id` = ?,`icon_name` = ?,`mode` = ?,`extra_values` = ?,`prefer_subtype` = ?,`name_dictionary` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.variant) {
            case 0:
                bindValues(supportSQLiteStatement, (LanguageEntity) obj);
                break;
            default:
                bindValues(supportSQLiteStatement, (LanguageEntity) obj);
                break;
        }
    }

    /**
     * Case 0 binds only placeholder 1 for the delete; the default case fills 1 to 13 for the
     * update, with id at both 1 and 13.
     */
    public final void bindValues(SupportSQLiteStatement supportSQLiteStatement, LanguageEntity languageEntity) {
        switch (this.variant) {
            case 0:
                supportSQLiteStatement.bindLong(1, languageEntity.id);
                break;
            default:
                supportSQLiteStatement.bindLong(1, languageEntity.id);
                String str = languageEntity.name;
                // Each nullable string goes to bindNull when null instead of bindString.
                if (str == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, str);
                }
                String str2 = languageEntity.locale;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, str2);
                }
                String str3 = languageEntity.displayName;
                if (str3 == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, str3);
                }
                // Both flags are written as 1 or 0 because SQLite has no boolean type.
                supportSQLiteStatement.bindLong(5, languageEntity.isEnable ? 1L : 0L);
                supportSQLiteStatement.bindLong(6, languageEntity.isSystemDefault ? 1L : 0L);
                // iconId goes straight to bindLong with no null check, unlike the string columns
                // around it.
                supportSQLiteStatement.bindLong(7, languageEntity.iconId);
                String str4 = languageEntity.iconName;
                if (str4 == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, str4);
                }
                String str5 = languageEntity.mode;
                if (str5 == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, str5);
                }
                String str6 = languageEntity.extraValues;
                if (str6 == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, str6);
                }
                String str7 = languageEntity.preferSubtype;
                if (str7 == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, str7);
                }
                String str8 = languageEntity.nameDictionary;
                if (str8 == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, str8);
                }
                // This trailing id feeds the WHERE clause, so the row updated is the one whose id
                // is also written at 1.
                supportSQLiteStatement.bindLong(13, languageEntity.id);
                break;
        }
    }
}
