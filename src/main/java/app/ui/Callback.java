package app.ui;

import kotlin.jvm.functions.Function1;

/** A callback of a list load: invoked with the loaded list (an ArrayList), or null on error. */
public interface Callback extends Function1 {
}
