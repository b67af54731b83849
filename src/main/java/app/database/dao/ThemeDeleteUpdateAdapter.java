package app.database.dao;

import V0.C_2;

import app.theme.ThemeStyle;

/**
 * Binds a ThemeStyle to a delete or update on tbl_theme. kind picks the SQL in b() and the bound
 * positions.
 */
public final class ThemeDeleteUpdateAdapter extends V0.f_2 {
    // 0 deletes a row by id, any other value updates it
    public final int kind;

    public ThemeDeleteUpdateAdapter(C_2 roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override
    public final void d(a1.g_2 supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(supportSQLiteStatement, (ThemeStyle) obj);
                break;
            default:
                bindEntity(supportSQLiteStatement, (ThemeStyle) obj);
                break;
        }
    }

    public final void bindEntity(a1.g_2 supportSQLiteStatement, ThemeStyle themeStyle) {
        switch (this.kind) {
            case 0:
                supportSQLiteStatement.E(1, themeStyle.getId());
                break;
            // Positions 1 to 37 follow the SET column order in b(), and 38 is the WHERE id.
            // Inserting a column shifts every later position, and the WHERE index becomes the
            // column count plus one.
            default:
                // id comes from the same entity at 1 and 38, so an update never moves a row to a
                // new key.
                supportSQLiteStatement.E(1, themeStyle.getId());
                supportSQLiteStatement.E(2, themeStyle.getIid());
                if (themeStyle.getIdOnline() == null) {
                    supportSQLiteStatement.h0(3);
                } else {
                    supportSQLiteStatement.m(3, themeStyle.getIdOnline());
                }
                if (themeStyle.getKeyTheme() == null) {
                    supportSQLiteStatement.h0(4);
                } else {
                    supportSQLiteStatement.m(4, themeStyle.getKeyTheme());
                }
                // Boolean columns are written as 1 or 0. ThemeClearStatement's local-only delete
                // matches is_local = 1 exactly.
                supportSQLiteStatement.E(5, themeStyle.isInstall() ? 1L : 0L);
                supportSQLiteStatement.E(6, themeStyle.isLocal() ? 1L : 0L);
                if (themeStyle.getFontLabel() == null) {
                    supportSQLiteStatement.h0(7);
                } else {
                    supportSQLiteStatement.m(7, themeStyle.getFontLabel());
                }
                if (themeStyle.getStyleKey() == null) {
                    supportSQLiteStatement.h0(8);
                } else {
                    supportSQLiteStatement.m(8, themeStyle.getStyleKey());
                }
                if (themeStyle.getStyleLed() == null) {
                    supportSQLiteStatement.h0(9);
                } else {
                    supportSQLiteStatement.m(9, themeStyle.getStyleLed());
                }
                supportSQLiteStatement.E(10, themeStyle.getStyleId());
                if (themeStyle.getName() == null) {
                    supportSQLiteStatement.h0(11);
                } else {
                    supportSQLiteStatement.m(11, themeStyle.getName());
                }
                if (themeStyle.getTag() == null) {
                    supportSQLiteStatement.h0(12);
                } else {
                    supportSQLiteStatement.m(12, themeStyle.getTag());
                }
                if (themeStyle.getImageThumbnail() == null) {
                    supportSQLiteStatement.h0(13);
                } else {
                    supportSQLiteStatement.m(13, themeStyle.getImageThumbnail());
                }
                if (themeStyle.getTypeBackground() == null) {
                    supportSQLiteStatement.h0(14);
                } else {
                    supportSQLiteStatement.m(14, themeStyle.getTypeBackground());
                }
                if (themeStyle.getBackground() == null) {
                    supportSQLiteStatement.h0(15);
                } else {
                    supportSQLiteStatement.m(15, themeStyle.getBackground());
                }
                if (themeStyle.getTypeBackgroundKey() == null) {
                    supportSQLiteStatement.h0(16);
                } else {
                    supportSQLiteStatement.m(16, themeStyle.getTypeBackgroundKey());
                }
                supportSQLiteStatement.E(17, themeStyle.isFunctionKey() ? 1L : 0L);
                if (themeStyle.getTypeFunBackgroundKey() == null) {
                    supportSQLiteStatement.h0(18);
                } else {
                    supportSQLiteStatement.m(18, themeStyle.getTypeFunBackgroundKey());
                }
                if (themeStyle.getFunBackgroundKey() == null) {
                    supportSQLiteStatement.h0(19);
                } else {
                    supportSQLiteStatement.m(19, themeStyle.getFunBackgroundKey());
                }
                if (themeStyle.getTypeFunLabelKey() == null) {
                    supportSQLiteStatement.h0(20);
                } else {
                    supportSQLiteStatement.m(20, themeStyle.getTypeFunLabelKey());
                }
                if (themeStyle.getFunLabelKey() == null) {
                    supportSQLiteStatement.h0(21);
                } else {
                    supportSQLiteStatement.m(21, themeStyle.getFunLabelKey());
                }
                if (themeStyle.getBackgroundKey() == null) {
                    supportSQLiteStatement.h0(22);
                } else {
                    supportSQLiteStatement.m(22, themeStyle.getBackgroundKey());
                }
                supportSQLiteStatement.E(23, themeStyle.getBlur());
                // color_degree alone is bound through v(); every other numeric column, the 1/0
                // flags included, uses E().
                supportSQLiteStatement.v(24, themeStyle.getColorDegree());
                supportSQLiteStatement.E(25, themeStyle.getColorSpeed());
                supportSQLiteStatement.E(26, themeStyle.getColorSpace());
                supportSQLiteStatement.E(27, themeStyle.getColorOpacity());
                if (themeStyle.getEffect() == null) {
                    supportSQLiteStatement.h0(28);
                } else {
                    supportSQLiteStatement.m(28, themeStyle.getEffect());
                }
                if (themeStyle.getIcon() == null) {
                    supportSQLiteStatement.h0(29);
                } else {
                    supportSQLiteStatement.m(29, themeStyle.getIcon());
                }
                if (themeStyle.getLabel() == null) {
                    supportSQLiteStatement.h0(30);
                } else {
                    supportSQLiteStatement.m(30, themeStyle.getLabel());
                }
                if (themeStyle.getSound() == null) {
                    supportSQLiteStatement.h0(31);
                } else {
                    supportSQLiteStatement.m(31, themeStyle.getSound());
                }
                if (themeStyle.getTypeLabel() == null) {
                    supportSQLiteStatement.h0(32);
                } else {
                    supportSQLiteStatement.m(32, themeStyle.getTypeLabel());
                }
                if (themeStyle.getBgEmoji() == null) {
                    supportSQLiteStatement.h0(33);
                } else {
                    supportSQLiteStatement.m(33, themeStyle.getBgEmoji());
                }
                if (themeStyle.getBgOpacity() == null) {
                    supportSQLiteStatement.h0(34);
                } else {
                    supportSQLiteStatement.m(34, themeStyle.getBgOpacity());
                }
                if (themeStyle.getBgScale() == null) {
                    supportSQLiteStatement.h0(35);
                } else {
                    supportSQLiteStatement.m(35, themeStyle.getBgScale());
                }
                if (themeStyle.getSpeed() == null) {
                    supportSQLiteStatement.h0(36);
                } else {
                    supportSQLiteStatement.m(36, themeStyle.getSpeed());
                }
                if (themeStyle.getSpace() == null) {
                    supportSQLiteStatement.h0(37);
                } else {
                    supportSQLiteStatement.m(37, themeStyle.getSpace());
                }
                supportSQLiteStatement.E(38, themeStyle.getId());
                break;
        }
    }

    /**
     * With OR ABORT, a constraint conflict fails this statement and undoes its changes.
     */
    @Override
    public final String b() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `tbl_theme` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `tbl_theme` SET `id` = ?,`iid` = ?,`id_online` = ?,`key_theme` = ?,`is_install` = ?,`is_local` = ?,`font_label` = ?,`style_key` = ?,`style_led` = ?,`style_id` = ?,`name` = ?,`tag` = ?,`image_thumbnail` = ?,`type_background` = ?,`background` = ?,`type_background_key` = ?,`is_function_key` = ?,`type_fun_background_key` = ?,`fun_background_key` = ?,`type_fun_label_key` = ?,`fun_label_key` = ?,`background_key` = ?,`blur` = ?,`color_degree` = ?,`color_speed` = ?,`color_space` = ?,`color_opacity` = ?,`effect` = ?,`icon` = ?,`label` = ?,`sound` = ?,`type_label` = ?,`bg_emoji` = ?,`bg_opacity` = ?,`bg_scale` = ?,`speed` = ?,`space` = ? WHERE `id` = ?";
        }
    }
}
