/*
 * Lists the key drawing styles: none, stroke, fill, both, or an icon.
 */
package app.style;

/** Stored by name in ThemeStyle; only the values the code names so far. */
public enum KeyStyleType {
    NONE,
    STROKE,
    STROKE_2,
    FILL,
    FILL_2,
    FILL_STROKE,
    FILL_STROKE_2,
    ICON
}
