/* Stand-in for Giphy analytics' session tracker (not served): the recent sessions, newest first; flush() sends none. */
package app.analytics;

import com.giphy.sdk.analytics.models.Session;

import java.util.ArrayDeque;

public class SessionTracker {
    public final ArrayDeque<Session> sessions = new ArrayDeque<>();

    public void flush() {
    }
}
