/*
 * Runs one grouped query on the readable database and turns each result row into a BannerHolder.
 * Ids are numbered from 0 in result order. The query blocks, so StyleFragment calls this on the io
 * scheduler.
 */
package theme.selection;

import android.content.Context;
import android.database.Cursor;

import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import banner.BannerHolder;

/**
 * The key style categories: one per key_style of tbl_style, in the order first stored; a category
 * is premium when any of its styles is.
 */
public final class StyleCategoryLoader implements Callable<ArrayList<BannerHolder>> {
    public final Context context;

    public StyleCategoryLoader(Context context) {
        this.context = context;
    }

    @Override
    public ArrayList<BannerHolder> call() {
        ArrayList<BannerHolder> list = new ArrayList<>();
        // try-with-resources closes the cursor even when a read throws.
        try (Cursor c = AppDatabase.getInstance(context).getOpenHelper().getReadableDatabase()
                .query("SELECT key_style, MIN(iid) AS first, MAX(is_premium) FROM tbl_style GROUP BY key_style ORDER BY first")) {
            int id = 0;
            while (c.moveToNext()) {
                String key = c.getString(0);
                // The same key goes into three constructor arguments. id follows the query order,
                // not iid.
                list.add(new BannerHolder(key, id++, key, key, c.getInt(2) != 0));
            }
        }
        return list;
    }
}
