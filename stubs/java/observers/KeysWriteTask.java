package observers;

/** Stand-in for the Crashlytics task (kind 5) that writes the changed keys of a keys map; writes nothing. */
public final class KeysWriteTask implements Runnable {
    public final Object owner;
    public final int kind;

    public KeysWriteTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
