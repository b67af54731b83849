/*
 * Shows one shop listing's themes in a two-column grid and fetches them from the API PAGE_SIZE at
 * a time. setupViews reads the style and category from the arguments, builds the grid and asks for
 * the first page; scrolling down near the end asks for the next one. loadNextPage and its
 * callbacks share page, loading and lastPage, so only one request runs at a time and none follows
 * a short page. Each loaded page is appended to one list, and that whole list is handed to the
 * adapter again.
 */
package category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.colorkeyboard.neonled.App;
import com.ixlefen.colorkeyboard.neonled.R;

import java.util.ArrayList;
import java.util.HashMap;

import adapters.ResultAdapter;
import app.base.BaseFragment;
import app.model2.OnlineKeyboard;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import layoutmanager.DetailSpanLookup;
import listeners.SearchHost;
import mainhelpers.ThemeClickListener;

/**
 * All the themes of one shop listing (arguments key_style_shop_theme_keyboard = new, premium or
 * rank, key_style_category_theme_keyboard = the category), page by page as the grid nears its end.
 * A theme goes to the host's onThemeSelected.
 */
public class CategoryKeyboardFragment extends BaseFragment implements SearchHost {
    /**
     * Sent to the API as the page size, and also the test for the last page: a page with fewer
     * items ends paging.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * All themes loaded so far, in page order; it is never cleared, so it grows by up to PAGE_SIZE
     * with each page.
     */
    public final ArrayList<Object> themes = new ArrayList<>();
    /**
     * Holds the running requests, so that releaseController can dispose any request still in
     * flight.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ResultAdapter adapter;
    public String style = "new";
    /**
     * When empty, the title shows the style instead of a category.
     */
    public String category = "";
    /** The last page asked for (from 1). */
    public int page;
    /**
     * True from a request's start until its success or error, so calls in between are ignored.
     */
    public boolean loading;
    /**
     * Set once a page comes back short; after that loadNextPage does nothing for the life of the
     * fragment.
     */
    public boolean lastPage;
    private TextView emptyView;

    @Override
    public String getFragmentTag() {
        return "tag_fragment_category_keyboard";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category_keyboard, container, false);
    }

    @Override
    public void setupViews() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys keep the defaults: style new and an empty category.
            style = arguments.getString("key_style_shop_theme_keyboard", "new");
            category = arguments.getString("key_style_category_theme_keyboard", "");
        }
        View root = requireView();
        ((TextView) root.findViewById(R.id.tv_category_title)).setText(category.isEmpty() ? style : category);
        root.findViewById(R.id.img_category_back).setOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        emptyView = root.findViewById(R.id.tv_category_empty);
        RecyclerView list = root.findViewById(R.id.rv_category_themes);
        adapter = new ResultAdapter("category");
        adapter.listener = this;
        GridLayoutManager grid = new GridLayoutManager(requireContext(), 2);
        // Span sizes come from a DetailSpanLookup attached to the adapter, not a fixed one column
        // per item.
        grid.setSpanSizeLookup(new DetailSpanLookup(this, 0).attach(adapter));
        list.setLayoutManager(grid);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Only downward scrolls count. With 40 items, a last visible position of 36 gives
                // 36 + 4 = 40 >= 40 and asks for more; the loading flag stops repeated calls while
                // that request runs.
                if (dy > 0 && grid.findLastVisibleItemPosition() + 4 >= grid.getItemCount()) {
                    loadNextPage();
                }
            }
        });
        // page starts at 0, so this first call asks for page 1.
        loadNextPage();
    }

    /** Asks for the next page unless one is loading or the last came back empty. */
    public void loadNextPage() {
        if (loading || lastPage) {
            return;
        }
        loading = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("style", style);
        params.put("category", category);
        // Asks for page + 1; page only moves forward on success, so a failed page is asked for
        // again on the next call.
        params.put("page", page + 1);
        params.put("size", PAGE_SIZE);
        disposables.add(App.get().apiClient.apiService.fetchThemes(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loading = false;
                    page++;
                    // A full page of 20 keeps paging going; 13 items, or an empty page, sets
                    // lastPage.
                    lastPage = response.getItems().size() < PAGE_SIZE;
                    themes.addAll(response.getItems());
                    show();
                }, error -> {
                    loading = false;
                    show();
                }));
    }

    private void show() {
        // A response can arrive after the view is gone; the views are then left untouched, while
        // the list still holds the new items.
        if (getView() == null) {
            return;
        }
        // The same list instance is handed over each time, holding every page loaded so far.
        adapter.submitList(themes);
        // The empty text appears only when nothing has loaded at all, which includes a failed
        // first page.
        emptyView.setVisibility(themes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClicked(OnlineKeyboard keyboard, String place) {
        // The tap reaches the host only when the activity implements ThemeClickListener; otherwise
        // it is dropped.
        if (getActivity() instanceof ThemeClickListener) {
            ((ThemeClickListener) getActivity()).onThemeSelected(keyboard, place);
        }
    }

    @Override
    public void releaseController() {
        // clear disposes the running requests but, unlike dispose, keeps the container usable for
        // requests added later.
        disposables.clear();
    }
}
