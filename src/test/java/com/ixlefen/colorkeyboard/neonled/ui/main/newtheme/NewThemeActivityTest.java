/*
 * Robolectric tests that drive the theme editor activity through the same listeners and adapters
 * its pages use, then check the draft from NewThemeActivity.currentThemeEntity(), the preview
 * pixels, the database and the preferences. Each test builds the activity with start(), and
 * tearDown resets the shared static state: the BillingClient test subscriptions, the Settings
 * preview theme and the AppDatabase singleton. Tests that read pixels or save a thumbnail run
 * under native graphics, so that drawing produces real colours.
 */
package com.ixlefen.colorkeyboard.neonled.ui.main.newtheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.SoundPool;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.inputmethod.keyboard.note.BackgroundTask;
import com.android.inputmethod.latin.settings.Settings;
import com.cyriren.iother.IEditText;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.content.cache.DefaultDataLoader;
import app.model.ColorGradient;
import app.model.EffectConfig;
import app.theme.StyleEntity;
import app.theme.ThemeStyle;
import banner.BannerHolder;
import dialogs.TabSelectedListener;
import effect.StyleEffectAdapter;
import fontpage.FontPageFragment;
import mainhelpers.MyThemeListener;
import sounds.adapter.SoundAdapter;
import style.sticker.StyleStickerLoader;
import theme.selection.StyleCategoryLoader;
import theme.selection.StyleFragment;
import theme.selection.ThemeSelectionListener;
import themeadapter.ThemeAdapter;

/** The theme editor's jobs, started as the themes panel starts it. */
@RunWith(RobolectricTestRunner.class)
public class NewThemeActivityTest {
    /**
     * Kept so tearDown can take the activity through pause, stop and destroy. JUnit makes a new
     * test instance for each test, so this field is null unless start ran in the current test.
     */
    private ActivityController<NewThemeActivity> controller;

    private NewThemeActivity start() {
        controller = Robolectric.buildActivity(NewThemeActivity.class).setup();
        // Runs the work that setup posted to the main looper before the test inspects any state.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        // These are statics, so they outlive a test and must be cleared or the next test inherits
        // a paid user or a preview theme.
        BillingClient.testSubscriptions.clear();
        Settings.getInstance().setThemeEntityPreview(null);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        // Closing the database and dropping the singleton makes the next getInstance call build a
        // new database, so rows inserted here don't leak into other tests.
        AppDatabase.instance = null;
    }

    /**
     * Writes straight into tbl_style through the open helper so the category and sticker loaders
     * find the rows. Width, height and the empty path only fill the other columns. The 0 passed to
     * insert is SQLiteDatabase.CONFLICT_NONE.
     */
    private static void insertStyle(String key, int iid, boolean premium) {
        SupportSQLiteDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
        ContentValues v = new ContentValues();
        v.put("iid", iid); v.put("key_style", key); v.put("width", 10); v.put("height", 10);
        v.put("path", ""); v.put("is_premium", premium ? 1 : 0);
        db.insert("tbl_style", 0, v);
    }

    /** The preview drawn as the screen shows it: the pixel at (x, y) of the keyboard view. */
    private static int previewPixel(NewThemeActivity a, int x, int y) {
        // Draws the whole container, not just the keyboard view, so anything layered over the
        // keyboard in the container shows as it does on screen. The views must already be laid
        // out, because createBitmap throws on a zero width or height.
        View container = (View) a.binding.keyboardContainer;
        Bitmap bitmap = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(bitmap));
        // Converts the keyboard-relative (x, y) to container coordinates. For example, a keyboard
        // at left 0 and top 300 maps (5, 20) to (5, 320).
        return bitmap.getPixel(a.keyboardView.getLeft() + x, a.keyboardView.getTop() + y);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void previewRedrawnWithDraftAfterChange() {
        NewThemeActivity a = start();
        View save = (View) a.binding.actionView;
        // Save stays disabled until the draft changes.
        assertFalse(save.isEnabled());
        ThemeAdapter adapter = new ThemeAdapter();
        // Reports item taps to the activity as the background page does.
        adapter.listener = a.fragmentListener;
        // Both gradient stops are red, so the whole background is one known colour to sample.
        adapter.items.add(new ColorGradient(2, 0, new int[]{Color.RED, Color.RED}));
        adapter.onItemClicked(0);
        Rect key = a.keyboardView.getKeyboard().getSortedKeys().get(0).getHitBox();
        // A quarter of the way across the key, so the point is inside the key face. With key.left
        // 0 and a width of 40, inKey is 10.
        int inKey = key.left + key.width() / 4;
        int keyColor = a.getColor(R.color.keyboard_key);
        // The bottom-left corner of the hit box shows the red background, while the point inside
        // the key still shows the default key colour.
        assertEquals(Color.RED, previewPixel(a, key.left, key.bottom - 1));
        assertEquals(keyColor, previewPixel(a, inKey, key.centerY()));
        StyleEntity style = new StyleEntity(); style.setId(2);
        a.applyStyle(style);
        assertTrue(save.isEnabled());
        assertEquals("STROKE", NewThemeActivity.currentThemeEntity().getStyleKey());
        // After style 2 ("STROKE") the same inner point shows the red background. This proves the
        // preview was redrawn with the draft rather than left as it was.
        assertEquals(Color.RED, previewPixel(a, inKey, key.centerY()));
    }

