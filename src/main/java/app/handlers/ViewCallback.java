package app.handlers;

import app.callback.WeakCallback;

/**
 * Subtype of WeakCallback that declares no methods of its own.
 */
public interface ViewCallback extends WeakCallback {
}
