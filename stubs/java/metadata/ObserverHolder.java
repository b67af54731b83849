package metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import keystore.CacheEntry;

/**
 * Stand-in for a Crashlytics keys map of a session's metadata: keysRef holds the keys with their
 * unsaved mark, pendingWrite the write task waiting to run, owner the metadata holder, keysFlag
 * whether these are the internal keys.
 */
public class ObserverHolder {
    public final Object keysRef = new AtomicMarkableReference(new CacheEntry(), false);
    public final Object pendingWrite = new AtomicReference();
    public final Object owner;
    public final boolean keysFlag;

    public ObserverHolder(Object owner, boolean keysFlag) {
        this.owner = owner;
        this.keysFlag = keysFlag;
    }
}
