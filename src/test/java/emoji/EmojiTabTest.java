/*
 * Drives the main screen's Emoji tab against a local CatalogueServer. Its base URL is stored in
 * the ApiService.KEY_BASE_URL preference. IO work runs on the calling thread, and main-thread
 * results wait in a TestScheduler. Each deliver() call releases one stage of results and lays the
 * screen out again: first the category list, then a page's emoji. The tests check the loading,
 * empty and filled states. They also check that tapping an emoji stores it as a favourite, lists
 * it on the Favourites page, and removes it again when it is tapped there.
 */
package emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.api.ApiService;
import app.content.cache.DefaultDataLoader;
import app.model2.EmojiItem;
import app.prefs.PreferenceEditor;
import app.theme.EmojiFavouriteEntity;
import catalogue.CatalogueServer;

import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;

import emojilist.EmojiListFragment;
import favourite.EmojiFavouriteFragment;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Emoji tab of the main screen: category pages from the catalogue, favourites in tbl_emoji_favourite. */
@RunWith(RobolectricTestRunner.class)
public class EmojiTabTest {
    /**
     * A fresh catalogue server for each test, started in setUp and stopped in tearDown.
     */
    private final CatalogueServer server = new CatalogueServer();
    /** Results reach the screens only when delivered, so the loading views can be seen. */
    private final TestScheduler main = new TestScheduler();
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void setUp() throws IOException {
        server.start(0);
        // The screens load from the address stored under this key, so the preference must be
        // written before the activity is built.
        PreferenceEditor.Companion.getInstance(app).putString(ApiService.KEY_BASE_URL, server.baseUrl());
        // The trampoline scheduler makes work sent to the IO scheduler run at once on the calling
        // thread, so network and database calls finish before the results reach the main
        // scheduler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> main);
    }

    @After
    public void tearDown() {
        server.stop();
        // Resetting both plugins stops the scheduler handlers from carrying over into other tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        AppDatabase.getInstance(app).close();
        // The singleton is cleared after the database is closed, so the next test opens a new
        // database and does not reuse one that is closed.
        AppDatabase.instance = null;
    }

    private EmojiFragment openTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) activity.binding.viewPager).setCurrentItem(2, false);
        layout();
        return activity.emojiFragment;
    }

    private void layout() {
        // The idle-then-layout step runs twice: the first layout can attach fragments and
        // RecyclerView rows that need a second pass before they have views.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
    }

    private void deliver() {
        // Only results queued on the TestScheduler are released here, and results queued by the
        // next stage wait for the next call.
        main.triggerActions();
        layout();
    }

    private ArrayList<EmojiFavouriteEntity> storedFavourites() {
        // The stored favourite rows are read back through this loader call, and the cast to
        // ArrayList is unchecked.
        return (ArrayList<EmojiFavouriteEntity>) new DefaultDataLoader(app, 7).call();
    }

    @Test
    public void categoriesBecomePagesAfterTheLoadingView() {
        EmojiFragment tab = openTab();
        // Before any delivery the category request has been made, but its result is still held, so
        // the loading view shows.
        assertEquals(View.VISIBLE, tab.progressBar.getVisibility());

        deliver();
        assertEquals(View.GONE, tab.progressBar.getVisibility());
        assertEquals(View.GONE, tab.emptyView.getVisibility());
        assertEquals(Arrays.asList("smile", "love", "animal"), tab.categories);
        // The three categories plus a last Favourites tab make 4 tabs, with Favourites at index 3.
        assertEquals(4, tab.tabLayout.getTabCount());
        assertEquals("Favourites", tab.tabLayout.getTabAt(3).getText().toString());

        // A second delivery is needed because the first page only asks for its emoji once its tab
        // exists.
        deliver();
        // "f" followed by the item id is the tag ViewPager2's FragmentStateAdapter gives its page
        // fragments, so "f0" is the first category.
        EmojiListFragment page = (EmojiListFragment) tab.getChildFragmentManager().findFragmentByTag("f0");
        assertEquals(4, page.adapter.getItemCount());
        assertEquals("😁", ((EmojiItem) page.adapter.items.get(0)).getContentEmoji());
        assertEquals(View.GONE, ((LinearLayout) page.binding.emptyContainer).getVisibility());

        // A category without emoji shows the page's empty layout.
        page.presenter.loadEmojis(app, "none");
        deliver();
        assertEquals(0, page.adapter.getItemCount());
        assertEquals(View.VISIBLE, ((LinearLayout) page.binding.emptyContainer).getVisibility());
    }

    @Test
    public void withoutTheCatalogueTheTabShowsItsEmptyView() {
        // An empty base URL replaces the address set in setUp, so the category load fails.
        PreferenceEditor.Companion.getInstance(app).putString(ApiService.KEY_BASE_URL, "");
        EmojiFragment tab = openTab();
        deliver();
        assertEquals(View.GONE, tab.progressBar.getVisibility());
        assertEquals(View.VISIBLE, tab.emptyView.getVisibility());
        // The tab strip is hidden along with the loading view, and only the empty view is left.
        assertEquals(View.GONE, tab.tabLayout.getVisibility());
    }

    @Test
    public void aMarkedEmojiIsStoredListedAndRemovedWhenUnmarked() {
        EmojiFragment tab = openTab();
        // Two deliveries, as in the first test: one for the categories and one for the first
        // page's emoji.
        deliver();
        deliver();
        EmojiListFragment page = (EmojiListFragment) tab.getChildFragmentManager().findFragmentByTag("f0");
        ((RecyclerView) page.binding.recyclerView).findViewHolderForAdapterPosition(1).itemView.performClick();
        deliver();

        ArrayList<EmojiFavouriteEntity> stored = storedFavourites();
        assertEquals(1, stored.size());
        // The row keeps the emoji's id and content, and its favourite flag is set.
        assertEquals(102, stored.get(0).id());
        assertEquals("😂", stored.get(0).contentEmoji());
        assertTrue(stored.get(0).isFavorite());
        assertTrue(((EmojiItem) page.adapter.items.get(1)).selected);

        // Page 3 is the Favourites page. It is only created by the layout, so it is found by its
        // tag before its load result is delivered.
        tab.viewPager.setCurrentItem(3, false);
        layout();
        EmojiFavouriteFragment favourites = (EmojiFavouriteFragment) tab.getChildFragmentManager().findFragmentByTag("f3");
        deliver();
        assertEquals(1, favourites.adapter.getItemCount());
        // reports is the Favourites page's loading bar, hidden once the list has arrived.
        assertEquals(View.GONE, ((ProgressBar) favourites.binding.reports).getVisibility());

        ((RecyclerView) favourites.binding.root).findViewHolderForAdapterPosition(0).itemView.performClick();
        deliver();
        assertTrue(storedFavourites().isEmpty());
        assertEquals(0, favourites.adapter.getItemCount());
        // dirOrPath is the container shown when the Favourites list is empty.
        assertEquals(View.VISIBLE, ((LinearLayout) favourites.binding.dirOrPath).getVisibility());
        // Back on the category page the emoji is no longer starred.
        tab.viewPager.setCurrentItem(0, false);
        layout();
        deliver();
        // The page is looked up again by its tag after returning, because it may have been
        // recreated.
        EmojiListFragment again = (EmojiListFragment) tab.getChildFragmentManager().findFragmentByTag("f0");
        assertFalse(((EmojiItem) again.adapter.items.get(1)).selected);
    }
}
