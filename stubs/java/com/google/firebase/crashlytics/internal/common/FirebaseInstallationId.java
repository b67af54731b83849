/* Stand-in for Crashlytics' installation id pair (not served): the FID and its auth token as given. */
package com.google.firebase.crashlytics.internal.common;

public final class FirebaseInstallationId {
    private final String fid;
    private final String authToken;

    private FirebaseInstallationId(String fid, String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }

    public static FirebaseInstallationId create(String fid, String authToken) {
        return new FirebaseInstallationId(fid, authToken);
    }

    public String getFid() {
        return fid;
    }

    public String getAuthToken() {
        return authToken;
    }
}
