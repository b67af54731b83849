// Stands for io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.
package app.rxmain;

import app.rxcore.TaskScheduler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class MainSchedulers {
    private MainSchedulers() {}

    public static TaskScheduler mainThread() {
        return new TaskScheduler(AndroidSchedulers.mainThread());
    }
}
