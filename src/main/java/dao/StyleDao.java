package dao;

import database.SqlDatabase;

/** The key styles' table (tbl_style) as the style loader reads it: only its database. */
public final class StyleDao {
    public final SqlDatabase database;

    public StyleDao(SqlDatabase database) {
        this.database = database;
    }
}
