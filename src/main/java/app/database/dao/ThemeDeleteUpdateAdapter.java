/*
 * Maps a ThemeStyle onto a tbl_theme statement that Room's EntityDeletionOrUpdateAdapter prepares
 * from createQuery() and fills through bind() for each entity. kind is fixed at construction and
 * picks both halves. A kind of 0 gives a DELETE keyed by the theme id and binds only that id, and
 * any other value gives a full-row UPDATE OR ABORT that binds every column and then the id again.
 * createQuery and bindEntity switch on the same kind, so their ? order and binding order stay in
 * step for each instance. Deleting and updating therefore need two instances.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.theme.ThemeStyle;

/**
 * Binds a ThemeStyle to a delete or update on tbl_theme. kind picks the SQL in createQuery() and the bound
 * positions.
 */
public final class ThemeDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a row by id, any other value updates it
    public final int kind;

    /**
     * kind is final, so an instance always produces the same SQL and the same binding.
     */
    public ThemeDeleteUpdateAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    /**
     * Room calls this for each entity once the statement is prepared. Both cases cast to
     * ThemeStyle, so any other object throws ClassCastException.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Both cases make the same call; kind matters only inside bindEntity.
        switch (this.kind) {
            case 0:
                bindEntity(supportSQLiteStatement, (ThemeStyle) obj);
                break;
            default:
                bindEntity(supportSQLiteStatement, (ThemeStyle) obj);
                break;
        }
    }

    /**
     * The binding must match createQuery() for the same kind: one position for the delete, 38 for
     * the update.
     */
    public final void bindEntity(SupportSQLiteStatement supportSQLiteStatement, ThemeStyle themeStyle) {
        switch (this.kind) {
            case 0:
                // The delete's only ? is the row id, which comes from getThemeId.
                supportSQLiteStatement.bindLong(1, themeStyle.getThemeId());
                break;
            // Positions 1 to 37 follow the SET column order in createQuery(), and 38 is the WHERE id.
            // Inserting a column shifts every later position, and the WHERE index becomes the
            // column count plus one.
            default:
                // The id column gets the theme id, and the same value goes to position 38. WHERE
                // therefore finds the row being rewritten, and its key stays as it was.
                supportSQLiteStatement.bindLong(1, themeStyle.getThemeId());
                supportSQLiteStatement.bindLong(2, themeStyle.getInternalId());
                // Each nullable string becomes SQL NULL through bindNull instead of reaching
                // bindString, so a null field clears its column.
                if (themeStyle.getIdOnline() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, themeStyle.getIdOnline());
                }
                if (themeStyle.getKeyTheme() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, themeStyle.getKeyTheme());
                }
                // Flags are stored as 1 or 0: an installed theme writes 1 to is_install, and a
                // non-local one writes 0 to is_local.
                supportSQLiteStatement.bindLong(5, themeStyle.isInstalled() ? 1L : 0L);
                supportSQLiteStatement.bindLong(6, themeStyle.isLocal() ? 1L : 0L);
                if (themeStyle.getFontLabel() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, themeStyle.getFontLabel());
                }
                if (themeStyle.getStyleKey() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, themeStyle.getStyleKey());
                }
                if (themeStyle.getStyleLed() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, themeStyle.getStyleLed());
                }
                // style_id is bound as a number, unlike the style text fields around it.
                supportSQLiteStatement.bindLong(10, themeStyle.getStyleId());
                // If name is null and tag is "x", position 11 receives NULL and position 12
                // receives "x".
                if (themeStyle.getName() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, themeStyle.getName());
                }
                if (themeStyle.getTag() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, themeStyle.getTag());
                }
                if (themeStyle.getImageThumbnail() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, themeStyle.getImageThumbnail());
                }
                if (themeStyle.getTypeBackground() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, themeStyle.getTypeBackground());
                }
                if (themeStyle.getBackground() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, themeStyle.getBackground());
                }
                if (themeStyle.getTypeBackgroundKey() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, themeStyle.getTypeBackgroundKey());
                }
                // is_function_key is the third and last flag: 1 when isFunctionKey() is true,
                // otherwise 0.
                supportSQLiteStatement.bindLong(17, themeStyle.isFunctionKey() ? 1L : 0L);
                if (themeStyle.getTypeFunBackgroundKey() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, themeStyle.getTypeFunBackgroundKey());
                }
                if (themeStyle.getFunBackgroundKey() == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, themeStyle.getFunBackgroundKey());
                }
                if (themeStyle.getTypeFunLabelKey() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, themeStyle.getTypeFunLabelKey());
                }
                if (themeStyle.getFunLabelKey() == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, themeStyle.getFunLabelKey());
                }
                if (themeStyle.getBackgroundKey() == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindString(22, themeStyle.getBackgroundKey());
                }
                // blur at 23 starts the run of numeric columns that ends with color_opacity at 27.
                supportSQLiteStatement.bindLong(23, themeStyle.getBlur());
                // color_degree alone is bound through bindDouble; every other numeric column, the 1/0
                // flags included, uses bindLong.
                supportSQLiteStatement.bindDouble(24, themeStyle.getColorDegree());
                supportSQLiteStatement.bindLong(25, themeStyle.getColorSpeed());
                supportSQLiteStatement.bindLong(26, themeStyle.getColorSpace());
                supportSQLiteStatement.bindLong(27, themeStyle.getColorOpacity());
                // Positions 28 to 37 are all nullable strings, including bg_opacity, bg_scale,
                // speed and space.
                if (themeStyle.getEffect() == null) {
                    supportSQLiteStatement.bindNull(28);
                } else {
                    supportSQLiteStatement.bindString(28, themeStyle.getEffect());
                }
                if (themeStyle.getIcon() == null) {
                    supportSQLiteStatement.bindNull(29);
                } else {
                    supportSQLiteStatement.bindString(29, themeStyle.getIcon());
                }
                if (themeStyle.getLabel() == null) {
                    supportSQLiteStatement.bindNull(30);
                } else {
                    supportSQLiteStatement.bindString(30, themeStyle.getLabel());
                }
                if (themeStyle.getSound() == null) {
                    supportSQLiteStatement.bindNull(31);
                } else {
                    supportSQLiteStatement.bindString(31, themeStyle.getSound());
                }
                if (themeStyle.getTypeLabel() == null) {
                    supportSQLiteStatement.bindNull(32);
                } else {
                    supportSQLiteStatement.bindString(32, themeStyle.getTypeLabel());
                }
                if (themeStyle.getBgEmoji() == null) {
                    supportSQLiteStatement.bindNull(33);
                } else {
                    supportSQLiteStatement.bindString(33, themeStyle.getBgEmoji());
                }
                if (themeStyle.getBgOpacity() == null) {
                    supportSQLiteStatement.bindNull(34);
                } else {
                    supportSQLiteStatement.bindString(34, themeStyle.getBgOpacity());
                }
                if (themeStyle.getBgScale() == null) {
                    supportSQLiteStatement.bindNull(35);
                } else {
                    supportSQLiteStatement.bindString(35, themeStyle.getBgScale());
                }
                if (themeStyle.getSpeed() == null) {
                    supportSQLiteStatement.bindNull(36);
                } else {
                    supportSQLiteStatement.bindString(36, themeStyle.getSpeed());
                }
                if (themeStyle.getSpace() == null) {
                    supportSQLiteStatement.bindNull(37);
                } else {
                    supportSQLiteStatement.bindString(37, themeStyle.getSpace());
                }
                // This is the WHERE id; a theme whose id has no row updates nothing and raises no
                // error.
                supportSQLiteStatement.bindLong(38, themeStyle.getThemeId());
                break;
        }
    }

    @Override
    public final String createQuery() {
        // Room takes this SQL when it prepares the statement, so it relies on kind staying fixed.
        switch (this.kind) {
            case 0:
                // An id with no matching row deletes nothing instead of failing.
                return "DELETE FROM `tbl_theme` WHERE `id` = ?";
            default:
                // With OR ABORT, a constraint violation such as a clash on id undoes only this
                // statement and throws, while earlier statements in the same transaction keep
                // their changes.
                return "UPDATE OR ABORT `tbl_theme` SET `id` = ?,`iid` = ?,`id_online` = ?,`key_theme` = ?,`is_install` = ?,`is_local` = ?,`font_label` = ?,`style_key` = ?,`style_led` = ?,`style_id` = ?,`name` = ?,`tag` = ?,`image_thumbnail` = ?,`type_background` = ?,`background` = ?,`type_background_key` = ?,`is_function_key` = ?,`type_fun_background_key` = ?,`fun_background_key` = ?,`type_fun_label_key` = ?,`fun_label_key` = ?,`background_key` = ?,`blur` = ?,`color_degree` = ?,`color_speed` = ?,`color_space` = ?,`color_opacity` = ?,`effect` = ?,`icon` = ?,`label` = ?,`sound` = ?,`type_label` = ?,`bg_emoji` = ?,`bg_opacity` = ?,`bg_scale` = ?,`speed` = ?,`space` = ? WHERE `id` = ?";
        }
    }
}
