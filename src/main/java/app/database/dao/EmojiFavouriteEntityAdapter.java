package app.database.dao;

import K2.EmojiFavouriteEntity;

import V0.C_2;

/**
 * Variant 0 deletes by id; any other value rewrites all six columns of the matching row.
 */
public final class EmojiFavouriteEntityAdapter extends V0.f_2 {
    public final int variant;

    public EmojiFavouriteEntityAdapter(C_2 roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override
    public final String b() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `tbl_emoji_favourite` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `tbl_emoji_favourite` SET `id` = ?,`name` = ?,`contentEmoji` = ?,`numFavourite` = ?,`tag` = ?,`isFavorite` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void d(a1.g_2 supportSQLiteStatement, Object obj) {
        switch (this.variant) {
            case 0:
                bindValues(supportSQLiteStatement, (EmojiFavouriteEntity) obj);
                break;
            default:
                bindValues(supportSQLiteStatement, (EmojiFavouriteEntity) obj);
                break;
        }
    }

    /**
     * Variant 0 binds only the id; other variants bind seven placeholders, with the id both first
     * and last.
     */
    public final void bindValues(a1.g_2 supportSQLiteStatement, EmojiFavouriteEntity emojiFavouriteEntity) {
        switch (this.variant) {
            case 0:
                supportSQLiteStatement.E(1, emojiFavouriteEntity.id());
                break;
            default:
                supportSQLiteStatement.E(1, emojiFavouriteEntity.id());
                // Each nullable accessor is read twice, once for the null check and once to bind,
                // so it must return the same value both times.
                if (emojiFavouriteEntity.name() == null) {
                    supportSQLiteStatement.h0(2);
                } else {
                    supportSQLiteStatement.m(2, emojiFavouriteEntity.name());
                }
                if (emojiFavouriteEntity.contentEmoji() == null) {
                    supportSQLiteStatement.h0(3);
                } else {
                    supportSQLiteStatement.m(3, emojiFavouriteEntity.contentEmoji());
                }
                supportSQLiteStatement.E(4, emojiFavouriteEntity.numFavourite());
                if (emojiFavouriteEntity.tag() == null) {
                    supportSQLiteStatement.h0(5);
                } else {
                    supportSQLiteStatement.m(5, emojiFavouriteEntity.tag());
                }
                // isFavorite true binds 1, false binds 0.
                supportSQLiteStatement.E(6, emojiFavouriteEntity.isFavorite() ? 1L : 0L);
                supportSQLiteStatement.E(7, emojiFavouriteEntity.id());
                break;
        }
    }
}
