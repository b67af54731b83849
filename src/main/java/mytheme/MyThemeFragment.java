/*
 * Shows the stored themes in a two-column grid. Each resume reads every theme row on an io thread
 * and sorts the rows by internal id, highest first. showThemes then gets the list on the main
 * thread, marks the keyboard's current theme and fills the adapter. A scroll listener keeps
 * currentPosition at the first visible row. That position is saved in the instance state, read
 * back in onCreate, and used to scroll once, on the first fill.
 */
package mytheme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.theme.ThemeStyle;

import com.android.inputmethod.latin.settings.Settings;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;

import themelist.ThemeListAdapter;

/**
 * The main screen's My themes tab: the themes stored in tbl_theme (bundled, made in the editor,
 * downloaded from the shop), newest first, the keyboard's current theme marked. A pick goes
 * through the list's click handler (ClickDispatcher kind 8) to the listener's main screen.
 * currentPosition is the first row shown; the main screen saves it and hands it back.
 */
public final class MyThemeFragment extends BaseFragment {
    /** What the tab's picks are handed to: the main screen that applies a theme and opens the preview. */
    public interface Listener {
        MainActivity getActivity();
    }

    /**
     * The first visible row. A value of 0 means the top, so no restoring scroll is done.
     */
    public int currentPosition;
    public Listener listener;
    public ThemeListAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public ProgressBar progressBar;
    /**
     * Holds the running load so that onDestroyView can cancel it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a restored instance has a saved position; otherwise the field keeps whatever the
        // main screen set.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("key_current_my_theme_fragment", currentPosition);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_theme, container, false);
        recyclerView = view.findViewById(R.id.my_theme_list);
        emptyView = view.findViewById(R.id.my_theme_empty);
        progressBar = view.findViewById(R.id.my_theme_loading);
        if (listener == null && getActivity() instanceof MainActivity) {
            // Restored by the pager after a restart: the main screen's listener again.
            listener = ((MainActivity) getActivity()).myThemeListener;
        }
        adapter = new ThemeListAdapter();
        // The listener is read only here. A listener set after this point never reaches the
        // adapter, and a null one leaves rows with no click handler.
        adapter.themeClickHandler = listener;
        adapter.place = "my_theme";
        // Two themes per row.
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int first = ((GridLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition();
                // findFirstVisibleItemPosition gives NO_POSITION (-1) when no row is shown, for
                // example on an empty list, so the last known position is kept.
                if (first >= 0) {
                    currentPosition = first;
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up themes that were made, downloaded or applied on other
        // screens.
        loadThemes();
    }

    /** Reads tbl_theme again (a theme may have been made, downloaded or applied meanwhile). */
    public void loadThemes() {
        // The application context is taken here on the main thread. requireContext would throw if
        // it were called on the io thread after the fragment had detached.
        android.content.Context context = requireContext().getApplicationContext();
        disposables.add(Single.fromCallable(() -> {
                    // Every row has a tag (NOT NULL), so an empty tag matches them all.
                    ArrayList<ThemeStyle> themes = new ArrayList<>(Arrays.asList(AppDatabase.getInstance(context).themeDao().searchThemesByTag("")));
                    // Sorted by internal id, highest first: ids 3, 7, 5 become 7, 5, 3.
                    themes.sort((a, b) -> Integer.compare(b.getInternalId(), a.getInternalId()));
                    return themes;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showThemes, error -> {
                    // A failed read hides the spinner and shows the empty view, as if no theme
                    // were stored.
                    progressBar.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }));
    }

    public void showThemes(ArrayList<ThemeStyle> themes) {
        // A result that arrives after the view is gone is dropped, because the views it would
        // touch no longer belong to the screen.
        if (getView() == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        emptyView.setVisibility(themes.isEmpty() ? View.VISIBLE : View.GONE);
        // The current theme is found by internal id. If it is not in the list, selected stays -1
        // and no row is marked.
        int current = Settings.getInstance().getThemeEntity(false).getInternalId();
        int selected = -1;
        for (int i = 0; i < themes.size(); i++) {
            if (themes.get(i).getInternalId() == current) {
                selected = i;
                break;
            }
        }
        // Checked before setItems replaces the items. Only the first fill restores the scroll, so
        // later reloads do not move the list.
        boolean firstLoad = adapter.items.isEmpty();
        adapter.setItems(themes, selected);
        // Position 0 needs no scroll, and a position past the end is ignored: a saved 5 with only
        // 4 themes does nothing.
        if (firstLoad && currentPosition > 0 && currentPosition < themes.size()) {
            recyclerView.scrollToPosition(currentPosition);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("key_current_my_theme_fragment", currentPosition);
    }

    @Override
    public void onDestroyView() {
        // clear disposes the running load but keeps the container usable, so the next onCreateView
        // and onResume can load again.
        disposables.clear();
        super.onDestroyView();
    }
}
