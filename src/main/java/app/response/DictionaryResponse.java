/*
 * Wraps the parsed dictionary list; the reference is set once, and getItems returns that same
 * list, so changes made through it are seen everywhere.
 */
package app.response;

import java.util.ArrayList;

/** The catalogue's dictionary records ({@link app.model2.DictionaryLanguage}). */
public final class DictionaryResponse {
    private final ArrayList items;

    public DictionaryResponse(ArrayList items) {
        this.items = items;
    }

    public final ArrayList getItems() {
        return this.items;
    }
}
