/*
 * A holder for the parsed list; the list passed in is stored as it is and getItems returns that
 * same reference.
 */
package app.response;

import java.util.ArrayList;

/** The catalogue's collection records ({@link app.model2.ItemRecord}), from {"items": [...]}. */
public final class CollectionsResponse {
    private final ArrayList items;

    public CollectionsResponse(ArrayList items) {
        this.items = items;
    }

    public final ArrayList getItems() {
        return this.items;
    }
}
