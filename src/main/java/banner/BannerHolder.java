/*
 * An immutable category value. Each field is final, and each getter returns its field unchanged.
 */
package banner;

/** A key style category of the style page: one tab of stickers (tbl_style rows with its key). */
public class BannerHolder {
    public final String name;
    public final int id;
    public final String title;
    /**
     * styleKey is compared with StyleEntity's keyStyle to select the rows shown under this tab.
     */
    public final String styleKey;
    /**
     * isPremium comes from the constructor and never changes after it.
     */
    public final boolean isPremium;

    public BannerHolder(String name, int id, String title, String styleKey, boolean isPremium) {
        this.name = name;
        this.id = id;
        this.title = title;
        this.styleKey = styleKey;
        this.isPremium = isPremium;
    }

    public String getName() { return name; }

    public int getId() { return id; }

    public String getTitle() { return title; }

    public String getStyleKey() { return styleKey; }

    public boolean isPremium() { return isPremium; }
}
