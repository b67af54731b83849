package app.shortcuts;

import app.callback.WeakCallback;

/** The text shortcuts screen as its presenter holds it. */
public interface ShortcutCallback extends WeakCallback {
}
