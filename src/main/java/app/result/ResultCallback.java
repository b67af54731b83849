package app.result;

import kotlin.jvm.functions.Function1;

/** Told whether a coin push succeeded: invoked with a Boolean. */
public interface ResultCallback extends Function1 {
}
