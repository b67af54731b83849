package app.database.dao;

import K2.LanguageEntity;

import V0.C_2;

/**
 * Variant 0 deletes a language by id; any other value updates every column of the row.
 */
public final class LanguageEntityAdapter extends V0.f_2 {
    public final int variant;

    public LanguageEntityAdapter(C_2 roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override
    public final String b() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `tbl_language` WHERE `id` = ?";
            default:
                // Thirteen placeholders: twelve SET columns, then the id for WHERE; bindValues
                // must follow this column order.
                return "UPDATE OR ABORT `tbl_language` SET `id` = ?,`name` = ?,`locale` = ?,`display_name` = ?,`is_enable` = ?,`is_system_default` = ?,`icon_id` = ?,`icon_name` = ?,`mode` = ?,`extra_values` = ?,`prefer_subtype` = ?,`name_dictionary` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void d(a1.g_2 supportSQLiteStatement, Object obj) {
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
     * Variant 0 binds only index 1; other variants bind indexes 1 to 13.
     */
    public final void bindValues(a1.g_2 supportSQLiteStatement, LanguageEntity languageEntity) {
        switch (this.variant) {
            case 0:
                supportSQLiteStatement.E(1, languageEntity.id);
                break;
            default:
                supportSQLiteStatement.E(1, languageEntity.id);
                String str = languageEntity.name;
                // Each nullable string goes to h0 when null instead of m.
                if (str == null) {
                    supportSQLiteStatement.h0(2);
                } else {
                    supportSQLiteStatement.m(2, str);
                }
                String str2 = languageEntity.locale;
                if (str2 == null) {
                    supportSQLiteStatement.h0(3);
                } else {
                    supportSQLiteStatement.m(3, str2);
                }
                String str3 = languageEntity.displayName;
                if (str3 == null) {
                    supportSQLiteStatement.h0(4);
                } else {
                    supportSQLiteStatement.m(4, str3);
                }
                // Flags become 1 or 0; iconId is numeric and always bound directly.
                supportSQLiteStatement.E(5, languageEntity.isEnable ? 1L : 0L);
                supportSQLiteStatement.E(6, languageEntity.isSystemDefault ? 1L : 0L);
                supportSQLiteStatement.E(7, languageEntity.iconId);
                String str4 = languageEntity.iconName;
                if (str4 == null) {
                    supportSQLiteStatement.h0(8);
                } else {
                    supportSQLiteStatement.m(8, str4);
                }
                String str5 = languageEntity.mode;
                if (str5 == null) {
                    supportSQLiteStatement.h0(9);
                } else {
                    supportSQLiteStatement.m(9, str5);
                }
                String str6 = languageEntity.extraValues;
                if (str6 == null) {
                    supportSQLiteStatement.h0(10);
                } else {
                    supportSQLiteStatement.m(10, str6);
                }
                String str7 = languageEntity.preferSubtype;
                if (str7 == null) {
                    supportSQLiteStatement.h0(11);
                } else {
                    supportSQLiteStatement.m(11, str7);
                }
                String str8 = languageEntity.nameDictionary;
                if (str8 == null) {
                    supportSQLiteStatement.h0(12);
                } else {
                    supportSQLiteStatement.m(12, str8);
                }
                // Index 13 repeats the id so the WHERE clause targets the row being written.
                supportSQLiteStatement.E(13, languageEntity.id);
                break;
        }
    }
}
