/*
 * Loads more search results as the user scrolls down. It watches the grid's scroll position and,
 * near the end, advances the fragment's page index and asks the presenter for that page. It relies
 * on the fragment's searchEnabled, page index, presenter and current query.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pages the search results: when the grid is scrolled to within a few items of its end and the last
 * page returned items, the next page of the current query is asked for once. A new page resets it.
 */
public class ResultScrollListener extends RecyclerView.OnScrollListener {
    /** The item count when the last page was asked for. */
    public int position;
    /** True while no request is pending (set again when a page arrives). */
    public boolean reset = true;
    /**
     * Gives the item count and the last visible position that the trigger test compares.
     */
    public final GridLayoutManager layoutManager;
    /**
     * The fragment holds the paging state. This listener only reads and advances it.
     */
    public final SearchFragment fragment;
    public final int kind;

    public ResultScrollListener(GridLayoutManager layoutManager, SearchFragment fragment, int kind) {
        this.layoutManager = layoutManager;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int count = layoutManager.getItemCount();
        // Upward scrolls and layout passes (dy <= 0), a request already pending, disabled search
        // and an empty grid all skip the check.
        if (dy <= 0 || !reset || !fragment.searchEnabled || count == 0) {
            return;
        }
        // For example, with 40 items, the last visible item at 36 and position 20: 36 + 4 >= 40
        // and 40 > 20, so the next page is requested. A page that added no items leaves count
        // equal to position and stops further requests.
        if (layoutManager.findLastVisibleItemPosition() + 4 >= count && count > position) {
            reset = false;
            position = count;
            fragment.setPageIndex(fragment.getPageIndex() + 1);
            if (fragment.getPresenter() != null) {
                // The presenter gets the already incremented page index together with the
                // unchanged query.
                fragment.getPresenter().setQuery(fragment.getPageIndex(), fragment.getCurrentQuery());
            }
        }
    }
}
