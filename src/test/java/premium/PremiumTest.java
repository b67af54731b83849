package premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixlefen.colorkeyboard.neonled.App;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.premium.PremiumActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.billing.BillingManager;
import app.billing.State;
import app.model.StateHolder;
import app.prefs.PreferenceEditor;

/** The premium screen: plans from the store, a purchase the stand-in refuses, restore; how it opens. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final BillingManager manager = app.appContainer.factory.manager;

    @After
    public void clearStore() {
        BillingClient.testSubscriptions.clear();
        BillingClient.testProductDetails.clear();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    private boolean premium() {
        for (StateHolder holder : manager.getPurchaseStates().getValue()) {
            if (holder.state == State.PURCHASED) return true;
        }
        return false;
    }

    @Test
    public void listsPlansAndAFailedPurchaseLeavesTheUserUnpaid() throws Exception {
        // The store offers one plan before billing connects at start.
        BillingClient.testProductDetails.add(new ProductDetails("{\"productId\":\"emoji_st_month\",\"type\":\"subs\","
                + "\"name\":\"Monthly\",\"subscriptionOfferDetails\":[{\"offerToken\":\"o1\","
                + "\"pricingPhases\":[{\"formattedPrice\":\"$2.99\"}]}]}"));
        PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        RecyclerView plans = screen.root.findViewById(R.id.rv_plans);
        waitUntil(() -> plans.getChildCount() == 1);
        View row = plans.getChildAt(0);
        assertEquals("Monthly", ((TextView) row.findViewById(R.id.price_bg)).getText().toString());
        assertEquals("$2.99", ((TextView) row.findViewById(R.id.price_name)).getText().toString());

        FirebaseAnalytics.getInstance(screen).names.clear();
        FirebaseAnalytics.getInstance(screen).params.clear();
        screen.root.findViewById(R.id.btn_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FirebaseAnalytics.getInstance(screen).names.contains("click_buy_premium"));
        assertFalse(manager.getReconnectRunning().getValue());
        assertFalse(premium());
    }

    @Test
    public void restoreFindsAnOwnedSubscription() throws Exception {
        PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        waitUntil(() -> manager.getPurchaseStates().getValue().size() == 3);
        screen.root.findViewById(R.id.btn_continue).performClick();
        assertEquals(screen.getString(R.string.premium_no_plans), ShadowToast.getTextOfLatestToast());

        BillingClient.testSubscriptions.add(new Purchase(
                "{\"productId\":\"emoji_st_week\",\"purchaseToken\":\"t\",\"purchaseState\":0,\"acknowledged\":true}", ""));
        screen.root.findViewById(R.id.btn_restore).performClick();
        waitUntil(this::premium);
        assertEquals(State.PURCHASED, manager.getPurchaseStates().getValue().get(0).state);
    }

    @Test
    public void openPremiumNeedsSubscriptionSupport() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> manager.getPurchaseStates().getValue().size() == 3);
        while (shadowOf(main).getNextStartedActivity() != null) { } // the start's permission request
        // The stand-in store does not support subscriptions: the screen says so and stays.
        main.openPremium();
        assertEquals(main.getString(R.string.subs_not_supported), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        PreferenceEditor.Companion.getInstance(main).putBoolean("key_is_supported_subs", true);
        main.openPremium();
        assertEquals(PremiumActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
