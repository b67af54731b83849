/*
 * Keeps one static map from asset name to loaded Typeface, shared by every caller; the class has
 * no instances.
 */
package font;

import android.graphics.Typeface;

import java.util.HashMap;

/** Typefaces loaded from assets, by asset name. */
public final class FontCache {
    public static final HashMap<String, Typeface> cache = new HashMap<>();

    private FontCache() {
    }
}
