/*
 * Loads the catalogue's collections once, shows them as horizontal chips, then loads the first
 * page of the chosen collection's themes into a two-column grid. Both loads run on the io
 * scheduler and deliver on the main thread. Each subscription goes into disposables, so
 * releaseController can cancel everything at once. currentCategory ties chips, theme loads and
 * "more" together, and each of those paths reads collections at that index. This is why
 * showCollections clamps it before anything else uses it. Each step first checks that the view
 * still exists.
 */
package shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.colorkeyboard.neonled.App;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;

import adapters.ResultAdapter;
import app.base.BaseFragment;
import app.model2.ItemRecord;
import app.model2.OnlineKeyboard;
import app.response.SearchResponse;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import layoutmanager.DetailSpanLookup;
import listeners.SearchHost;
import mainhelpers.ThemeClickListener;
import tags.ThemeAdapter;
import tags.ThemeListener;

/**
 * The shop tab: the catalogue's collections as chips and the themes of the chosen one
 * (currentCategory, the collection's index) as a grid of thumbnails. A theme goes to the host's
 * onThemeSelected; "more" opens the whole collection (MainActivity.openCategory).
 */
public class ShopFragment extends BaseFragment implements ThemeListener, SearchHost {
    /** The index of the collection shown; the activity keeps it across a restart. */
    public int currentCategory;
    /** Themes shown per collection in the tab; "more" lists them all. */
    public static final int PAGE_SIZE = 20;

    /**
     * Cached collection records. Once filled, refresh reuses them instead of fetching again.
     */
    public final ArrayList<ItemRecord> collections = new ArrayList<>();
    /**
     * releaseController clears these; clear leaves the container usable, so later loads can still
     * be added.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * This chip adapter is given collection names, and a chip tap reaches onSearchTag with the
     * name.
     */
    public ThemeAdapter collectionAdapter;
    /**
     * This grid adapter shows the current collection's themes and reports taps to this fragment.
     */
    public ResultAdapter themeAdapter;
    /** The theme load in flight: a newer choice drops it, so a late answer can't replace the chosen collection. */
    private Disposable themeLoad;
    /**
     * The empty and "more" labels are null until setupViews runs, so showEmpty checks for null.
     */
    private TextView emptyView;
    private TextView moreView;

    @Override
    public String getFragmentTag() {
        return "tag_fragment_shop";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop, container, false);
    }

    @Override
    public void setupViews() {
        // setupViews needs the inflated view, so it runs after onCreateView.
        View root = requireView();
        RecyclerView collectionList = root.findViewById(R.id.rv_shop_collections);
        // The chips scroll sideways in a single row.
        collectionList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        collectionAdapter = new ThemeAdapter(this);
        collectionList.setAdapter(collectionAdapter);
        RecyclerView themeList = root.findViewById(R.id.rv_shop_themes);
        themeAdapter = new ResultAdapter("shop");
        // Grid taps come back to onItemClicked on this fragment.
        themeAdapter.listener = this;
        // The grid has two columns, and DetailSpanLookup decides how many spans each position
        // takes.
        GridLayoutManager grid = new GridLayoutManager(requireContext(), 2);
        grid.setSpanSizeLookup(new DetailSpanLookup(this, 0).attach(themeAdapter));
        themeList.setLayoutManager(grid);
        themeList.setAdapter(themeAdapter);
        emptyView = root.findViewById(R.id.tv_shop_empty);
        moreView = root.findViewById(R.id.tv_shop_more);
        // "More" acts on whichever collection is current when tapped.
        moreView.setOnClickListener(v -> openCollection());
        // refresh runs last because showCollections and showThemes use both adapters.
        refresh();
    }

    /** Loads the collections again (kept when loaded) and the themes of the current one. */
    public void refresh() {
        // With no view, the adapters may not exist, so nothing is loaded.
        if (getView() == null) {
            return;
        }
        // Collections are fetched only while the cache is empty; otherwise the chips are redrawn
        // and themes reloaded from the cache.
        if (!collections.isEmpty()) {
            showCollections();
            return;
        }
        disposables.add(App.get().apiClient.apiService.fetchCategories()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The list is cleared before adding so that a repeated delivery can't
                    // duplicate chips.
                    collections.clear();
                    collections.addAll(response.getItems());
                    showCollections();
                }, error -> showEmpty(true)));
    }

    /**
     * Redraws the chips, then loads themes for the clamped index.
     */
    private void showCollections() {
        if (getView() == null) {
            return;
        }
        ArrayList<String> names = new ArrayList<>();
        for (ItemRecord record : collections) {
            names.add(record.getName());
        }
        collectionAdapter.submitList(names);
        // A kept index can outrun a shorter catalogue. With 3 collections, a saved 5 or a negative
        // value falls back to 0.
        if (currentCategory < 0 || currentCategory >= collections.size()) {
            currentCategory = 0;
        }
        loadThemes();
    }

    /** The first page of the current collection's themes, newest first. */
    public void loadThemes() {
        // No collections means no theme request; the empty label is shown instead.
        if (collections.isEmpty()) {
            showEmpty(true);
            return;
        }
        ItemRecord record = collections.get(currentCategory);
        // Asks for page 1, newest first, with PAGE_SIZE items. With PAGE_SIZE 20, a collection of
        // 50 themes shows its first 20 here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("style", "new");
        params.put("category", record.getCategory());
        params.put("page", 1);
        params.put("size", PAGE_SIZE);
        // Removing the previous load from the CompositeDisposable also disposes it, so its answer
        // never reaches showThemes.
        if (themeLoad != null) {
            disposables.remove(themeLoad);
        }
        themeLoad = App.get().apiClient.apiService.fetchThemes(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showThemes, error -> showEmpty(true));
        disposables.add(themeLoad);
    }

    /**
     * Runs on the main thread with a theme page and fills the grid unless the view is gone.
     */
    private void showThemes(SearchResponse response) {
        if (getView() == null) {
            return;
        }
        themeAdapter.submitList(response.getItems());
        // An empty page shows the empty label, and a non-empty one hides it.
        showEmpty(response.getItems().isEmpty());
    }

    private void showEmpty(boolean empty) {
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    /** A collection chip: its themes are shown. */
    @Override
    public void onSearchTag(String tag, boolean isSubscription) {
        // Matches the chip by name, linearly. With duplicate names the first wins, and an unknown
        // name changes nothing. isSubscription is not used here.
        for (int i = 0; i < collections.size(); i++) {
            if (collections.get(i).getName().equals(tag)) {
                currentCategory = i;
                loadThemes();
                return;
            }
        }
    }

    /** A theme: the host opens it (its detail, after an interstitial where one is shown). */
    @Override
    public void onItemClicked(OnlineKeyboard keyboard, String place) {
        // A detached fragment has a null activity, which fails the instanceof check, so the tap is
        // dropped.
        if (getActivity() instanceof ThemeClickListener) {
            ((ThemeClickListener) getActivity()).onThemeSelected(keyboard, place);
        }
    }

    /** The whole current collection, on its own page. */
    public void openCollection() {
        // With no collections or a host other than MainActivity, "more" does nothing.
        if (collections.isEmpty() || !(getActivity() instanceof MainActivity)) {
            return;
        }
        ItemRecord record = collections.get(currentCategory);
        ((MainActivity) getActivity()).openCategory("new", record.getCategory());
    }

    @Override
    public void releaseController() {
        // Cancels pending collection and theme loads, so no callback touches views after release.
        disposables.clear();
    }
}
