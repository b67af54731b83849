/*
 * Resolves Typefaces in two ways: by a family name, trying font assets under fonts/ before the
 * system family, or by an index into the fixed FAMILIES list.
 */
package widgets;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Typefaces of the com.cyriren.iother views: a family by name (a font file under assets/fonts/
 * of that name, else the system family) or one of FAMILIES by number.
 */
public final class FontHelper {
    public static final FontHelper INSTANCE = new FontHelper();
    /** The families of the iFont numbers, in the order of its values in attrs. */
    public static final String[] FAMILIES = {"sans-serif", "sans-serif-medium", "sans-serif-light",
            "sans-serif-condensed", "serif", "monospace"};

    private FontHelper() {
    }

    /** The family with a style (Typeface.NORMAL when -1). */
    public Typeface loadFamily(Context context, int style, String family) {
        int typefaceStyle = style < 0 ? Typeface.NORMAL : style;
        // Three names are tried in order, e.g. family "neon" tries fonts/neon, then
        // fonts/neon.ttf, then fonts/neon.otf, and the first asset that loads is returned with the
        // style.
        for (String file : new String[]{family, family + ".ttf", family + ".otf"}) {
            try {
                // When the asset cannot be read, createFromAsset throws a RuntimeException, and
                // the loop moves on to the next name.
                return Typeface.create(Typeface.createFromAsset(context.getAssets(), "fonts/" + file), typefaceStyle);
            } catch (RuntimeException notAnAsset) {
                // try the next name, then the system family
            }
        }
        // This is reached only when none of the three asset names loaded.
        return Typeface.create(family, typefaceStyle);
    }

    /** The family of that number, or null when there is none (-1 or out of range). */
    public Typeface loadResource(Context context, int index) {
        // Index -1 means no iFont was set; index 6 is one past the six families, and both give
        // null.
        if (index < 0 || index >= FAMILIES.length) {
            return null;
        }
        return Typeface.create(FAMILIES[index], Typeface.NORMAL);
    }
}
