// Stands for io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver (final, so held): a single's observer made of two consumers.
package app.rxobserver;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

public final class CallbackObserver {
    public final ConsumerSingleObserver<Object> observer;

    public CallbackObserver(Consumer<? super Object> onSuccess, Consumer<? super Throwable> onError) {
        this.observer = new ConsumerSingleObserver<>(onSuccess, onError);
    }
}
