/*
 * Gson-mapped record for one dictionary language, Serializable so it can be stored or passed
 * whole. String fields start empty, so a missing JSON key leaves "" rather than null, though an
 * explicit JSON null still sets null.
 */
package app.model2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class DictionaryLanguage implements Serializable {
    @SerializedName("id")

    private int id;

    @SerializedName("nameLanguage")
    private String nameLanguage = "";

    @SerializedName("isDictionary")

    private int isDictionary;

    @SerializedName("fileDictionary")
    private String fileDictionary = "";

    @SerializedName("locale")
    private String locale = "";

    @SerializedName("keyDownload")
    private String keyDownload = "";

    public final String getKeyDownload() {
        return this.keyDownload;
    }

    public final String getLocale() {
        return this.locale;
    }

    /**
     * Returns the raw int flag, not a boolean.
     */
    public final int getDictionary() {
        return this.isDictionary;
    }
}
