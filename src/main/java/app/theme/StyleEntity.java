/*
 * Holds one key style image row: its category key, its image path and its pixel size, plus a
 * premium flag. getName and setName are aliases for keyStyle.
 */
package app.theme;

/** A row of tbl_style: a key style image with its size and whether it is premium. */
public class StyleEntity {
    private int id;
    /**
     * iid is a second number stored beside the Room id. It has its own getter and setter.
     */
    private int iid;
    private String keyStyle = "";
    private int width;
    private int height;
    private String path = "";
    private boolean premium;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getIid() { return iid; }
    public void setIid(int iid) { this.iid = iid; }
    /**
     * keyStyle groups rows into categories. A BannerHolder's styleKey selects the rows whose
     * keyStyle matches it.
     */
    public String getKeyStyle() { return keyStyle; }
    public void setKeyStyle(String keyStyle) { this.keyStyle = keyStyle; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    /**
     * isPremium and setPremium work only on the premium flag. They never change the path or the
     * size.
     */
    public boolean isPremium() { return premium; }
    /** The style's category name: its key_style (the style page's tabs are named so). */
    public String getName() { return keyStyle; }
    /**
     * Like the other setters, this stores the value as given, with no checks.
     */
    public void setPremium(boolean premium) { this.premium = premium; }

    /** A downloaded theme's key style: its name is the style key. */
    public void setName(String name) { this.keyStyle = name; }
}
