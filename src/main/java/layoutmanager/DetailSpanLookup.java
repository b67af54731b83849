/*
 * Gives each grid position one span, or two when the adapter's item there is a String, e.g. a
 * String at 0 fills the two-column row. The adapter is the one passed to attach; without it, owner
 * is asked on every call: a KeyboardDetailActivity's keyboard adapter or a SearchFragment's
 * keywordAdapter. With neither, every position spans one column.
 */
package layoutmanager;

import androidx.recyclerview.widget.GridLayoutManager;

import adapters.ResultAdapter;

/**
 * Spans of a two-column theme grid: a theme takes one, a loading or header row (a String item)
 * takes the whole row. Kind 3 is the detail screen's similar grid, 4 the search results.
 */
public class DetailSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final Object owner;
    public final int kind;
    private ResultAdapter adapter;

    public DetailSpanLookup(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public DetailSpanLookup attach(ResultAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    @Override
    public int getSpanSize(int position) {
        ResultAdapter list = adapter != null ? adapter : ownerAdapter();
        return list != null && list.getItem(position) instanceof String ? 2 : 1;
    }

    private ResultAdapter ownerAdapter() {
        if (owner instanceof com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail.KeyboardDetailActivity) {
            return ((com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail.KeyboardDetailActivity) owner).getKeyboardAdapter();
        }
        if (owner instanceof app.ui.SearchFragment) {
            return ((app.ui.SearchFragment) owner).keywordAdapter;
        }
        return null;
    }
}
