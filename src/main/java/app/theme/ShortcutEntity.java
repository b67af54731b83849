/*
 * Holds one text shortcut row. It offers two sets of names for the same two columns: shortcut is
 * also the key and input, and replaceText is also the value, output and content.
 */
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

    /** The screens call the typed text the key (input) and the replacement the value (output). */
    public void setKey(String key) { this.shortcut = key; }
    /**
     * Writes replaceText, so setValue and setReplaceText are interchangeable.
     */
    public void setValue(String value) { this.replaceText = value; }
    /**
     * getInput returns shortcut and getOutput returns replaceText. They read the same fields as
     * the column getters.
     */
    public String getInput() { return shortcut; }
    public String getOutput() { return replaceText; }
    /** What a copy puts on the clipboard: the replacement text. */
    public String getContent() { return replaceText; }

    /**
     * Copies the three fields, so editing the copy before saving leaves the original untouched.
     */
    public ShortcutEntity copy() {
        ShortcutEntity copy = new ShortcutEntity();
        copy.id = id;
        copy.shortcut = shortcut;
        copy.replaceText = replaceText;
        return copy;
    }
}
