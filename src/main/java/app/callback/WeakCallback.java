package app.callback;

/**
 * A screen's callback as a presenter holds it; each screen's own callback interface extends this.
 */
public interface WeakCallback extends CallbackHolder {
}
