/*
 * Lists the LED effect choices: none, or one of twelve numbered styles.
 */
package app.style;

/** Stored by name in ThemeStyle; only the values the code names so far. */
public enum LedStyleType {
    NONE,
    STYLE_1,
    STYLE_2,
    STYLE_3,
    STYLE_4,
    STYLE_5,
    STYLE_6,
    STYLE_7,
    STYLE_8,
    STYLE_9,
    STYLE_10,
    STYLE_11,
    STYLE_12
}
