// Stands for io.reactivex.rxjava3.schedulers.Schedulers: background is its computation scheduler.
package app.rxpool;

import app.rxcore.TaskScheduler;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class Pools {
    private Pools() {}

    public static final TaskScheduler background = new TaskScheduler(Schedulers.computation());
}
