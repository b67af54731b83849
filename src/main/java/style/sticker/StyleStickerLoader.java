/*
 * A Callable that queries tbl_style for one key_style value, ordered by iid, and maps each row to
 * a StyleEntity. It runs on whatever thread invokes call, so a caller wanting background loading
 * must submit it to one.
 */
package style.sticker;

import android.content.Context;
import android.database.Cursor;

import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.theme.StyleEntity;

/** Loads the key style stickers of one category (tbl_style rows with that key_style), by iid. */
public final class StyleStickerLoader implements Callable<ArrayList<StyleEntity>> {
    public final Context context;
    public final String styleKey;

    public StyleStickerLoader(Context context, String styleKey) {
        this.context = context;
        this.styleKey = styleKey;
    }

    @Override
    public ArrayList<StyleEntity> call() {
        ArrayList<StyleEntity> list = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor c = AppDatabase.getInstance(context).getOpenHelper().getReadableDatabase()
                .query("SELECT id, iid, key_style, width, height, path, is_premium FROM tbl_style WHERE key_style = ? ORDER BY iid", new Object[]{styleKey})) {
            while (c.moveToNext()) {
                list.add(read(c));
            }
        }
        return list;
    }

    /**
     * Column indexes follow the SELECT order, so both must change together.
     */
    static StyleEntity read(Cursor c) {
        StyleEntity style = new StyleEntity();
        style.setId(c.getInt(0));
        style.setIid(c.getInt(1));
        style.setKeyStyle(c.getString(2));
        style.setWidth(c.getInt(3));
        style.setHeight(c.getInt(4));
        style.setPath(c.getString(5));
        // Any nonzero is_premium value counts as premium.
        style.setPremium(c.getInt(6) != 0);
        return style;
    }
}
