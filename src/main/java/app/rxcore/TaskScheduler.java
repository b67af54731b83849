// Stands for io.reactivex.rxjava3.core.Scheduler: holds the real scheduler.
package app.rxcore;

import io.reactivex.rxjava3.core.Scheduler;

public class TaskScheduler {
    public final Scheduler scheduler;

    public TaskScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
