package app.theme;

/** A row of tbl_shortcut: typed text (shortcut) and the text that replaces it. */
public class ShortcutEntity {
    private int id;
    private String shortcut = "";
    private String replaceText = "";

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getShortcut() { return shortcut; }
    public void setShortcut(String shortcut) { this.shortcut = shortcut; }
    public String getReplaceText() { return replaceText; }
    public void setReplaceText(String replaceText) { this.replaceText = replaceText; }
}
