/*
 * Drives the main screen's My themes tab. Theme rows are inserted straight into AppDatabase, and
 * IO work runs on the calling thread through the trampoline scheduler. openTab switches the pager,
 * loads the themes again and lays the screen out, so RecyclerView rows exist. The tests then check
 * the sort order and the marked current theme, and what a tapped theme changes in Settings and
 * PreferenceEditor. The last test checks that the list position saved under
 * "key_current_my_theme_fragment" is restored and saved again.
 */
package mytheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.prefs.PreferenceEditor;
import app.theme.ThemeStyle;

import com.android.inputmethod.latin.settings.Settings;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The My themes tab of the main screen: tbl_theme listed, the current theme marked, a pick applied. */
@RunWith(RobolectricTestRunner.class)
public class MyThemeTest {
    @Before
    public void setUp() {
        // Only the IO scheduler is replaced. The main looper is run by hand with idle().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).close();
        // The database singleton is closed and cleared after each test, so every test starts with
        // an empty theme table.
        AppDatabase.instance = null;
    }

    /**
     * The key theme is "key_" plus the internal id, so a later check can tell which row was
     * applied; for example, 912 gives "key_912".
     */
    private static ThemeStyle theme(int iid, String name) {
        ThemeStyle theme = new ThemeStyle();
        theme.setInternalId(iid);
        theme.setName(name);
        theme.setKeyTheme("key_" + iid);
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).themeDao().insertTheme(theme);
        return theme;
    }

    /** Opens the tab as the bottom bar does, and lays the screen out so the list has rows. */
    private static MyThemeFragment openTab(MainActivity activity) {
        ((ViewPager2) activity.binding.viewPager).setCurrentItem(1, false);
        // The first idle lets the pager create the fragment, which loadThemes needs.
        shadowOf(Looper.getMainLooper()).idle();
        // The themes are inserted after the activity is set up, so the list is loaded again to
        // pick them up.
        activity.myThemeFragment.loadThemes();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // A full 1080 by 1920 layout makes the RecyclerView bind its visible rows, and
        // findViewHolderForAdapterPosition needs them.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return activity.myThemeFragment;
    }

    @Test
    public void listsStoredThemesNewestFirstWithTheCurrentOneMarked() {
        // The activity is built first, so the list only sees these rows through the reload in
        // openTab.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        theme(901, "Old");
        ThemeStyle current = theme(902, "Current");
        theme(903, "New");
        // This sets the theme the list must mark as current.
        Settings.getInstance().setThemeEntity(current);

        MyThemeFragment fragment = openTab(activity);

        // Theme 903 is found by its internal id, because the list holds more rows than the three
        // inserted here.
        int newest = fragment.adapter.items.indexOf(fragment.adapter.items.stream().filter(t -> t.getInternalId() == 903).findFirst().get());
        int marked = fragment.adapter.selectedPosition;
        assertEquals("Current", fragment.adapter.getItem(marked).getName());
        // 903 was inserted after 902 and is placed above it, so the list runs newest first.
        assertTrue(newest < marked);
        assertEquals(View.GONE, fragment.emptyView.getVisibility());
        assertEquals(View.GONE, fragment.progressBar.getVisibility());
    }

    @Test
    public void choosingAThemeAppliesItAndAsksToEnableTheKeyboardForThePreview() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        theme(911, "First");
        theme(912, "Picked");
        MyThemeFragment fragment = openTab(activity);
        // The position stays -1 unless a row with internal id 912 is found.
        int position = -1;
        for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
            if (fragment.adapter.getItem(i).getInternalId() == 912) position = i;
        }

        RecyclerView.ViewHolder row = fragment.recyclerView.findViewHolderForAdapterPosition(position);
        row.itemView.performClick();
        // The idle runs the work the click posts to the main looper before its results are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("key_912", Settings.getInstance().getThemeEntity(false).getKeyTheme());
        // The internal id is saved too, as the int preference "key_current_theme_iid".
        assertEquals(912, PreferenceEditor.Companion.getInstance(activity).getInt("key_current_theme_iid", 0));
        assertEquals(position, fragment.adapter.selectedPosition);
        // The keyboard is not enabled here: the preview waits behind the permission sheet.
        assertTrue(activity.pendingShowKeyboard);
        // The sheet is expanded and pendingShowKeyboard is set, so the preview waits until the
        // keyboard is enabled.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehavior.getState());
    }

    @Test
    public void theListPositionComesBackFromTheSavedState() {
        Bundle saved = new Bundle();
        saved.putInt("key_current_my_theme_fragment", 4);
        // The bundle is passed to setup(), so the activity is created with saved state holding
        // position 4.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        // 40 rows fill more than the screen, so the grid can scroll to make row 4 the first
        // visible one.
        for (int i = 0; i < 40; i++) theme(920 + i, "Theme " + i);

        MyThemeFragment fragment = openTab(activity);

        assertEquals(4, fragment.currentPosition);
        assertEquals(4, ((GridLayoutManager) fragment.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        Bundle out = new Bundle();
        // Saving the state again writes the same position under the same key.
        activity.onSaveInstanceState(out);
        assertEquals(4, out.getInt("key_current_my_theme_fragment"));
    }
}
