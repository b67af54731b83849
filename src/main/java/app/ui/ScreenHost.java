package app.ui;

import X2.Host;

/**
 * Adds nothing to Host. RequestObserver casts implementations to SearchFragment.
 */
public interface ScreenHost extends Host {}
