/* Stand-in for the consent SDK (User Messaging Platform, not served): getConsentInformation gives the
 * one ConsentInformation, which answers at once that ads may be requested. */
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation INFORMATION = new ConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }
}
