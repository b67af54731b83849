/*
 * Sends ad events to Firebase Analytics and counts clicks per ad unit. logEvent and logPaidEvent
 * each build a Bundle and log one event. recordClick increments a per-unit integer in a private
 * preferences file that other code reads by unit id. logClick only counts the click and sends no
 * event.
 */
package app.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Analytics of the ad engine: one event per ad step (start load, load success or fail, show,
 * click, paid) and a click count per ad unit in "setting_admod.pref", which AdManager reads to
 * stop loading a unit clicked 100 times.
 */
public final class AdAnalytics {
    /**
     * The preferences file name is shared with the reader of the click counts, so both sides must
     * use the same name.
     */
    public static final String PREFS = "setting_admod.pref";

    private AdAnalytics() {
    }

    /**
     * Every field is added even when it is null. event becomes the Firebase event name, and value
     * and currency describe the revenue, if any.
     */
    public static void logEvent(Context context, String placement, String adType, String event,
            String adUnitId, double value, String currency) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_place", placement);
        bundle.putString("ad_type", adType);
        bundle.putString("ad_unit_id", adUnitId);
        bundle.putDouble("value", value);
        bundle.putString("currency", currency);
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }

    /** Counts one click on the unit. */
    public static void recordClick(Context context, String adUnitId) {
        // With no context or unit id there is nothing to count, so the click is dropped silently.
        if (context == null || adUnitId == null) {
            return;
        }
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, 0);
        // Reads the stored count (0 if none) and writes it back plus one, with apply saving in the
        // background. For example, a third click on a unit stores 3.
        prefs.edit().putInt(adUnitId, prefs.getInt(adUnitId, 0) + 1).apply();
    }

    /**
     * Only counts the click. Unlike the other methods, it logs no analytics event.
     */
    public static void logClick(Context context, String adUnitId) {
        recordClick(context, adUnitId);
    }

    public static void logPaidEvent(Context context, AdValue adValue, String adUnitId, String adapter, String format) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_unit_id", adUnitId);
        bundle.putString("ad_source", adapter);
        bundle.putString("ad_format", format);
        // AdValue reports micros, so dividing by one million gives currency units. For example,
        // 1,500,000 micros logs 1.5.
        bundle.putDouble("value", adValue.getValueMicros() / 1000000.0);
        bundle.putString("currency", adValue.getCurrencyCode());
        FirebaseAnalytics.getInstance(context).logEvent("ad_impression_revenue", bundle);
    }
}
