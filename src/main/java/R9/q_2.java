// Stands for io.reactivex.rxjava3.core.Single: a Single over a source, with the renamed operators
// c (subscribeOn) and d (a bare time unit: no delay named, so the same Single).
package R9;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

import java.util.concurrent.TimeUnit;

public class q_2<T> extends Single<T> {
    private final SingleSource<T> source;

    public q_2(SingleSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    /** subscribeOn(scheduler). */
    public final da.c_2<T> c(Scheduler scheduler) {
        return new da.c_2<>(this, scheduler, 1);
    }

    /** Names a unit but no amount, so nothing is delayed: the same Single. */
    public final q_2<T> d(TimeUnit unit) {
        return this;
    }
}
