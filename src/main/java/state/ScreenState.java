/*
 * Three exclusive display modes a screen switches between.
 */
package state;

/** What a screen shows: its content, loading or empty. */
public enum ScreenState {
    CONTENT, LOADING, EMPTY
}
