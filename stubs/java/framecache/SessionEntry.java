/* Stand-in for a library's session entry (MaintenanceTask id 3): a session and when it was last seen. */
package framecache;

import java.util.Date;

public final class SessionEntry {
    public final Object session;
    public final Date lastSeen;

    public SessionEntry(Object session, Date lastSeen) {
        this.session = session;
        this.lastSeen = lastSeen;
    }
}
