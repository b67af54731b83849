/*
 * The page's list reference is stored once and returned unchanged by getItems; nothing here checks
 * it for null or copies it.
 */
package app.response;

import java.util.ArrayList;

/** One page of themes ({@link app.model2.OnlineKeyboard}) from a search or a listing; empty past the last page. */
public final class SearchResponse {
    private final ArrayList items;

    public SearchResponse(ArrayList items) {
        this.items = items;
    }

    public final ArrayList getItems() {
        return this.items;
    }
}
