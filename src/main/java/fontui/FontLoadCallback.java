/*
 * Passes a loaded typeface and the font's name to the page's setPreviewFont; a null typeface
 * leaves the preview as it was, and kind is only stored.
 */
package fontui;

import android.graphics.Typeface;

import fontpage.FontPageFragment;

/** Told when a font picked on the font page has loaded: the page's preview shows it. */
public final class FontLoadCallback {
    public final FontPageFragment fragment;
    public final String name;
    public final int kind;

    public FontLoadCallback(FontPageFragment fragment, String name, int kind) {
        this.fragment = fragment;
        this.name = name;
        this.kind = kind;
    }

    public void onFontLoaded(Typeface typeface) {
        if (typeface != null) {
            fragment.setPreviewFont(typeface, name);
        }
    }
}
