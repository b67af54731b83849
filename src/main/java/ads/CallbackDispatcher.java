package ads;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import app.tracking.AdAnalytics;

import java.util.List;
import java.util.Map;

/**
 * A single class serves several callback interfaces. Its four Object slots mean different things
 * per kind and per interface, so the constructor that built an instance decides which callbacks
 * may be invoked on it. onPaidEvent: kind 0 is native, 1 and 2 are rewarded, any other kind is
 * interstitial. The other kinds (4-7: sign-in and event-store internals of libraries) are left out.
 */
public final class CallbackDispatcher implements OnPaidEventListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;


    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (this.kind) {
            case 0: {
                Context context = (Context)this.first;
                String adUnitId = (String) this.second;
                String adUnitId2 = (String) this.third;
                NativeAd nativeAd = (NativeAd) this.fourth;
                Log.d("SampleAdmob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                // Micros are converted to currency units: 1,500,000 micros logs 1.5. When built by
                // the loaders, the second slot holds the placement.
                AdAnalytics.logEvent(context, adUnitId, "native", "ad_paid", adUnitId2, (double)adValue.getValueMicros() / 1000000.0, adValue.getCurrencyCode());
                AdAnalytics.logPaidEvent(context, adValue, adUnitId2, nativeAd.getResponseInfo().getMediationAdapterClassName(), "native");
                return;
            }
            case 1: {
                RewardLoadListener rewardLoadListener = (RewardLoadListener) this.fourth;
                Context context = (Context) this.first;
                String adUnitId3 = (String) this.second;
                String adUnitId4 = (String) this.third;
                Log.d((String) "SampleAdmob", (String)("OnPaidEvent Reward:" + adValue.getValueMicros()));
                AdAnalytics.logEvent(context, adUnitId3, "reward", "ad_paid", adUnitId4, (double)adValue.getValueMicros() / 1000000.0, adValue.getCurrencyCode());
                // The ad is read from owner.rewardedAd when the event fires. If a newer ad has
                // replaced it, the newer ad's adapter name is logged.
                AdAnalytics.logPaidEvent(context, adValue, adUnitId4, rewardLoadListener.owner.rewardedAd.getResponseInfo().getMediationAdapterClassName(), "rewarded");
                return;
            }
            case 2: {
                RewardLoadCallbackWithListener rewardCallback = (RewardLoadCallbackWithListener) this.fourth;
                Context context = (Context) this.first;
                String adUnitId5 = (String) this.second;
                String adUnitId6 = (String) this.third;
                Log.d((String) "SampleAdmob", (String)("OnPaidEvent Reward:" + adValue.getValueMicros()));
                AdAnalytics.logEvent(context, adUnitId5, "reward", "ad_paid", adUnitId6, (double)adValue.getValueMicros() / 1000000.0, adValue.getCurrencyCode());
                // Same conversion and lookup as kind 1, with the owner taken from a
                // RewardLoadCallbackWithListener.
                AdAnalytics.logPaidEvent(context, adValue, adUnitId6, rewardCallback.owner.rewardedAd.getResponseInfo().getMediationAdapterClassName(), "rewarded");
                return;
            }
            default: {
                Context context = (Context)this.first;
                String adUnitId = (String) this.second;
                String adUnitId7 = (String) this.third;
                InterstitialAd interstitialAd = (InterstitialAd) this.fourth;
                Log.d((String) "SampleAdmob", (String) ("OnPaidEvent getInterstitalAds:" + adValue.getValueMicros()));
                AdAnalytics.logEvent(context, adUnitId, "interstitial", "ad_paid", adUnitId7, (double)adValue.getValueMicros() / 1000000.0, adValue.getCurrencyCode());
                AdAnalytics.logPaidEvent(context, adValue, adUnitId7, interstitialAd.getResponseInfo().getMediationAdapterClassName(), "interstitial");
            }
        }
    }

    /**
     * Constructor for rewarded paid listeners. kind must be 1 or 2 to match the listener type
     * passed, because onPaidEvent casts fourth by kind.
     */
    public CallbackDispatcher(RewardedAdLoadCallback rewardedAdLoadCallback, Context context, String placement, String adUnitId, int kind) {
        this.kind = kind;
        this.fourth = rewardedAdLoadCallback;
        this.first = context;
        this.second = placement;
        this.third = adUnitId;
    }

    /**
     * Generic layout. The caller must order the slots as the callback for that kind casts them.
     */
    public CallbackDispatcher(Object object, Object object2, Object object3, Object object4, int kind) {
        this.kind = kind;
        this.first = object;
        this.second = object2;
        this.third = object3;
        this.fourth = object4;
    }
}
