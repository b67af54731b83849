/*
 * Binds an emoji favourite entity into either a delete-by-id or a full-row update of
 * tbl_emoji_favourite, with the choice fixed by the variant given at construction. Room takes the
 * SQL from createQuery and calls bind for each entity. bind casts the object and hands it to
 * bindValues, whose placeholder numbering has to match the column order in the query text.
 */
package app.database.dao;

import app.theme.EmojiFavouriteEntity;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EmojiFavouriteEntityAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * 0 selects the delete by id; every other value selects the update.
     */
    public final int variant;

    public EmojiFavouriteEntityAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `tbl_emoji_favourite` WHERE `id` = ?";
            default:
                // UPDATE OR ABORT makes a constraint conflict fail this statement instead of
                // replacing rows.
                return "UPDATE OR ABORT `tbl_emoji_favourite` SET `id` = ?,`name` = ?,`contentEmoji` = ?,`numFavourite` = ?,`tag` = ?,`isFavorite` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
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
     * Placeholders are 1-based. In the update, id is bound twice, at 1 for SET and at 7 for the
     * WHERE match, so the matched row keeps its id.
     */
    public final void bindValues(SupportSQLiteStatement supportSQLiteStatement, EmojiFavouriteEntity emojiFavouriteEntity) {
        switch (this.variant) {
            case 0:
                supportSQLiteStatement.bindLong(1, emojiFavouriteEntity.id());
                break;
            default:
                supportSQLiteStatement.bindLong(1, emojiFavouriteEntity.id());
                if (emojiFavouriteEntity.name() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, emojiFavouriteEntity.name());
                }
                if (emojiFavouriteEntity.contentEmoji() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, emojiFavouriteEntity.contentEmoji());
                }
                supportSQLiteStatement.bindLong(4, emojiFavouriteEntity.numFavourite());
                if (emojiFavouriteEntity.tag() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, emojiFavouriteEntity.tag());
                }
                // The boolean is stored as the integer 1 or 0, since SQLite has no boolean type.
                supportSQLiteStatement.bindLong(6, emojiFavouriteEntity.isFavorite() ? 1L : 0L);
                supportSQLiteStatement.bindLong(7, emojiFavouriteEntity.id());
                break;
        }
    }
}
