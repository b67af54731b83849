/*
 * Holds one keyboard language row. The language screen reads it through alias accessors, for
 * example getLabel returns displayName and getCode returns locale.
 */
package app.theme;

/** A row of tbl_language: one keyboard language and whether it is switched on. */
public class LanguageEntity {
    public int id;
    public String name = "";
    public String locale = "";
    public String displayName = "";
    /**
     * Analytics.updateLanguages reads this flag and passes only the locales of enabled rows on to
     * the keyboard.
     */
    public boolean isEnable;
    public boolean isSystemDefault;
    public int iconId;
    public String iconName = "";
    public String mode = "";
    public String extraValues = "";
    public String preferSubtype = "";
    public String nameDictionary = "";

    public void setNameDictionary(String nameDictionary) {
        this.nameDictionary = nameDictionary;
    }

    /**
     * The language screen keeps the dictionary's state in nameDictionary: "" none offered,
     * "<download text>;<key>" offered for download, "<downloading text>..." while loading, the
     * stored file name once downloaded.
     */
    public void setValue(String value) { this.nameDictionary = value; }
    /** The state before the key: the download text while a download is offered. */
    public String getStatus() { return nameDictionary == null ? null : nameDictionary.split(";", -1)[0]; }
    /**
     * Appends to the current state text without parsing it, for example turning "<downloading
     * text>" into "<downloading text>...".
     */
    public void appendSuffix(String suffix) { this.nameDictionary = nameDictionary + suffix; }
    /** The name the list and the dialogs show. */
    public String getLabel() { return displayName; }
    /**
     * getEnabled and setEnabled read and write the same isEnable flag that Room stores.
     */
    public boolean getEnabled() { return isEnable; }
    public void setEnabled(boolean enabled) { this.isEnable = enabled; }
    /**
     * getLanguageCountry and getCode both return locale, so the two names always agree.
     */
    public String getLanguageCountry() { return locale; }
    public String getCode() { return locale; }
}
