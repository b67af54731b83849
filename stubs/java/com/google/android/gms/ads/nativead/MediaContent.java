/* Stand-in for Google Mobile Ads (not served): the media of a native ad. */
package com.google.android.gms.ads.nativead;

public interface MediaContent {
    float getAspectRatio();
}
