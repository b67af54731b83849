/*
 * Host subtype with no members; callers cast hosts to it.
 */
package app.ui;

public interface ScreenHost extends Host {}
