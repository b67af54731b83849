/*
 * Lists the background choices for the fun keys: none or a bitmap.
 */
package app.style;

/** Stored by name in ThemeStyle; only the values the code names so far. */
public enum FunBackgroundKeyType {
    NONE,
    BITMAP
}
