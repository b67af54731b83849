/* Stand-in for a library's session registry (MaintenanceTask id 3): the open sessions by key; nothing here opens one. */
package framecache;

import java.util.concurrent.ConcurrentHashMap;

public final class SessionRegistry {
    public static final ConcurrentHashMap<Object, SessionEntry> sessions = new ConcurrentHashMap<>();

    private SessionRegistry() {
    }
}
