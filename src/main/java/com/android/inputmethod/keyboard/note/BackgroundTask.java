/*
 * A Callable that branches on an int kind fixed at construction and casts its single target object
 * to the type that branch expects. Kinds 0 to 2 and 6 hand off to the target or a static helper.
 * Kind 3 builds a list of sound entries, kind 4 reads one style row from a Room table into a
 * drawer, and kind 5 flushes a marked key cache to storage. Any other kind reads a JSON file from
 * app storage. A target of the wrong type for its kind fails with a ClassCastException when call
 * runs.
 */
package com.android.inputmethod.keyboard.note;

import android.database.Cursor;
import android.media.SoundPool;

import async.PendingResult;

import com.android.inputmethod.keyboard.theme.ThemeKeyboardView;
import com.android.inputmethod.latin.RichInputMethodManager;

import app.database.dao.ShortcutStyleDao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.theme.StyleEntity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import keystore.CacheEntry;
import keystore.CacheProvider;

import metadata.ObserverHolder;

import app.model.SoundModel;

import org.json.JSONException;
import org.json.JSONObject;

import persist.JsonFileStore;
import persist.PaidEventHandler;

import app.crashlytics.files.FileSystemHolder;

import shape.StylePathBuilder;

import style.StyleDrawer;

// Runs one of several background jobs on the target, chosen by kind.
public final class BackgroundTask implements Callable {
    /**
     * Selects the branch in call; any value other than 0 to 6, negatives included, falls into the
     * JSON file read.
     */
    public final int kind;
    /**
     * Held untyped and cast inside call, so its real type must match what kind expects.
     */
    public final Object target;

    public BackgroundTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Used by kind 5. It clears the holder's pending-write slot, then, while locked on the holder,
     * snapshots the cache entry into a map only if its reference is marked. It clears the mark but
     * keeps the same entry. The write to the owner's store runs after the lock is released. If the
     * mark was not set, nothing is written.
     */
    private final void persistPending() {
        ObserverHolder holder = (ObserverHolder) this.target;
        ((AtomicReference) holder.pendingWrite).set(null);
        Map map = null;
        synchronized (holder) {
            // Testing the mark and resetting it inside one synchronized block means two runs of
            // this method cannot both take the same marked state.
            if (((AtomicMarkableReference) holder.keysRef).isMarked()) {
                map = ((CacheEntry) ((AtomicMarkableReference) holder.keysRef).getReference()).toMap();
                ((AtomicMarkableReference) holder.keysRef).set((CacheEntry) ((AtomicMarkableReference) holder.keysRef).getReference(), false);
            }
        }
        if (map != null) {
            FileSystemHolder owner = (FileSystemHolder) holder.owner;
            ((CacheProvider) owner.store).writeKeys((String) owner.id, holder.keysFlag, map);
        }
    }


