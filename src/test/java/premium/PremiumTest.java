/*
 * Robolectric tests that start the app from SplashActivity with purchases and plans seeded as JSON
 * in the billing client's static test lists. They then check which ad units are logged as
 * ad_start_load events, the premium banner's title, the plans the premium screen lists and what
 * its continue and restore buttons do. All waiting goes through waitUntil, which pumps the main
 * looper; premium() reads the BillingManager's purchase states.
 */
package premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixlefen.colorkeyboard.neonled.App;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.ui.flash.SplashActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.premium.PremiumActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.billing.BillingManager;
import app.billing.State;
import app.config.AdConfig;
import app.model.StateHolder;
import app.prefs.PreferenceEditor;
import settings.SettingsFragment;

/** Ads by premium state; the premium screen: opened by Go premium, plans from the store, a purchase the stand-in refuses, restore. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final BillingManager manager = app.appContainer.factory.manager;

    /**
     * The seeded lists are static and AdConfig comes from getInstance(), so both outlive a test;
     * clearing them keeps one test's purchase or ad-free flag out of the next.
     */
    @After
    public void clearStore() {
        BillingClient.testSubscriptions.clear();
        BillingClient.testProductDetails.clear();
        AdConfig.getInstance().setAdFree(false);
    }

    /**
     * Polls condition, idling the main looper between checks so posted work can change it and
     * sleeping 5 ms so other threads can progress; fails with "timed out" after 5000 ms of
     * wall-clock time. A condition that is already true returns at once, without idling.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /**
     * True when any current purchase state is PURCHASED; false when none is, or when the list is
     * empty.
     */
    private boolean premium() {
        for (StateHolder holder : manager.getPurchaseStates().getValue()) {
            if (holder.state == State.PURCHASED) return true;
        }
        return false;
    }

    /** The settings tab of the main screen that the splash opens, as the bottom bar shows it. */
    private SettingsFragment settingsTabFromTheSplash() throws Exception {
        PreferenceEditor.Companion.getInstance(app).putBoolean("key_show_introduce_2", true);
        // names and params are parallel lists, one entry per logged event; clearing both here
        // leaves adUnitsAskedFor only the events of this run.
        FirebaseAnalytics.getInstance(app).names.clear();
        FirebaseAnalytics.getInstance(app).params.clear();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = {null};
        waitUntil(() -> {
            // Each poll moves the looper clock 100 ms forward so the splash's delayed tasks come
            // due, then takes the activity the splash started, if any.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = shadowOf(splash).getNextStartedActivity()) != null;
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        ((ViewPager2) main.binding.viewPager).setCurrentItem(3, false);
        // Page 3 is the settings tab; returning only once its binding is set lets callers read
        // binding views straight away.
        waitUntil(() -> main.settingsFragment.binding != null);
        return main.settingsFragment;
    }

    /**
     * The ad_unit_id of every ad_start_load event, in log order and with repeats, pairing
     * names.get(i) with params.get(i).
     */
    private List<String> adUnitsAskedFor() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        List<String> units = new ArrayList<>();
        for (int i = 0; i < analytics.names.size(); i++) {
            if ("ad_start_load".equals(analytics.names.get(i))) units.add(analytics.params.get(i).getString("ad_unit_id"));
        }
        return units;
    }

    @Test
    public void unpaidUserIsAskedForTheNoFillAds() throws Exception {
        settingsTabFromTheSplash();
        // containsAll ignores order, repeats and any other units, so these three only need to
        // appear, all of them, within the timeout.
        List<String> units = List.of(app.getString(R.string.ads_inter_splash), app.getString(R.string.ads_interstitial),
                app.getString(R.string.ads_native_setting));
        waitUntil(() -> adUnitsAskedFor().containsAll(units));
    }

    @Test
    public void payingUserIsAskedForNoAd() throws Exception {
        BillingClient.testSubscriptions.add(new Purchase(
                "{\"productId\":\"emoji_st_week\",\"purchaseToken\":\"t\",\"purchaseState\":0,\"acknowledged\":true}", ""));
        SettingsFragment settings = settingsTabFromTheSplash();
        TextView title = (TextView) settings.binding.premiumBanner.title;
        // The premium title shows the purchase has reached the screen; the event log is checked
        // only after that.
        waitUntil(() -> app.getString(R.string.premium_active_title).equals(title.getText().toString()));
        // Empty: no ad_start_load event at all was logged since the clear in
        // settingsTabFromTheSplash.
        assertEquals(List.of(), adUnitsAskedFor());
    }

    @Test
    public void goPremiumListsPlansAndAFailedPurchaseLeavesTheUserUnpaid() throws Exception {
        // The store offers one plan before billing connects at start.
        BillingClient.testProductDetails.add(new ProductDetails("{\"productId\":\"emoji_st_month\",\"type\":\"subs\","
                + "\"name\":\"Monthly\",\"subscriptionOfferDetails\":[{\"offerToken\":\"o1\","
                + "\"pricingPhases\":[{\"formattedPrice\":\"$2.99\"}]}]}"));
        SettingsFragment settings = settingsTabFromTheSplash();
        // key_is_supported_subs turning true marks the billing setup as done; the banner is
        // clicked only after that.
        waitUntil(() -> settings.getShared().getBoolean("key_is_supported_subs", false));
        // Drains every intent started so far, so the next getNextStartedActivity returns the one
        // the banner click starts.
        while (shadowOf(settings.requireActivity()).getNextStartedActivity() != null) { } // the start's permission request
        ((View) settings.binding.premiumBanner.prePremium).performClick();
        Intent opened = shadowOf(settings.requireActivity()).getNextStartedActivity();
        PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class, opened).setup().get();
        RecyclerView plans = screen.root.findViewById(R.id.rv_plans);
        // One row for the one seeded plan; rows appear only after the looper idles, hence the
        // wait.
        waitUntil(() -> plans.getChildCount() == 1);
        View row = plans.getChildAt(0);
        // The plan's name is shown in price_bg and its formatted price in price_name.
        assertEquals("Monthly", ((TextView) row.findViewById(R.id.price_bg)).getText().toString());
        assertEquals("$2.99", ((TextView) row.findViewById(R.id.price_name)).getText().toString());

        // Cleared so the check below sees only the events the continue click logs.
        FirebaseAnalytics.getInstance(screen).names.clear();
        FirebaseAnalytics.getInstance(screen).params.clear();
        screen.root.findViewById(R.id.btn_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FirebaseAnalytics.getInstance(screen).names.contains("click_buy_premium"));
        // The purchase attempt leaves no billing reconnect running and no PURCHASED state.
        assertFalse(manager.getReconnectRunning().getValue());
        assertFalse(premium());
    }

    @Test
    public void restoreFindsAnOwnedSubscription() throws Exception {
        PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        waitUntil(() -> manager.getPurchaseStates().getValue().size() == 3);
        screen.root.findViewById(R.id.btn_continue).performClick();
        // With no plans seeded, continue has nothing to buy and shows the premium_no_plans toast.
        assertEquals(screen.getString(R.string.premium_no_plans), ShadowToast.getTextOfLatestToast());

        // Added only after the screen is up, so only the restore click can pick it up.
        BillingClient.testSubscriptions.add(new Purchase(
                "{\"productId\":\"emoji_st_week\",\"purchaseToken\":\"t\",\"purchaseState\":0,\"acknowledged\":true}", ""));
        screen.root.findViewById(R.id.btn_restore).performClick();
        waitUntil(this::premium);
        // The first of the three states is the one that restore turns PURCHASED.
        assertEquals(State.PURCHASED, manager.getPurchaseStates().getValue().get(0).state);
    }
}
