/*
 * Lifecycle of a BaseFuture: IN_PROGRESS until a final result or a failure ends it.
 */
package app.future;

public enum FutureState {
    IN_PROGRESS,
    SUCCESS,
    FAILURE
}
