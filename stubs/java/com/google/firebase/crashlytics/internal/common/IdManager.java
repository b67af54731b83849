/* Stand-in for Crashlytics' install id manager (not served): there is no Firebase installation, so the id it fetches has neither FID nor token. */
package com.google.firebase.crashlytics.internal.common;

public class IdManager {
    public FirebaseInstallationId fetchTrueFid(boolean validate) {
        // The validate flag is ignored.
        return FirebaseInstallationId.create(null, null);
    }
}
