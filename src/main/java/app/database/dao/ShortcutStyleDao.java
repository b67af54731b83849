package app.database.dao;

import V0.C_2;
import V0.G_2;

import android.database.Cursor;

import app.theme.ShortcutEntity;
import app.theme.StyleEntity;

import adapters.ClearAllStatement;
import adapters.TagCollectionTask;

/**
 * One DAO serves two tables: kind 1 wires the shortcut adapters and clear statement, and any other
 * value wires the style ones. findShortcuts and findLatestStyle name their table directly whatever
 * kind is, while deleteAll and insertStyle go through the adapters chosen here.
 */
public final class ShortcutStyleDao implements Composition {
    // 1 serves tbl_shortcut, any other value serves tbl_style
    public final int kind;
    public final C_2 database;
    public final TagCollectionTask insertionAdapter;
    public final V0.f_2 deleteAdapter;
    public final V0.f_2 updateAdapter;
    public final ClearAllStatement clearStatement;

    public ShortcutStyleDao(C_2 roomDatabase, int i) {
        this.kind = i;
        if (i != 1) {
            this.database = roomDatabase;
            this.insertionAdapter = new TagCollectionTask(this, roomDatabase, 13);
            this.deleteAdapter = new StyleDeleteUpdateAdapter(roomDatabase, 0);
            this.updateAdapter = new StyleDeleteUpdateAdapter(roomDatabase, 1);
            this.clearStatement = new ClearAllStatement(this, roomDatabase, 4);
            return;
        }
        this.database = roomDatabase;
        this.insertionAdapter = new TagCollectionTask(this, roomDatabase, 12);
        this.deleteAdapter = new ShortcutDeleteUpdateAdapter(roomDatabase, 0);
        this.updateAdapter = new ShortcutDeleteUpdateAdapter(roomDatabase, 1);
        this.clearStatement = new ClearAllStatement(this, roomDatabase, 3);
    }

    /**
     * Both branches run the same steps, and kind 1 falls to the default branch. Which table is
     * cleared depends only on the clearStatement the constructor chose.
     */
    public final void deleteAll() {
        switch (this.kind) {
            case 0:
                C_2 roomDatabase = this.database;
                roomDatabase.b();
                // The statement is acquired before c(). In finally, g() runs before the statement
                // is handed back through c(statement), even when q() throws, and i() is reached
                // only when q() returns normally.
                a1.g_2 statement = this.clearStatement.a();
                roomDatabase.c();
                try {
                    statement.q();
                    roomDatabase.i();
                    break;
                } finally {
                    roomDatabase.g();
                    this.clearStatement.c(statement);
                }
            default:
                C_2 roomDatabase2 = this.database;
                roomDatabase2.b();
                a1.g_2 statement2 = this.clearStatement.a();
                roomDatabase2.c();
                try {
                    statement2.q();
                    roomDatabase2.i();
                    break;
                } finally {
                    roomDatabase2.g();
                    this.clearStatement.c(statement2);
                }
        }
    }

    /**
     * UPPER on both sides makes the GLOB ignore ASCII case, so "BRB" matches the pattern "b*". The
     * GLOB wildcards *, ? and [...] in str stay active.
     */
    public final ShortcutEntity[] findShortcuts(String str) {
        G_2 query = G_2.a(1, "SELECT * FROM tbl_shortcut WHERE UPPER(shortcut) GLOB UPPER(?)");
        // A null pattern makes the comparison NULL, so no row matches and an empty array comes
        // back.
        if (str == null) {
            query.h0(1);
        } else {
            query.m(1, str);
        }
        C_2 roomDatabase = this.database;
        roomDatabase.b();
        Cursor cursor = u6.f_2.B(roomDatabase, query);
        try {
            int idIndex = u6.b_2.f(cursor, "id");
            int shortcutIndex = u6.b_2.f(cursor, "shortcut");
            int replaceTextIndex = u6.b_2.f(cursor, "replace_text");
            ShortcutEntity[] shortcutEntityArr = new ShortcutEntity[cursor.getCount()];
            int i = 0;
            while (cursor.moveToNext()) {
                ShortcutEntity shortcutEntity = new ShortcutEntity();
                shortcutEntity.setId(cursor.getInt(idIndex));
                shortcutEntity.setShortcut(cursor.isNull(shortcutIndex) ? null : cursor.getString(shortcutIndex));
                shortcutEntity.setReplaceText(cursor.isNull(replaceTextIndex) ? null : cursor.getString(replaceTextIndex));
                shortcutEntityArr[i] = shortcutEntity;
                i++;
            }
            return shortcutEntityArr;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the row with the highest iid, or null when tbl_style is empty. The query sets no
     * rule for breaking ties on iid.
     */
    public final StyleEntity findLatestStyle() {
        G_2 query = G_2.a(0, "SELECT * FROM tbl_style ORDER BY iid DESC LIMIT 1");
        C_2 roomDatabase = this.database;
        roomDatabase.b();
        Cursor cursor = u6.f_2.B(roomDatabase, query);
        try {
            int idIndex = u6.b_2.f(cursor, "id");
            int iidIndex = u6.b_2.f(cursor, "iid");
            int keyStyleIndex = u6.b_2.f(cursor, "key_style");
            int widthIndex = u6.b_2.f(cursor, "width");
            int heightIndex = u6.b_2.f(cursor, "height");
            int pathIndex = u6.b_2.f(cursor, "path");
            int isPremiumIndex = u6.b_2.f(cursor, "is_premium");
            StyleEntity styleEntity = null;
            if (cursor.moveToFirst()) {
                StyleEntity styleEntity2 = new StyleEntity();
                styleEntity2.setId(cursor.getInt(idIndex));
                styleEntity2.setIid(cursor.getInt(iidIndex));
                styleEntity2.setKeyStyle(cursor.isNull(keyStyleIndex) ? null : cursor.getString(keyStyleIndex));
                styleEntity2.setWidth(cursor.getInt(widthIndex));
                styleEntity2.setHeight(cursor.getInt(heightIndex));
                styleEntity2.setPath(cursor.isNull(pathIndex) ? null : cursor.getString(pathIndex));
                styleEntity2.setPremium(cursor.getInt(isPremiumIndex) != 0);
                styleEntity = styleEntity2;
            }
            return styleEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * g() still runs when the insertion throws, and i() is skipped in that case.
     */
    public final void insertStyle(StyleEntity styleEntity) {
        C_2 roomDatabase = this.database;
        roomDatabase.b();
        roomDatabase.c();
        try {
            this.insertionAdapter.g(styleEntity);
            roomDatabase.i();
        } finally {
            roomDatabase.g();
        }
    }
}
