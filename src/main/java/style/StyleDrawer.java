/*
 * Holds what key-style drawing needs: a context, the app database and the preferences reached
 * through it. It also keeps the loaded outline and the size that drawing uses.
 */
package style;

import android.content.Context;
import android.graphics.Path;

import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;

import app.prefs.PreferenceEditor;

/**
 * Draws the chosen key style: its outline and size, loaded from tbl_style off the main thread by
 * BackgroundTask kind 4 (the style whose iid the preferences hold).
 */
public class StyleDrawer {
    public final Context context;
    public final AppDatabase appDatabase;
    /**
     * This single final Path is never reassigned, so a new outline must be written into it.
     */
    public final Path stylePath = new Path();
    /**
     * Width and height stay 0 until a style is loaded.
     */
    public int styleWidth;
    public int styleHeight;

    public StyleDrawer(Context context) {
        this.context = context;
        this.appDatabase = AppDatabase.getInstance(context);
    }

    public PreferenceEditor getPreferences() {
        // The preferences instance is looked up on every call, not cached here.
        return PreferenceEditor.Companion.getInstance(context);
    }
}
