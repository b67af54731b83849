/*
 * Robolectric tests of the ad flow when no ad is available: a kept splash with nothing held, an
 * interstitial that fails to load, a native slot with no fill, a rewarded show with nothing
 * loaded, and an ad-free user. In each case the caller's next action or failure callback must
 * still run, and any dialog must be gone. Logged event names are read from the names list of
 * FirebaseAnalytics. The ad-free flag lives on the AdConfig singleton, so setUp and tearDown both
 * reset it to false.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ads.control.ads.nativeAds.NativeAdsView;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdState;
import app.ads.FullScreenAdHolder;
import app.ads.NativeAdHolder;
import app.callbacks.AdController;
import app.config.AdConfig;
import app.events.RewardEvent;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AdManager2Test {
    private Activity activity;
    private List<String> events;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The list is held by reference, so events logged during the test show up here. Clearing
        // it first keeps earlier tests' events out.
        events = FirebaseAnalytics.getInstance(activity).names;
        events.clear();
        AdConfig.getInstance().setAdFree(false);
    }

    @After
    public void tearDown() {
        AdConfig.getInstance().setAdFree(false);
    }

    @Test
    public void aKeptSplashMovesItsCallerOnOnceWhenNoAdIsHeld() {
        FragmentActivity splash = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdManager manager = new AdManager();
        // The splash is kept and loading is set, but no ad is held. run() must still move the
        // caller on, exactly once rather than zero or two times.
        manager.keepSplash = true;
        manager.loading = true;
        int[] next = {0};
        new DelayedAdShowTask(manager, splash, new AdController() {
            @Override
            public void onNextAction() {
                next[0]++;
            }
        }, "splash", "unit-splash").run();
        assertEquals(1, next[0]);
    }

    @Test
    public void actionBehindInterstitialRunsAtOnceWhenNoneLoads() {
        FullScreenAdHolder holder = new FullScreenAdHolder(0);
        // The load fails here, so the holder ends in AD_LOAD_FAIL and logs ad_load_fail.
        holder.loadInterstitialAd(activity, "unit-inter", "settings", null);
        assertEquals(AdState.AD_LOAD_FAIL, holder.status);
        assertFalse(holder.isAdLoaded());
        assertTrue(events.contains("ad_load_fail"));

        int[] next = {0};
        // Showing a holder whose load failed runs the action before the call returns, and leaves
        // no dialog behind.
        AdManager2.getInstance().showInterstitialAd(activity, holder, "settings", new AdController() {
            @Override
            public void onNextAction() {
                next[0]++;
            }
        });
        assertEquals(1, next[0]);
        assertNull(AdManager2.getInstance().adManager.dialog);
    }

    @Test
    public void nativeSlotHidesItselfOnNoFill() {
        NativeAdsView slot = new NativeAdsView(activity);
        activity.setContentView(slot);
        LoadAdError[] failure = {null};
        // The failure callback hides the slot, and the test checks that. The load still logs
        // ad_start_load before it fails.
        AdManager2.getInstance().loadNative(activity, "unit-native", "intro", 0, new AdController() {
            @Override
            public void onNativeAdLoaded(NativeAdHolder holder) {
                slot.bindAd(activity, holder);
            }

            @Override
            public void onAdLoadFailed(LoadAdError error) {
                failure[0] = error;
                slot.setVisibility(View.GONE);
            }
        });
        // The failure arrives before loadNative returns, with the no-fill code. If it had not
        // arrived, failure[0] would still be null and this line would throw.
        assertEquals(LoadAdError.ERROR_CODE_NO_FILL, failure[0].getCode());
        assertEquals(View.GONE, slot.getVisibility());
        assertTrue(events.contains("ad_start_load"));
    }

    @Test
    public void rewardedShowReportsNoAdAndGrantsNothing() {
        List<Object> results = new ArrayList<>();
        // The callback is a Kotlin function called from Java, so the lambda must return
        // Unit.INSTANCE.
        RewardCallback callback = new RewardCallback(activity, "save_theme", event -> {
            results.add(event);
            return Unit.INSTANCE;
        });
        AdManager2 manager = AdManager2.getInstance();
        // Holder kind 1 has nothing loaded. The callback must get exactly one SHOW_FAIL and no
        // reward, and the loading dialog must be closed.
        manager.showRewardedAd(activity, callback, new FullScreenAdHolder(1), Boolean.TRUE, "save_theme", "unit-reward");
        assertEquals(List.of(RewardEvent.SHOW_FAIL), results);
        assertNull(manager.loadingDialog.dialog);
        assertTrue(events.contains("onAdFailedToShow"));
    }

    @Test
    public void premiumUserAsksForNoAd() {
        // When ad-free, the interstitial never leaves AD_INIT. The native load fails at once
        // through onAdFailedToLoad, not onAdLoadFailed as in the no-fill case, and no analytics
        // event is logged at all.
        AdConfig.getInstance().setAdFree(true);
        FullScreenAdHolder holder = new FullScreenAdHolder(0);
        holder.loadInterstitialAd(activity, "unit-inter", "detail", null);
        assertEquals(AdState.AD_INIT, holder.status);
        int[] failed = {0};
        AdManager2.getInstance().loadNative(activity, "unit-native", "detail", 0, new AdController() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                failed[0]++;
            }
        });
        assertEquals(1, failed[0]);
        assertTrue(events.isEmpty());
    }
}
