/*
 * Keeps the time of the last interstitial in a private preferences file. After the main screen's
 * interstitial closes, it loads the next one.
 */
package com.ixlefen.colorkeyboard.neonled.utils;

import android.content.Context;

import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;

/** Ad bookkeeping shared by the screens. */
public final class AdUtils {
    public static final String PREFS = "setting_admod.pref";
    public static final String KEY_LAST_INTERSTITIAL = "last_interstitial_shown";

    private AdUtils() {
    }

    /** Notes when an interstitial was last on screen. */
    public static void markInterstitialShown(Context context) {
        // Mode 0 is MODE_PRIVATE. apply writes to disk in the background, but reads in this
        // process see the new value at once.
        context.getSharedPreferences(PREFS, 0).edit().putLong(KEY_LAST_INTERSTITIAL, System.currentTimeMillis()).apply();
    }

    /** An interstitial opened before a screen came on: noted as the last one shown. */
    public static void onAdLoaded(Context context) {
        // Records the current time exactly as markInterstitialShown does.
        markInterstitialShown(context);
    }

    /** The main screen's interstitial went away: noted, and the next one is loaded for later. */
    public static void handleAdDismissed(MainActivity activity) {
        markInterstitialShown(activity);
        // Loads again only when the main screen wants interstitials, has an ad object, and that ad
        // is not already loaded, so a ready ad is not loaded twice.
        if (activity.shouldShowInterstitial() && activity.interstitialAd != null && !activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.load(activity, activity.getString(2132083062), activity.getScreenName(), null);
        }
    }
}
