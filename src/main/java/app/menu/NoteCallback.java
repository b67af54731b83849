/*
 * Marker interface extending WeakCallback that declares no methods of its own.
 */
package app.menu;

import app.callback.WeakCallback;

public interface NoteCallback extends WeakCallback {
}
