// Stands for io.reactivex.rxjava3.internal.functions.Functions: the empty consumer and the error consumer.
package app.rxfunc;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class Callbacks {
    private Callbacks() {}

    public static final Consumer<Object> defaultResultHandler = Functions.emptyConsumer();
    public static final Consumer<Throwable> defaultErrorHandler = Functions.ERROR_CONSUMER;
}
