// Stands for io.reactivex.rxjava3.core.Single: holds the real single; runOn is subscribeOn.
package app.rxcore;

import app.rxobserver.CallbackObserver;

import io.reactivex.rxjava3.core.Single;

public class TaskSource {
    public final Single<Object> single;

    public TaskSource(Single<Object> single) {
        this.single = single;
    }

    public final TaskSource runOn(TaskScheduler scheduler) {
        return new TaskSource(single.subscribeOn(scheduler.scheduler));
    }

    public final void subscribe(CallbackObserver observer) {
        single.subscribe(observer.observer);
    }
}
