/*
 * Holds one emoji row for Room. It has getters named after the fields and a setter for each one.
 * The string fields start as "" rather than null.
 */
package app.theme;

/** A row of tbl_emoji_favourite: an emoji, how often it was picked and whether it is a favourite. */
public class EmojiFavouriteEntity {
    private int id;
    private String name = "";
    private String contentEmoji = "";
    /**
     * numFavourite is a pick count and favorite is a separate flag, so a frequently picked emoji
     * is not a favourite unless the flag is set.
     */
    private int numFavourite;
    private String tag = "";
    private boolean favorite;

    public int id() { return id; }
    public String name() { return name; }
    public String contentEmoji() { return contentEmoji; }
    public int numFavourite() { return numFavourite; }
    public String tag() { return tag; }
    public boolean isFavorite() { return favorite; }

    /**
     * Setters do no checks, so any id, count or text, including null, is stored as given.
     */
    public void setId(int id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setContentEmoji(String contentEmoji) { this.contentEmoji = contentEmoji; }
    public void setNumFavourite(int numFavourite) { this.numFavourite = numFavourite; }
    public void setTag(String tag) { this.tag = tag; }
    public void setFavorite(boolean favorite) { this.favorite = favorite; }
}
