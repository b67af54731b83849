/*
 * Opens MainActivity against a CatalogueServer on a free port and checks the shop fragment: its
 * collection chips, the theme grid, a tag search and the collection's page. The server's base URL
 * is written into preferences before the activity is built, so the app's API reads it from the
 * start. Catalogue loads are asynchronous, so each step waits with ThemeDetailTest.waitFor.
 * tearDown stops the server and closes and clears the AppDatabase singleton, so every test opens a
 * fresh database.
 */
package com.ixlefen.colorkeyboard.neonled.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail.KeyboardDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.api.ApiService;
import app.model2.OnlineKeyboard;
import app.prefs.PreferenceEditor;
import catalogue.CatalogueServer;
import category.CategoryKeyboardFragment;
import shop.ShopFragment;

/** The shop tab against the replacement catalogue: collections, their themes with thumbnails, a theme opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {
    private final CatalogueServer server = new CatalogueServer();

    @Before
    public void setUp() throws Exception {
        server.start(0);
        // This must come before the activity is built, or the first requests go to the default
        // base URL.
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

    /**
     * A RecyclerView only creates view holders for laid-out rows, so the whole window is measured
     * and laid out at 1080x1920 first; without that, findViewHolderForAdapterPosition returns null
     * and itemView throws.
     */
    private static View row(RecyclerView list, int position) {
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsCollectionsAndThemesAndATapOpensTheDetail() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopFragment shop = activity.shopFragment;
        ThemeDetailTest.waitFor(() -> shop.themeAdapter != null && shop.themeAdapter.getItemCount() > 0);
        // Collections as chips; the first (LED themes) shows its three themes, newest first.
        assertEquals(4, shop.collectionAdapter.getItemCount());
        assertEquals("LED themes", shop.collectionAdapter.getItem(0));
        assertEquals(3, shop.themeAdapter.getItemCount());
        assertEquals(555, ((OnlineKeyboard) shop.themeAdapter.getItem(0)).getId());
        RecyclerView grid = shop.requireView().findViewById(R.id.rv_shop_themes);
        View first = row(grid, 0);
        assertNotNull(first.findViewById(R.id.img_theme_thumb));

        // Searching the Space tag switches to category 2, which holds a single theme (id 551).
        shop.onSearchTag("Space", true);
        ThemeDetailTest.waitFor(() -> shop.themeAdapter.getItemCount() == 1);
        assertEquals(2, shop.currentCategory);

        // The grid is laid out again because its contents changed after the search.
        row(grid, 0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(KeyboardDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(551, ((OnlineKeyboard) started.getSerializableExtra("key_id_keyboard_online")).getId());
    }

    @Test
    public void moreListsTheWholeCollectionPageByPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopFragment shop = activity.shopFragment;
        ThemeDetailTest.waitFor(() -> shop.themeAdapter != null && shop.themeAdapter.getItemCount() > 0);
        // Opening the collection adds a fragment by transaction, which only commits once the main
        // looper is idled.
        shop.openCollection();
        ShadowLooper.idleMainLooper();
        CategoryKeyboardFragment page = (CategoryKeyboardFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("tag_fragment_category_keyboard");
        // Waits until all three themes of the collection are loaded.
        ThemeDetailTest.waitFor(() -> page.themes.size() == 3);
        assertEquals(1, page.page);
        // All three themes arrive on the first page, so asking for the next one leaves page at 1.
        page.loadNextPage();
        assertEquals(1, page.page);
    }
}
