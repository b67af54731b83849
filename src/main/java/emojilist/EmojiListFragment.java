/*
 * Shows one emoji category in a four-column grid, where a tap toggles an emoji's favourite mark.
 * newInstance stores the category in the arguments. onCreateView fills binding and wires an
 * EmojiGridAdapter whose listener is onEmojiClick, and only then does onViewCreated make the
 * presenter and start the load, so the adapter exists before results arrive. The favourite change
 * itself goes to the parent EmojiFragment, which calls onFavouriteRemoved back here when the
 * favourites page unmarks one. onDestroyView releases the presenter with the view.
 */
package emojilist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.dao.RecaptchaClientProvider;
import app.model2.EmojiItem;
import app.observer.ItemListFragment;
import app.pager.SuggestionAdapter;

import com.ixlefen.colorkeyboard.neonled.R;

import emoji.EmojiFragment;
import emojigrid.EmojiGridAdapter;

/**
 * One category page of the emoji tab: the category's emoji from the catalogue, the favourites
 * starred. A tap marks an emoji as a favourite, or unmarks it. With no emoji the empty layout shows.
 */
public final class EmojiListFragment extends ItemListFragment<EmojiGridAdapter> implements EmojiListView {
    /**
     * Argument key that newInstance writes the category under and getCategory reads it back from.
     */
    public static final String KEY_CATEGORY = "key_emoji_category";
    /** The page's views: recyclerView and emptyContainer. */
    public RecaptchaClientProvider binding;
    public SuggestionAdapter presenter;

    public static EmojiListFragment newInstance(String category) {
        EmojiListFragment fragment = new EmojiListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CATEGORY, category);
        fragment.setArguments(args);
        return fragment;
    }

    public String getCategory() {
        // Gives an empty string when the fragment has no arguments or no category, so the load is
        // never handed null from here.
        return getArguments() != null ? getArguments().getString(KEY_CATEGORY, "") : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emoji_list, container, false);
        binding = new RecaptchaClientProvider();
        binding.recyclerView = view.findViewById(R.id.emoji_list);
        binding.emptyContainer = view.findViewById(R.id.emoji_list_empty);
        adapter = new EmojiGridAdapter();
        adapter.listener = this::onEmojiClick;
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created after onCreateView has built adapter and binding, so results always have a list
        // to fill; the load gets the application context, not the fragment's.
        presenter = new SuggestionAdapter(7);
        presenter.view = this;
        presenter.loadEmojis(requireContext().getApplicationContext(), getCategory());
    }

    /** Marks the emoji as a favourite, or unmarks it, through the tab. */
    public void onEmojiClick(EmojiItem item) {
        ((EmojiFragment) getParentFragment()).toggleFavourite(item);
        // Only the tapped cell is redrawn; indexOf returns -1 when the item is no longer in the
        // list, and then nothing is redrawn.
        int position = adapter.items.indexOf(item);
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        }
    }

    /** A favourite was unmarked elsewhere (on the favourites page): its star goes. */
    public void onFavouriteRemoved(int id) {
        // The tab may call this before onCreateView has made the adapter, and then there is no
        // star to clear.
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.items.size(); i++) {
            Object item = adapter.items.get(i);
            // Every starred item with this id is cleared, not just the first, and items already
            // unstarred are not redrawn.
            if (item instanceof EmojiItem && ((EmojiItem) item).getId() == id && ((EmojiItem) item).selected) {
                ((EmojiItem) item).selected = false;
                adapter.notifyItemChanged(i);
            }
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
