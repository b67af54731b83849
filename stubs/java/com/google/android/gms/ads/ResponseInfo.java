/* Stand-in for Google Mobile Ads (not served): the response of a loaded ad (none loads here). */
package com.google.android.gms.ads;

public final class ResponseInfo {
    public String getMediationAdapterClassName() {
        return null;
    }
}
