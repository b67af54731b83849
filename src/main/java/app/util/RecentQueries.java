package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlefen.colorkeyboard.neonled.App;

import java.util.ArrayList;

/**
 * The search screen's recent queries, newest first, saved as JSON under KEY_JSON_RECENT in the
 * app's preferences. The search screen edits {@link #getQueries()}; DefaultDataLoader's keyword
 * task reads the JSON back and keeps it in {@link #recentList}.
 */
public final class RecentQueries {
    public static final RecentQueries INSTANCE = new RecentQueries();

    public final SharedPreferences preferences;
    public ArrayList recentList = new ArrayList();

    private RecentQueries() {
        Context context = App.getAppContext();
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public ArrayList getQueries() {
        return recentList;
    }

    public SharedPreferences getPrefs() {
        return preferences;
    }
}
