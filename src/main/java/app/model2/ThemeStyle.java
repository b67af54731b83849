/*
 * Gson-mapped record of one theme's full style: label, background, effect, icon, sound, LED style,
 * key style and color animation values, plus several keys. Every string defaults to empty and
 * every int to 0 when the JSON leaves a key out. Some getters are aliases: getStyleId returns
 * styleIdEmoji and getFileKey returns keyDownload.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public final class ThemeStyle {
    @SerializedName("id")

    private int id;

    @SerializedName("name")
    private String name = "";

    @SerializedName("font")
    private String font = "";

    @SerializedName("typeLabel")
    private String typeLabel = "";

    @SerializedName("typeBackground")
    private String typeBackground = "";

    @SerializedName("typeBackgroundKey")
    private String typeBackgroundKey = "";

    @SerializedName("effect")
    private String effect = "";

    @SerializedName("icon")
    private String icon = "";

    /**
     * The JSON key is spelled styleIDEmoji, unlike the field name, so only the annotation decides
     * the mapping; getStyleIdEmoji and getStyleId both read this field.
     */
    @SerializedName("styleIDEmoji")

    private int styleIdEmoji;

    @SerializedName("textLabelColor")
    private String textLabelColor = "";

    @SerializedName("styleKey")
    private String styleKey = "";

    /**
     * The four color ints (opacity, degree, space, speed) read 0 when absent, which callers cannot
     * tell apart from an explicit 0.
     */
    @SerializedName("colorOpacity")

    private int colorOpacity;

    @SerializedName("colorDegree")

    private int colorDegree;

    @SerializedName("colorSpace")

    private int colorSpace;

    @SerializedName("colorSpeed")

    private int colorSpeed;

    @SerializedName("styleLed")
    private String styleLed = "";

    @SerializedName("sound")
    private String sound = "";

    /**
     * Read through getKeyDownload and again through getFileKey, so a change here affects both.
     */
    @SerializedName("keyDownload")
    private String keyDownload = "";

    @SerializedName("tag")
    private String tag = "";

    @SerializedName("keyTheme")
    private String keyTheme = "";

    /**
     * backgroundKey and background are separate JSON keys with separate getters, as are
     * typeBackground and typeBackgroundKey.
     */
    @SerializedName("backgroundKey")
    private String backgroundKey = "";

    @SerializedName("background")
    private String background = "";

    public final String getKeyDownload() {
        return this.keyDownload;
    }

    public final String getTypeLabel() {
        return this.typeLabel;
    }

    public final String getTypeBackground() {
        return this.typeBackground;
    }

    public final String getTypeBackgroundKey() {
        return this.typeBackgroundKey;
    }

    public final String getFont() {
        return this.font;
    }

    public final String getEffect() {
        return this.effect;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final int getColorOpacity() {
        return this.colorOpacity;
    }

    public final int getColorDegree() {
        return this.colorDegree;
    }

    public final int getColorSpace() {
        return this.colorSpace;
    }

    public final int getColorSpeed() {
        return this.colorSpeed;
    }

    public final String getTextLabelColor() {
        return this.textLabelColor;
    }

    public final int getStyleIdEmoji() {
        return this.styleIdEmoji;
    }

    /** The id of the theme's key style (the same value as getStyleIdEmoji). */
    public final int getStyleId() {
        return this.styleIdEmoji;
    }

    public final String getStyleKey() {
        return this.styleKey;
    }

    public final String getStyleLed() {
        return this.styleLed;
    }

    public final String getSound() {
        return this.sound;
    }

    public final String getKeyTheme() {
        return this.keyTheme;
    }

    public final String getBackground() {
        return this.background;
    }

    public final String getBackgroundKey() {
        return this.backgroundKey;
    }

    /** The storage key of the theme's package (keyDownload). */
    public final String getFileKey() {
        return getKeyDownload();
    }
}
