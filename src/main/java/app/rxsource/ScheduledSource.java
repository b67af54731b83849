// Stands for io.reactivex.rxjava3.core.Single.observeOn(scheduler).
package app.rxsource;

import app.rxcore.TaskScheduler;
import app.rxcore.TaskSource;

public final class ScheduledSource extends TaskSource {
    public final int kind;

    public ScheduledSource(TaskSource source, TaskScheduler scheduler, int kind) {
        super(source.single.observeOn(scheduler.scheduler));
        this.kind = kind;
    }
}
