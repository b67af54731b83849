package app.content.cache;

import app.model.ItemList;
import app.ui.Callback;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Appends a fetched page to the items already loaded for a tag and caches the result. */
public final class ListCacheCallback extends Lambda implements Function1 {
    public final Function1 callback;
    public final ContentCache cache;
    public final ArrayList items;
    public final int page;
    public final String tag;

    public ListCacheCallback(ArrayList items, ContentCache cache, String tag, int page, Callback callback) {
        super(1);
        this.items = items;
        this.cache = cache;
        this.tag = tag;
        this.page = page;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object data) {
        ArrayList arrayList = (ArrayList) data;
        // The page is appended in place to the list given to the constructor, so the caller's list
        // grows too. A null page adds nothing, but the tag is still cached and the callback still
        // runs.
        ArrayList items = this.items;
        if (arrayList != null) {
            items.addAll(arrayList);
        }
        HashMap queryCache = this.cache.queryCache;
        // Example: 20 items already held plus a page of 20 stores 40 items under the tag, paired
        // with page.
        ItemList itemList = new ItemList(items, this.page);
        queryCache.put(this.tag, itemList);
        this.callback.invoke(items);
        return Unit.INSTANCE;
    }
}
