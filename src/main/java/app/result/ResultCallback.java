package app.result;

/** Told whether a coin push succeeded: invoked with a Boolean. */
public interface ResultCallback extends wa.l_2 {
}
