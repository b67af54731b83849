/*
 * An immutable pair built once: the Google Mobile Ads RewardItem and an int naming the network it
 * came from.
 */
package app.rewards;

import com.google.android.gms.ads.rewarded.RewardItem;

/** A reward granted by a rewarded ad, with the ad network it came from. */
public final class EarnedReward {
    public final RewardItem item;
    public final int network;

    public EarnedReward(RewardItem item, int network) {
        this.item = item;
        this.network = network;
    }
}
