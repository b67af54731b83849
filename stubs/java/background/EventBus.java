package background;

/** Stand-in for the Crashlytics background worker: runs a posted task at once. */
public class EventBus {
    public void post(Runnable task) {
        task.run();
    }
}
