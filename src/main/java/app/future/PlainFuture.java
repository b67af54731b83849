/*
 * A BaseFuture with no overrides, so discarded values are simply dropped.
 */
package app.future;

public final class PlainFuture extends BaseFuture {
}