    @Test
    public void backgroundGradientColourAndPickedImage() throws Exception {
        NewThemeActivity a = start();
        ThemeAdapter adapter = new ThemeAdapter();
        adapter.listener = a.fragmentListener;
        adapter.items.add(new ColorGradient(2, 0, new int[]{0xFFFF0000, 0xFF0000FF}));
        adapter.items.add(new ColorGradient(3, 0xFF00FF00, new int[0]));
        adapter.onItemClicked(0);
        assertEquals("GRADIENT", NewThemeActivity.currentThemeEntity().getBackgroundTypeName());
        // Gradient stops are stored as #AARRGGBB strings joined by ';', in item order.
        assertEquals("#FFFF0000;#FF0000FF", NewThemeActivity.currentThemeEntity().getBackground());
        adapter.onItemClicked(1);
        // An item with no stops stores its single colour instead.
        assertEquals("#FF00FF00", NewThemeActivity.currentThemeEntity().getBackground());
        File png = new File(a.getCacheDir(), "pick.png");
        // Only the copied file's existence is checked below, so three arbitrary bytes are enough
        // content.
        try (FileOutputStream out = new FileOutputStream(png)) { out.write(new byte[]{1, 2, 3}); }
        new TabSelectedListener(a, 1).onActivityResult(Uri.fromFile(png));
        assertEquals("BITMAP", NewThemeActivity.currentThemeEntity().getBackgroundTypeName());
        assertTrue(new File(NewThemeActivity.currentThemeEntity().getBackground()).exists());
    }

    @Test
    public void keyStyleFromTableAppliedAndPremiumLockedForUnpaid() throws Exception {
        // The second row is marked premium, so picking it tests the lock for a user with no
        // subscription.
        insertStyle("neon", 1, false);
        insertStyle("gold", 2, true);
        NewThemeActivity a = start();
        List<BannerHolder> categories = new StyleCategoryLoader(a).call();
        assertEquals(2, categories.size());
        // Categories come back in insertion order, with gold second.
        assertTrue(categories.get(1).isPremium());
        ArrayList<StyleEntity> neon = new StyleStickerLoader(a, "neon").call();
        assertEquals(1, neon.size());
        StyleFragment page = a.styleFragment;
        // The listener is built on this page, so the page gets the loaded categories before any
        // pick.
        page.items.clear();
        page.items.addAll(categories);
        ThemeSelectionListener pick = new ThemeSelectionListener(page);
        pick.onStickerSelected(neon.get(0));
        // A free style is applied and its id is stored as the preview style.
        assertEquals(neon.get(0).getId(), PreferenceManager.getDefaultSharedPreferences(a).getInt("key_update_preview_style_iid", -1));
        StyleEntity gold = new StyleStickerLoader(a, "gold").call().get(0);
        pick.onStickerSelected(gold);
        // The premium pick leaves the draft on neon but keeps gold in styleEntity.
        assertEquals(neon.get(0).getId(), NewThemeActivity.currentThemeEntity().getStyleId());
        assertEquals(gold, a.styleEntity);
    }

    @Test
    public void fontListedAndApplied() {
        NewThemeActivity a = start();
        FontPageFragment page = new FontPageFragment();
        page.listener = a.fragmentListener;
        // commitNow attaches the fragment at once, so it has a host before its view is built
        // directly.
        a.getSupportFragmentManager().beginTransaction().add(page, "font").commitNow();
        page.onCreateView(a.getLayoutInflater(), null, null);
        page.loadData();
        // Exactly one row is listed for each entry in FONTS.
        assertEquals(FontPageFragment.FONTS.length, page.list.getChildCount());
        page.applyFont("font_medium.ttf");
        // The font is stored by its asset file name.
        assertEquals("font_medium.ttf", NewThemeActivity.currentThemeEntity().getFontLabel());
    }

    @Test
    public void soundsListedPlayedAppliedAndLockedStayLocked() throws Exception {
        NewThemeActivity a = start();
        ArrayList sounds = (ArrayList) new BackgroundTask(new SoundPool.Builder().build(), 3).call();
        // Index 3 is free and index 5 is premium in this list of 23, as the calls below rely on.
        assertEquals(23, sounds.size());
        SoundAdapter adapter = new SoundAdapter();
        sounds.ui.SoundSettingsFragment page = new sounds.ui.SoundSettingsFragment();
        page.listener = a.fragmentListener;
        adapter.listener = page;
        adapter.items.addAll(sounds);
        adapter.onSoundClicked(a, 3); // Bubble, free
        assertEquals("bubble", NewThemeActivity.currentThemeEntity().getSound());
        ShadowSoundPool pool = Shadow.extract(adapter.soundPool);
        // Robolectric's SoundPool reports a load only when told. The play is recorded only after
        // this notification.
        pool.notifyResourceLoaded(R.raw.bubble, true);
        assertTrue(pool.wasResourcePlayed(R.raw.bubble));
        adapter.onSoundClicked(a, 5); // Cat, premium
        // The premium sound leaves the draft unchanged but is held in soundEntity.
        assertEquals("bubble", NewThemeActivity.currentThemeEntity().getSound());
        assertEquals("cat", a.soundEntity.rawName);
    }

