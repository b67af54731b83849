/*
 * Lists the saved favourite emoji in a four-column grid and removes one when tapped. onCreateView
 * builds the binding, an EmojiAdapter with onFavouriteClick as its listener, and the presenter.
 * onResume then calls loadFavourites every time the page comes back, so favourites added on a
 * category page show on return. A tap drops the row at once and hands its id to the parent
 * EmojiFragment, and MessageHelper shows toasts only while the fragment has a context.
 */
package favourite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.crashlytics.files.FileSystemHolder;
import app.pager.SuggestionAdapter;
import app.theme.EmojiFavouriteEntity;

import com.ixlefen.colorkeyboard.neonled.R;

import emoji.EmojiAdapter;
import emoji.EmojiFragment;

/**
 * The favourites page of the emoji tab: the rows of tbl_emoji_favourite, read again each time the
 * page is shown. A tap unmarks a favourite. Loading shows the progress bar, no favourites the empty
 * layout.
 */
public final class EmojiFavouriteFragment extends BaseFragment implements EmojiFavouriteView {
    /** The page's views: dirOrPath the empty layout, root the list, reports the progress bar. */
    public FileSystemHolder binding;
    public EmojiAdapter adapter;
    public SuggestionAdapter presenter;
    private final MessageHelper messageHelper = new MessageHelper();

    /** Shows short messages of the page. */
    public final class MessageHelper {
        public void showMessage(String message) {
            // getContext is null once the fragment is detached, so a message that arrives then is
            // dropped instead of failing in makeText.
            Context context = getContext();
            if (context != null) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public MessageHelper getMessageHelper() {
        return messageHelper;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emoji_favourite, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.emoji_favourite_list);
        LinearLayout emptyView = view.findViewById(R.id.emoji_favourite_empty);
        ProgressBar progressBar = view.findViewById(R.id.emoji_favourite_loading);
        binding = new FileSystemHolder(view, emptyView, recyclerView, null, progressBar, null, null, 10);
        adapter = new EmojiAdapter();
        adapter.listener = this::onFavouriteClick;
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        recyclerView.setAdapter(adapter);
        // Created here so the presenter already exists when onResume first calls loadFavourites.
        presenter = new SuggestionAdapter(7);
        presenter.view = this;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFavourites();
    }

    public void loadFavourites() {
        // Hidden while the load runs; its result shows the empty layout again when there is nothing.
        ((LinearLayout) binding.dirOrPath).setVisibility(View.GONE);
        // The progress bar shows only while the grid is empty, so a reload over rows already shown
        // keeps them visible without a spinner.
        if (adapter.items.isEmpty()) {
            ((ProgressBar) binding.reports).setVisibility(View.VISIBLE);
        }
        presenter.loadFavourites(requireContext().getApplicationContext());
    }

    /** Unmarks the favourite: it leaves the page at once and tbl_emoji_favourite through the tab. */
    public void onFavouriteClick(EmojiFavouriteEntity favourite) {
        ((EmojiFragment) getParentFragment()).removeFavourite(favourite.id());
        // indexOf returns -1 when the row has already gone, and then nothing is removed or
        // notified.
        int position = adapter.items.indexOf(favourite);
        if (position >= 0) {
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
        }
        // No load runs after a tap, so removing the last row must show the empty layout here.
        if (adapter.items.isEmpty()) {
            ((LinearLayout) binding.dirOrPath).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroyView();
    }
}
