/*
 * Opens KeyboardDetailActivity for a theme built from JSON against a CatalogueServer, and checks a
 * free theme's download and apply, a premium theme staying locked, and a coin pack being credited.
 * Billing, auth and database state is set through test hooks before the activity opens. tearDown
 * clears those hooks, signs out and drops the AppDatabase singleton so no state passes between
 * tests. waitFor is static and ShopTabTest uses it too.
 */
package com.ixlefen.colorkeyboard.neonled.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;
import com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail.KeyboardDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.ixlefen.colorkeyboard.neonled.App;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.account.model.AccUser;

import app.api.ApiService;
import app.billing.BillingManager;
import app.model2.OnlineKeyboard;
import app.pager.SuggestionAdapter;
import app.prefs.PreferenceEditor;
import catalogue.CatalogueServer;
import common.DownloadStatus;

/** The theme detail against the replacement catalogue: picture, name, chips, similar themes, state, download and apply. */
@RunWith(RobolectricTestRunner.class)
public class ThemeDetailTest {
    private final CatalogueServer server = new CatalogueServer();

    @Before
    public void setUp() throws Exception {
        server.start(0);
        PreferenceEditor.Companion.getInstance(RuntimeEnvironment.getApplication())
                .putString(ApiService.KEY_BASE_URL, server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        BillingClient.testProductDetails.clear();
        BillingClient.testInAppPurchases.clear();
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.getInstance().resetForTest();
        AppDatabase db = AppDatabase.instance;
        if (db != null) db.close();
        AppDatabase.instance = null;
    }

    /**
     * Up to 200 rounds: a 20 ms sleep lets background threads progress and an idle runs what they
     * posted to the main looper, about 4 s in all; the final assertTrue turns a timeout into a
     * failure instead of a hang.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private KeyboardDetailActivity open(int id, String name, String tags, int premium) {
        // Gson fills OnlineKeyboard straight from its fields; tags is comma-separated, premium is
        // 0 or 1, and the thumbnail points at the test server.
        OnlineKeyboard keyboard = new Gson().fromJson("{\"id\":" + id + ",\"name\":\"" + name + "\",\"tag\":\"" + tags
                + "\",\"isPremium\":" + premium + ",\"urlThumbPhoto\":\"" + server.baseUrl() + "storage/themes/neon_blue/thumbs_theme/thumb.png\"}",
                OnlineKeyboard.class);
        // The activity reads the theme and the show-ads flag from these extra keys.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeyboardDetailActivity.class)
                .putExtra("key_id_keyboard_online", keyboard).putExtra("key_show_ads_detail_keyboard", true);
        ActivityController<KeyboardDetailActivity> controller = Robolectric.buildActivity(KeyboardDetailActivity.class, intent);
        return controller.setup().get();
    }

    @Test
    public void downloadStoresTheThemeAndAppliesIt() throws Exception {
        KeyboardDetailActivity activity = open(541, "Neon Blue", "neon,blue,led", 0);
        assertEquals("Neon Blue", activity.binding.tvThemeName.getText().toString());
        // The three tags "neon,blue,led" give three chips.
        assertEquals(3, activity.binding.rvTags.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_cancel).getVisibility());
        // The download status is only asserted once the style detail and the similar-themes list
        // have loaded.
        waitFor(() -> activity.getStyleDetail() != null && activity.getKeyboardAdapter().getItemCount() > 0);
        assertEquals(DownloadStatus.DOWNLOAD, activity.getDownloadStatus());

        activity.binding.linearDownload.performClick();
        // One click has to lead, through download, all the way to USING, which means the theme is
        // saved and applied.
        waitFor(() -> activity.getDownloadStatus() == DownloadStatus.USING);
        assertNotNull(SuggestionAdapter.findDownloaded(activity, 541));
        // -1 stands for no theme set; equality shows that the applied theme is the one just
        // downloaded.
        int iid = PreferenceEditor.Companion.getInstance(activity).getInt(SuggestionAdapter.KEY_CURRENT_THEME_IID, -1);
        assertEquals(SuggestionAdapter.findDownloaded(activity, 541).getInternalId(), iid);
        // The keyboard is not enabled in the sandbox: the set-up sheet opens instead of the preview.
        assertTrue(activity.getShowKeyboardPending());
    }

    @Test
    public void premiumThemeStaysLockedForAnUnpaidUser() throws Exception {
        KeyboardDetailActivity activity = open(547, "Fire Red", "fire,red,led", 1);
        // A premium theme shows watch-ads and cancel instead of download.
        assertEquals(View.VISIBLE, activity.binding.linearWatchAds.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, activity.binding.linearDownload.getVisibility());
        // Paying coins needs a signed-in user; none is, so the theme stays locked.
        activity.binding.linearPay.performClick();
        activity.binding.linearPurchase.performClick();
        assertTrue(activity.isThemeLocked(547));
    }

    @Test
    public void boughtCoinPackIsCreditedOnceAndConsumed() throws Exception {
        // The user starts with 10 coins and is stored and signed in before the activity opens, so
        // the activity can load accUser.
        AccUser user = new AccUser();
        user.setUid("u1");
        user.setCoin(10);
        FirebaseDatabase.getInstance().getReference("users/u1").setValue(user);
        FirebaseAuth.getInstance().signInForTest("u1", "Ann", "ann@example.com");
        // Registering this product lets the billing manager's in-app details fill in; the wait
        // makes sure the activity sees it when opened.
        BillingClient.testProductDetails.add(new ProductDetails("{\"productId\":\"emoji_lf_onetime\",\"type\":\"inapp\"}"));
        BillingManager manager = ((App) RuntimeEnvironment.getApplication()).appContainer.factory.manager;
        waitFor(() -> !manager.getInAppDetails().getValue().isEmpty());
        KeyboardDetailActivity activity = open(547, "Fire Red", "fire,red,led", 1);
        waitFor(() -> activity.accUser != null && !activity.getSelectedItems().isEmpty());

        // The purchase flow completed (the stand-in's flow never does, so the test hands the purchase on).
        Purchase purchase = new Purchase("{\"productId\":\"emoji_lf_onetime\",\"purchaseToken\":\"coin-token\",\"purchaseState\":0}", "");
        BillingClient.testInAppPurchases.add(purchase);
        // The purchase is consumed once the test list empties; the balance going from 10 to 60
        // shows the pack credited once, since a second credit would give 110.
        manager.handlePurchase(purchase);
        waitFor(() -> BillingClient.testInAppPurchases.isEmpty());
        waitFor(() -> activity.getCoinBalance() == 60);
        assertEquals(60, activity.getCoinBalance());
    }
}
