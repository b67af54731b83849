/* Stand-in for the consent SDK (User Messaging Platform, not served): empty request parameters. */
package com.google.android.ump;

public final class ConsentRequestParameters {
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
