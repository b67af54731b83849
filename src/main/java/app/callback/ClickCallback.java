package app.callback;

/**
 * A screen's click callback as its handlers hold it; it declares no methods of its own.
 */
public interface ClickCallback {
}
