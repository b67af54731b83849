/*
 * Builds the tab in two stages. onCreateView finds the views; onViewCreated then shows the spinner
 * and asks the presenter for category names. The presenter answers through onListLoaded or
 * onListMissing, so the views must exist before loading starts. A loaded list builds the pager and
 * tabs, restores the saved page and then tracks page changes in currentPosition, which
 * onSaveInstanceState writes back. A favourite removal goes through the presenter and is also
 * pushed to every attached category page.
 */
package emoji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.model2.EmojiItem;
import app.observer.EmojiSettingsFragment;
import app.observer.ListResultConsumer;
import app.pager.SuggestionAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixlefen.colorkeyboard.neonled.R;

import emojilist.EmojiListFragment;
import favourite.EmojiFavouriteFragment;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The main screen's Emoji tab: one page per emoji category of the catalogue, then the favourites
 * page. The categories load behind a progress bar; when they cannot be loaded the empty layout
 * shows. currentPosition is the page shown; the main screen saves it and hands it back.
 */
public final class EmojiFragment extends EmojiSettingsFragment {
    /**
     * The page index; restored in onCreate and updated on every page change once the pager is
     * built.
     */
    public int currentPosition;
    /**
     * Created anew with each view and released in onDestroyView, so it lives only as long as the
     * view.
     */
    public SuggestionAdapter presenter;
    /**
     * Category names in page order; the favourites page comes after them, at index size().
     */
    public final ArrayList<String> categories = new ArrayList<>();
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public ProgressBar progressBar;
    public LinearLayout emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current value is the default, so a value already handed in survives a bundle
            // without the key.
            currentPosition = savedInstanceState.getInt("key_current_emoji_fragment", currentPosition);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emoji_tab, container, false);
        tabLayout = view.findViewById(R.id.emoji_tabs);
        viewPager = view.findViewById(R.id.emoji_pager);
        progressBar = view.findViewById(R.id.emoji_loading);
        emptyView = view.findViewById(R.id.emoji_empty);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new SuggestionAdapter(7);
        // Gives the presenter this fragment so it can call back with the result.
        presenter.view = this;
        progressBar.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        presenter.loadEmojiCategories(new ListResultConsumer(presenter, 0));
    }

    @Override
    public void onListLoaded(ArrayList list) {
        // An empty result is handled like a failed load and shows the empty layout.
        if (list.isEmpty()) {
            onListMissing();
            return;
        }
        progressBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        categories.clear();
        categories.addAll(list);
        int restored = currentPosition;
        viewPager.setAdapter(new PageAdapter(this, categories));
        // Tab titles come from pageTitle, so the tab after the last category reads as favourites.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(pageTitle(position))).attach();
        tabLayout.setVisibility(View.VISIBLE);
        // Clamped to 0..size(), which is valid because the pager has one page more than there are
        // categories, e.g. a saved 12 with 5 categories opens the favourites page at index 5.
        viewPager.setCurrentItem(Math.max(0, Math.min(restored, categories.size())), false);
        // Synced at once, so a save before any swipe stores the page actually shown.
        currentPosition = viewPager.getCurrentItem();
        // Registered after the first setCurrentItem, so it tracks only later changes.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }
        });
    }

    @Override
    public void onListMissing() {
        progressBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /** A category's name as its tab shows it; the last page is the favourites. */
    public String pageTitle(int position) {
        // An index past the categories is the extra last page and gets the favourites title.
        if (position >= categories.size()) {
            return getString(R.string.emoji_favourites);
        }
        String category = categories.get(position);
        // Only the first character is upper-cased, in the root locale, e.g. smileys becomes
        // Smileys; an empty name stays empty.
        return category.isEmpty() ? category : category.substring(0, 1).toUpperCase(Locale.ROOT) + category.substring(1);
    }

    /** Marks the emoji as a favourite (stored in tbl_emoji_favourite), or unmarks a favourite. */
    public void toggleFavourite(EmojiItem item) {
        // The in-memory flag flips together with the stored favourite, keeping the two in step.
        if (item.selected) {
            item.selected = false;
            presenter.removeFavourite(requireContext().getApplicationContext(), item.getId());
        } else {
            item.selected = true;
            presenter.addFavourite(requireContext().getApplicationContext(), item);
        }
    }

    /** Unmarks a favourite: removed from tbl_emoji_favourite, and unstarred on the category pages. */
    public void removeFavourite(int id) {
        presenter.removeFavourite(requireContext().getApplicationContext(), id);
        // Every category page the child fragment manager currently holds is told, so its star for
        // that id goes out.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof EmojiListFragment) {
                ((EmojiListFragment) fragment).onFavouriteRemoved(id);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same key that onCreate reads back.
        outState.putInt("key_current_emoji_fragment", currentPosition);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // presenter is still null if the view is destroyed before onViewCreated ran.
            presenter.release();
        }
        super.onDestroyView();
    }

    /** The tab's pages: a category page for each category, then the favourites page. */
    public static final class PageAdapter extends FragmentStateAdapter {
        private final ArrayList<String> categories;

        public PageAdapter(Fragment fragment, ArrayList<String> categories) {
            super(fragment);
            // A private copy, so later changes to the fragment's list cannot change the page count
            // under the pager.
            this.categories = new ArrayList<>(categories);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (position < categories.size()) {
                return EmojiListFragment.newInstance(categories.get(position));
            }
            return new EmojiFavouriteFragment();
        }

        @Override
        public int getItemCount() {
            // One page per category plus the favourites page, e.g. 5 categories give 6 pages.
            return categories.size() + 1;
        }
    }
}
