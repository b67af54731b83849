package X2;

/** A screen that a presenter reports to. */
public interface Host {
}
