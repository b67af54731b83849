// Stands for io.reactivex.rxjava3.core.Scheduler: hands all work to the real scheduler its supplier gives
// at each call (so RxJava's scheduler hooks still apply).
package R9;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

public final class p_2 extends Scheduler {
    private final Supplier<Scheduler> target;

    public p_2(Supplier<Scheduler> target) {
        this.target = target;
    }

    @Override
    public Worker createWorker() {
        return target.get().createWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return target.get().scheduleDirect(run, delay, unit);
    }

    @Override
    public long now(TimeUnit unit) {
        return target.get().now(unit);
    }
}
