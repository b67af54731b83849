package app.model2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable because SimilarThemeNavigator puts it in a Bundle under "key_id_keyboard_online".
 * Fields added later must be serializable too.
 */
public final class OnlineKeyboard implements Serializable {
    @SerializedName("id")

    private int id;

    @SerializedName("name")
    private String name = "";

    @SerializedName("description")
    private String description = "";

    @SerializedName("tag")
    private String tag = "";

    @SerializedName("thumbPhotoKey")
    private String thumbPhotoKey = "";

    @SerializedName("urlThumbPhoto")
    private String urlThumbPhoto = "";

    @SerializedName("numLike")

    private int numLike;

    @SerializedName("numShare")

    private int numShare;

    @SerializedName("isPremium")

    private int isPremium;

    @SerializedName("designByLing")
    private String designByLing = "";

    @SerializedName("isSuggest")

    private int isSuggest;

    @SerializedName("numDownload")

    private int numDownload;

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Only exactly 1 counts as premium. For example 0, 2 or -1 give false, and so does a missing
     * key, which leaves 0.
     */
    public final boolean isPremium() {
        return this.isPremium == 1;
    }

    public final String getUrlThumbPhoto() {
        return this.urlThumbPhoto;
    }

    public final int getNumDownload() {
        return this.numDownload;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getThumbPhotoKey() {
        return this.thumbPhotoKey;
    }

    /** The thumbnail's address, shown as the theme's picture. */
    public final String getImageUrl() {
        return this.urlThumbPhoto;
    }

    /** The theme's tags, comma-separated. */
    public final String getTags() {
        return this.tag;
    }

    /**
     * True for a premium theme: it opens without an interstitial first, while a free one shows
     * the interstitial (as the detail screen's onItemClicked does).
     */
    public final boolean isUnlocked() {
        return isPremium();
    }
}
