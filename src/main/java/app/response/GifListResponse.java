/*
 * One holder serves both theme and GIF lists because the list is untyped; nothing here records or
 * checks which kind of element a given response carries.
 */
package app.response;

import java.util.ArrayList;

/**
 * A list from the catalogue's {"items": [...]}: themes ({@link app.model2.OnlineKeyboard}) for the
 * suggestion, trending, id and tag requests; GIF entries (GifsMedia) for a GIF page.
 */
public final class GifListResponse {
    private final ArrayList items;

    public GifListResponse(ArrayList items) {
        this.items = items;
    }

    public final ArrayList getItems() {
        return this.items;
    }
}
