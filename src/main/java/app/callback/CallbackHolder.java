package app.callback;

/** A screen's callback as a presenter's holder field keeps it; WeakCallback (every screen callback) extends it. */
public interface CallbackHolder {
}
