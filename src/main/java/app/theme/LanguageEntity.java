package app.theme;

/** A row of tbl_language: one keyboard language and whether it is switched on. */
public class LanguageEntity {
    public int id;
    public String name = "";
    public String locale = "";
    public String displayName = "";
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
}
