package keystore;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a Crashlytics keys map: toMap answers a copy of the keys held. */
public class CacheEntry {
    public final Map keys = new HashMap();

    public synchronized Map toMap() {
        return new HashMap(keys);
    }
}
