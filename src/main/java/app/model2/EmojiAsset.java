/*
 * Gson-mapped record for one emoji image, holding its name key, image path and pixel size, with a
 * second pair of getters that expose the same name and path under key-style names.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public final class EmojiAsset {
    @SerializedName("id")

    private int id;

    @SerializedName("nameKey")
    private String nameKey = "";

    @SerializedName("pathEmoji")
    private String pathEmoji = "";

    @SerializedName("width")

    private int width;

    @SerializedName("height")

    private int height;

    public final String getNameKey() {
        return this.nameKey;
    }

    public final String getPathEmoji() {
        return this.pathEmoji;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    /** The asset as a key style: its name key and its path. */
    public final String getName() {
        return this.nameKey;
    }

    /**
     * Reads the same field as getPathEmoji, so the two can never differ.
     */
    public final String getPath() {
        return this.pathEmoji;
    }
}
