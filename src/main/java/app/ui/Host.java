package app.ui;

/** A screen that a presenter reports to. */
public interface Host {
}
