/*
 * Gson-mapped record for one named item with a tag and a category; id has no getter, and missing
 * string keys stay empty.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public final class ItemRecord {
    @SerializedName("id")

    private int id;

    @SerializedName("name")
    private String name = "";

    @SerializedName("tag")
    private String tag = "";

    @SerializedName("category")
    private String category = "";

    public final String getName() {
        return this.name;
    }

    public final String getTag() {
        return this.tag;
    }

    /** The theme category the collection lists (empty for all). */
    public final String getCategory() {
        return this.category;
    }
}
