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

import app.api.ApiService;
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
        AppDatabase db = AppDatabase.instance;
        if (db != null) db.close();
        AppDatabase.instance = null;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private KeyboardDetailActivity open(int id, String name, String tags, int premium) {
        OnlineKeyboard keyboard = new Gson().fromJson("{\"id\":" + id + ",\"name\":\"" + name + "\",\"tag\":\"" + tags
                + "\",\"isPremium\":" + premium + ",\"urlThumbPhoto\":\"" + server.baseUrl() + "storage/themes/neon_blue/thumbs_theme/thumb.png\"}",
                OnlineKeyboard.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeyboardDetailActivity.class)
                .putExtra("key_id_keyboard_online", keyboard).putExtra("key_show_ads_detail_keyboard", true);
        ActivityController<KeyboardDetailActivity> controller = Robolectric.buildActivity(KeyboardDetailActivity.class, intent);
        return controller.setup().get();
    }

    @Test
    public void downloadStoresTheThemeAndAppliesIt() throws Exception {
        KeyboardDetailActivity activity = open(541, "Neon Blue", "neon,blue,led", 0);
        assertEquals("Neon Blue", activity.binding.tvThemeName.getText().toString());
        assertEquals(3, activity.binding.rvTags.getAdapter().getItemCount());
        waitFor(() -> activity.getStyleDetail() != null && activity.getKeyboardAdapter().getItemCount() > 0);
        assertEquals(DownloadStatus.DOWNLOAD, activity.getDownloadStatus());

        activity.binding.linearDownload.performClick();
        waitFor(() -> activity.getDownloadStatus() == DownloadStatus.USING);
        assertNotNull(SuggestionAdapter.findDownloaded(activity, 541));
        int iid = PreferenceEditor.Companion.getInstance(activity).getInt(SuggestionAdapter.KEY_CURRENT_THEME_IID, -1);
        assertEquals(SuggestionAdapter.findDownloaded(activity, 541).getInternalId(), iid);
        // The keyboard is not enabled in the sandbox: the set-up sheet opens instead of the preview.
        assertTrue(activity.getShowKeyboardPending());
    }

    @Test
    public void premiumThemeStaysLockedForAnUnpaidUser() throws Exception {
        KeyboardDetailActivity activity = open(547, "Fire Red", "fire,red,led", 1);
        assertEquals(View.VISIBLE, activity.binding.linearWatchAds.getVisibility());
        assertEquals(View.GONE, activity.binding.linearDownload.getVisibility());
        // Paying coins needs a signed-in user; none is, so the theme stays locked.
        activity.binding.linearPay.performClick();
        activity.binding.linearPurchase.performClick();
        assertTrue(activity.isThemeLocked(547));
    }
}
