/* Stand-in for Google Mobile Ads (not served): the reward of a rewarded ad (never granted here). */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
