/*
 * Stand-in for a library's impression tracker (MaintenanceTask ids 2 and 3): hit/miss/skip counters, the
 * pending count deltas by key, the main-thread handler and the two periodic jobs. Nothing here counts,
 * schedules or keeps counts, so applyDelta drops the delta.
 */
package framecache;

import android.os.Handler;
import android.os.Looper;

import app.init.MaintenanceTask;

import java.util.concurrent.ConcurrentHashMap;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImpressionTracker {
    public static final AtomicInteger hits = new AtomicInteger();
    public static final AtomicInteger misses = new AtomicInteger();
    public static final AtomicInteger skips = new AtomicInteger();
    public static final ConcurrentHashMap<ViewKey, Integer> pending = new ConcurrentHashMap<>();
    public static final Lazy<Handler> handler = LazyKt.lazy(() -> new Handler(Looper.getMainLooper()));
    public static final Runnable cleanupTask = new MaintenanceTask(3);
    public static final Runnable flushTask = new MaintenanceTask(2);

    private ImpressionTracker() {
    }

    public static void applyDelta(ViewKey key, int delta) {
    }
}
