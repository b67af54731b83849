// Stands for io.reactivex.rxjava3.core.Single.fromCallable(callable).
package app.rxsource;

import app.rxcore.TaskSource;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

public final class CallableSource extends TaskSource {
    public final int kind;

    @SuppressWarnings("unchecked")
    public CallableSource(Callable<?> callable, int kind) {
        super(Single.fromCallable((Callable<Object>) callable));
        this.kind = kind;
    }
}
