// Stands for io.reactivex.rxjava3.schedulers.Schedulers: b computation(), c io().
package ha;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class e_2 {
    public static final Scheduler b = new R9.p_2(Schedulers::computation);
    public static final Scheduler c = new R9.p_2(Schedulers::io);

    private e_2() {
    }
}
