/*
 * Because values are saved by name, reordering constants keeps saved values readable, but renaming
 * them does not.
 */
package app.style;

/** Stored by name in ThemeStyle; only the values the code names so far. */
public enum BackgroundType {
    NONE,
    COLOR,
    BITMAP,
    GRADIENT
}
