/*
 * Keys the shared FontCache by file name under a lock on the cache, so two threads asking for one
 * name create at most one Typeface.
 */
package utils;

import android.content.Context;
import android.graphics.Typeface;

import font.FontCache;

/** Loads a font from assets/fonts once; a missing font gives the default typeface. */
public final class FontUtils {
    private FontUtils() {
    }

    public static Typeface getTypeface(Context context, String name) {
        synchronized (FontCache.cache) {
            Typeface typeface = FontCache.cache.get(name);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
                } catch (RuntimeException e) {
                    // The fallback is cached as well, so a missing font is not looked up again.
                    typeface = Typeface.DEFAULT;
                }
                FontCache.cache.put(name, typeface);
            }
            return typeface;
        }
    }
}
