package app.ui;

/** A callback of a list load: invoked with the loaded list (an ArrayList), or null on error. */
public interface Callback extends wa.l_2 {
}
