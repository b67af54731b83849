/*
 * Keeps the recent search queries in memory as one eager singleton. On creation it reads the JSON
 * list from the app's default preferences file, and getQueries returns that same list object, so
 * the caller's edits go straight into recentList. load turns a missing, empty or unreadable value
 * into an empty list instead of failing.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlefen.colorkeyboard.neonled.App;

import java.util.ArrayList;

/**
 * The recent theme searches, newest first, kept as JSON under KEY_JSON_RECENT in the app's
 * preferences. The search screen edits the list (queries) and saves it; the keyword list of the
 * search screen (DefaultDataLoader task 6) reads it back (recentList).
 */
public final class RecentQueries {
    public static final String KEY = "KEY_JSON_RECENT";
    /**
     * The instance is built when the class loads, so an App context (or the App instance) must
     * already exist by then.
     */
    public static final RecentQueries INSTANCE = new RecentQueries();

    public final SharedPreferences preferences;
    public ArrayList recentList;

    private RecentQueries() {
        // Falls back to App.getInstance() when the app context isn't set yet.
        Context context = App.getAppContext() != null ? App.getAppContext() : App.getInstance();
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // The list is read once. Later writes to the preference by other code are not reloaded.
        recentList = load(preferences);
    }

    /** The stored list; empty when nothing (or something unreadable) is stored. */
    public static ArrayList<String> load(SharedPreferences preferences) {
        // A missing key gives null here, which becomes an empty list below.
        String json = preferences.getString(KEY, null);
        try {
            ArrayList<String> list = json == null || json.isEmpty() ? null
                    : new Gson().fromJson(json, new TypeToken<ArrayList<String>>() { }.getType());
            // Gson can return null, for example for the JSON text null, so that case also becomes
            // an empty list.
            return list != null ? list : new ArrayList<>();
        } catch (RuntimeException e) {
            // Malformed JSON makes Gson throw a RuntimeException (JsonSyntaxException), and that
            // is treated as nothing stored.
            return new ArrayList<>();
        }
    }

    /** The list the search screen edits. */
    public ArrayList<String> getQueries() {
        return recentList;
    }

    public SharedPreferences getPrefs() {
        return preferences;
    }
}
