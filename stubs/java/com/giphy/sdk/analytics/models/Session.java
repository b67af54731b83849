/* Stand-in for a Giphy analytics session (not served): an id. */
package com.giphy.sdk.analytics.models;

public final class Session {
    public final String sessionId;

    public Session(String sessionId) {
        this.sessionId = sessionId;
    }
}
