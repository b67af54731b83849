package observers;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import cache.CacheEntry;

/**
 * Stand-in for a Crashlytics keys map: reference the entry with its changed mark, dirOrPath the
 * pending write task, file the metadata holder that owns it.
 */
public class ObserverHolder {
    public final Object reference = new AtomicMarkableReference(new CacheEntry(), false);
    public final Object dirOrPath = new AtomicReference();
    public final Object file;
    public final boolean internal;

    public ObserverHolder(Object file, boolean internal) {
        this.file = file;
        this.internal = internal;
    }
}