    @Test
    public void ledEffectsListedAndApplied() throws Exception {
        NewThemeActivity a = start();
        ArrayList effects = (ArrayList) new DefaultDataLoader(a, 10).call();
        // The loader argument sets how many effect configs come back.
        assertEquals(10, effects.size());
        StyleEffectAdapter adapter = new StyleEffectAdapter(4);
        adapter.listener = a.fragmentListener;
        adapter.items.addAll(effects);
        adapter.onItemClicked(2);
        // The LED style is stored as the toString of the clicked config's style.
        assertEquals(((EffectConfig) effects.get(2)).style.toString(), NewThemeActivity.currentThemeEntity().getStyleLed());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void premiumSaveStoresNextIidThumbnailAndCurrent() throws Exception {
        // A purchased, acknowledged subscription in the test list makes the user count as paid for
        // this test.
        BillingClient.testSubscriptions.add(new Purchase(
                "{\"productId\":\"emoji_st_month\",\"purchaseToken\":\"t\",\"purchaseState\":0,\"acknowledged\":true}", ""));
        ThemeStyle old = Settings.getInstance().getThemeEntityDefault();
        // The existing theme has internal id 12 and is applied as current. The new theme should
        // therefore get 12 + 1 = 13 and carry none of this theme's name, key or online id.
        old.setInternalId(12);
        old.setName("Mint");
        old.setKeyTheme("mint_gradient");
        old.setOnlineId("7");
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).themeDao().insertTheme(old);
        MyThemeListener.applyTheme(RuntimeEnvironment.getApplication(), old);
        NewThemeActivity a = start();
        a.setAppOpenBlocked(true);
        a.onClick((View) a.binding.actionView);
        // The name field is the dialog binding's bottomNav view. It starts empty, and closeButton
        // confirms the save.
        IEditText name = (IEditText) a.dialogHelper.dialogBinding.bottomNav;
        assertEquals("", name.getText().toString());
        name.setText("Mine");
        ((View) a.dialogHelper.dialogBinding.closeButton).performClick();
        // Runs the posted save before the database is read.
        ShadowLooper.idleMainLooper();
        ThemeStyle saved = AppDatabase.getInstance(a).themeDao().getLatestTheme();
        assertEquals(13, saved.getInternalId());
        assertEquals("Mine", saved.getName());
        // The key is built from the new id: "custom_" + 13.
        assertEquals("custom_13", saved.getKeyTheme());
        assertEquals("", saved.getOnlineId());
        // A non-empty thumbnail file means the preview was rendered and written.
        assertTrue(new File(saved.getThumbnailImage()).length() > 0);
        assertEquals(13, Settings.getInstance().getThemeEntity().getInternalId());
        // The new theme becomes current both in Settings and in preferences, and the editor then
        // finishes.
        assertEquals(13, PreferenceManager.getDefaultSharedPreferences(a).getInt("key_current_theme_iid", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void unpaidWithoutRewardIsToldNoAd() {
        NewThemeActivity a = start();
        a.onClick((View) a.binding.actionView);
        // With no subscription and no ad available, the dialog's captureLayout text shows
        // token_ads_error.
        assertEquals(a.getString(R.string.token_ads_error), ((TextView) a.dialogHelper.dialogBinding.captureLayout).getText().toString());
        ((View) a.dialogHelper.dialogBinding.closeButton).performClick();
        ShadowLooper.idleMainLooper();
        // Advances the looper clock by 11 seconds so any delayed work due in that window runs
        // before the checks.
        ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
        // Nothing is saved, and a toast repeats the error.
        assertNull(AppDatabase.getInstance(a).themeDao().getLatestTheme());
        assertEquals(a.getString(R.string.token_ads_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingWithUnsavedChangesAsks() {
        NewThemeActivity a = start();
        StyleEntity style = new StyleEntity(); style.setId(2);
        a.applyStyle(style);
        // A draft with unsaved changes makes back return false and show a dialog instead of
        // finishing.
        assertFalse(a.handleBackPress());
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aPageWhoseLoadFailsSaysSo() {
        NewThemeActivity a = start();
        themepage.ThemePageFragment page = new themepage.ThemePageFragment();
        page.listener = a.fragmentListener;
        a.getSupportFragmentManager().beginTransaction().add(page, "themes").commitNow();
        app.pager.SuggestionAdapter presenter = new app.pager.SuggestionAdapter(9);
        presenter.view = page;
        new app.observer.SingleObserverAdapter(presenter, 3).onError(new IllegalStateException("no themes"));
        // The toast shows Throwable.toString, which is the class name, ": " and the message.
        assertEquals("java.lang.IllegalStateException: no themes", ShadowToast.getTextOfLatestToast());
    }
}
