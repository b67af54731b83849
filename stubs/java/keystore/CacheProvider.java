package keystore;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Crashlytics metadata store: writeKeys keeps the last keys written for each
 * session and kind in memory; nothing reaches a file.
 */
public class CacheProvider {
    public final Map written = new HashMap();

    public synchronized void writeKeys(String sessionId, boolean internal, Map keys) {
        written.put(sessionId + (internal ? "/internal" : "/user"), new HashMap(keys));
    }
}
