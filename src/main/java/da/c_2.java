// Stands for RxJava 3's SingleObserveOn (kind 0) and SingleSubscribeOn (kind 1); a(observer) is subscribe.
package da;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

public final class c_2<T> extends R9.q_2<T> {
    public c_2(SingleSource<T> source, Scheduler scheduler, int kind) {
        super(kind == 0 ? Single.wrap(source).observeOn(scheduler) : Single.wrap(source).subscribeOn(scheduler));
    }

    /** subscribe(observer). */
    public final void a(SingleObserver<? super T> observer) {
        subscribe(observer);
    }
}