    @Override
    public final Object call() throws IOException {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Kinds 0, 1 and 2 delegate entirely to static helpers and return whatever those
                // return.
                return NoteKeyboardView.loadNotes((NoteKeyboardView) obj);
            case 1:
                return ThemeKeyboardView.loadThemes((ThemeKeyboardView) obj);
            case 2:
                return RichInputMethodManager.callInBackground((RichInputMethodManager) obj);
            case 3:
                // The pool is only tested for null and never used otherwise, so a null target
                // yields an empty list.
                SoundPool soundPool = (SoundPool) obj;
                ArrayList arrayList = new ArrayList();
                if (soundPool != null) {
                    // The first three entries pass false as the last constructor argument and the
                    // rest pass true; several entries reuse the same resource id.
                    arrayList.add(new SoundModel("Default", "default_sound", 2131231407, false));
                    arrayList.add(new SoundModel("Android", "android", 2131231216, false));
                    arrayList.add(new SoundModel("Mechanical", "phim_co", 2131231407, false));
                    arrayList.add(new SoundModel("Bubble", "bubble", 2131231232, false));
                    arrayList.add(new SoundModel("Casette", "casette", 2131231239, true));
                    arrayList.add(new SoundModel("Cat", "cat", 2131231240, true));
                    arrayList.add(new SoundModel("Clock", "clock", 2131231249, true));
                    arrayList.add(new SoundModel("Dog", "dog", 2131231266, true));
                    arrayList.add(new SoundModel("Lazer", "lazer", 2131231319, true));
                    arrayList.add(new SoundModel("Pig", "pig", 2131231342, true));
                    arrayList.add(new SoundModel("Pock", "pock", 2131231344, true));
                    arrayList.add(new SoundModel("Short Gun", "short_gun", 2131231381, true));
                    arrayList.add(new SoundModel("Springs", "springs", 2131231386, true));
                    arrayList.add(new SoundModel("Ting 1", "ting1", 2131231406, true));
                    arrayList.add(new SoundModel("Ting 2", "ting2", 2131231406, true));
                    arrayList.add(new SoundModel("Ting 3", "ting3", 2131231406, true));
                    arrayList.add(new SoundModel("Tone 1", "tone1", 2131231407, true));
                    arrayList.add(new SoundModel("Tone 2", "tone2", 2131231407, true));
                    arrayList.add(new SoundModel("Tone 3", "tone3", 2131231407, true));
                    arrayList.add(new SoundModel("Water 1", "waterdrop1", 2131231419, true));
                    arrayList.add(new SoundModel("Water 2", "waterdrop2", 2131231419, true));
                    arrayList.add(new SoundModel("Water 3", "waterdrop3", 2131231419, true));
                    arrayList.add(new SoundModel("Water 4", "waterdrop4", 2131231419, true));
                }
                // Each entry refreshes its enabled state before the list is returned; on an empty
                // list this loop does nothing.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((SoundModel) it.next()).loadEnabled();
                }
                return arrayList;
            case 4:
                // Looks up the style whose iid matches the one stored in the drawer's preferences.
                StyleDrawer drawer = (StyleDrawer) obj;
                ShortcutStyleDao styleDao = drawer.appDatabase.styleDao();
                StyleEntity style = null;
                int iid = drawer.getPreferences().getStyleIid();
                // The query comes from Room's shared pool with one argument slot and must be
                // released after use, which the finally block does.
                RoomSQLiteQuery styleQuery = RoomSQLiteQuery.acquire("SELECT * FROM tbl_style WHERE iid = ?", 1);
                styleQuery.bindLong(1, iid);
                RoomDatabase roomDatabase = styleDao.database;
                roomDatabase.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(roomDatabase, styleQuery, false, null);
                try {
                    // Each column lookup throws if the named column is missing from the result.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "iid");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "key_style");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "is_premium");
                    // Only the first matching row is read. With no row, style stays null and the
                    // drawer is left unchanged.
                    if (cursor.moveToFirst()) {
                        StyleEntity loaded = new StyleEntity();
                        loaded.setId(cursor.getInt(columnIndexOrThrow));
                        loaded.setIid(cursor.getInt(columnIndexOrThrow2));
                        loaded.setKeyStyle(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                        loaded.setWidth(cursor.getInt(columnIndexOrThrow4));
                        loaded.setHeight(cursor.getInt(columnIndexOrThrow5));
                        loaded.setPath(cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                        // Any nonzero stored value counts as premium; only 0 gives false.
                        boolean premium = true;
                        if (cursor.getInt(columnIndexOrThrow7) == 0) {
                            premium = false;
                        }
                        loaded.setPremium(premium);
                        style = loaded;
                    }
                } finally {
                    // Closing the cursor and releasing the query run even when reading the row
                    // throws.
                    cursor.close();
                    styleQuery.release();
                }
                if (style != null) {
                    // Appends the built path to the drawer's existing path instead of replacing
                    // it, then records the style's width and height.
                    drawer.stylePath.addPath(StylePathBuilder.INSTANCE.buildPath(style.getId(), style.getPath()));
                    drawer.styleWidth = style.getWidth();
                    drawer.styleHeight = style.getHeight();
                }
                // Returns FALSE whether or not a style was found.
                return Boolean.FALSE;
            case 5:
                persistPending();
                return null;
            case 6:
                return ((PendingResult) obj).compute();
            default:
                // Locked on the store, it reads the whole named file, decodes it as UTF-8 JSON and
                // converts it with PaidEventHandler.fromJson.
                JsonFileStore store = (JsonFileStore) obj;
                Object result = null;
                synchronized (store) {
                    FileInputStream stream = null;
                    try {
                        stream = store.context.openFileInput(store.fileName);
                        byte[] bytes = new byte[stream.available()];
                        stream.read(bytes, 0, bytes.length);
                        result = PaidEventHandler.fromJson(new JSONObject(new String(bytes, "UTF-8")));
                        if (stream != null) {
                            stream.close();
                        }
                    } catch (JSONException | FileNotFoundException e) {
                        // A missing file or malformed JSON is swallowed, and the branch returns
                        // null.
                        if (stream != null) {
                            stream.close();
                        }
                    } catch (Throwable error) {
                        // Any other failure, including other IO errors while reading, closes the
                        // stream and is rethrown to the caller of call.
                        if (stream != null) {
                            stream.close();
                        }
                        throw error;
                    }
                    return result;
                }
        }
    }
}
