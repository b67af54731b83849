/*
 * Holds one keyboard theme's settings as Gson-mapped fields, each stored under the JSON key in its
 * SerializedName annotation and starting from the initializer value shown. The key, LED,
 * background, label and fun-key types are stored as enum constant names in strings. resolveValues
 * parses those names into the public enum fields and derives the float factors, and it runs only
 * once per instance. fromDownload builds an instance from an online keyboard and its downloaded
 * style. copy, equals and hashCode work on the stored fields. The alias accessors at the end
 * expose the same fields under other method names.
 */
package app.theme;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import app.model2.OnlineKeyboard;
import app.style.BackgroundKeyType;
import app.style.BackgroundType;
import app.style.FunBackgroundKeyType;
import app.style.FunLabelKeyType;
import app.style.KeyStyleType;
import app.style.LabelType;
import app.style.LedStyleType;

public final class ThemeStyle {
    @SerializedName("id")
    private int themeId;
    @SerializedName("iid")
    private int internalId;
    /**
     * Empty for local themes; fromDownload fills it with the online keyboard's numeric id turned
     * into a string.
     */
    @SerializedName("id_online")
    private String onlineId = "";
    /**
     * Loaded from JSON or set through the setter, but resolveValues overwrites it with a value
     * derived from the three key and fun-key types.
     */
    @SerializedName("is_function_key")
    private boolean functionKey;
    @SerializedName("is_install")
    private boolean installed;
    @SerializedName("is_local")
    private boolean local = true;
    @SerializedName("key_theme")
    private String keyTheme = "";

    @SerializedName("font_label")
    private String fontLabel = "";
    @SerializedName("style_key")
    private String styleKey = KeyStyleType.NONE.toString();
    @SerializedName("style_led")
    private String styleLed = LedStyleType.NONE.toString();
    @SerializedName("style_id")
    private int styleId;

    @SerializedName("name")
    private String name = "";
    @SerializedName("tag")
    private String tag = "";
    @SerializedName("image_thumbnail")
    private String thumbnailImage = "";
    @SerializedName("type_background")
    private String backgroundTypeName = BackgroundType.COLOR.toString();
    /**
     * Read together with backgroundTypeName; when that name is GRADIENT this string carries the
     * gradient colours that getGradientColors returns.
     */
    @SerializedName("background")
    private String background = "0";
    @SerializedName("type_background_key")
    private String backgroundKeyTypeName = BackgroundKeyType.COLOR.toString();
    @SerializedName("background_key")
    private String backgroundKey = "0";
    @SerializedName("blur")
    private int blur;
    @SerializedName("type_fun_background_key")
    private String funBackgroundKeyTypeName = "";
    @SerializedName("fun_background_key")
    private String funBackgroundKey = "";
    @SerializedName("type_fun_label_key")
    private String funLabelKeyTypeName = "";
    @SerializedName("fun_label_key")
    private String funLabelKey = "";

    /**
     * Measured in degrees: resolveValues converts it with Math.toRadians before taking the cosine,
     * so the default 18 yields a cosine of about 0.951.
     */
    @SerializedName("color_degree")
    private float colorDegree = 18;
    @SerializedName("color_speed")
    private int colorSpeed = 50;
    @SerializedName("color_space")
    private int colorSpace = 50;
    /**
     * Used as a percentage: resolveValues divides it by 100, so the default 50 becomes an
     * opacityFactor of 0.5.
     */
    @SerializedName("color_opacity")
    private int colorOpacity = 50;
    @SerializedName("effect")
    private String effect = "";
    @SerializedName("icon")
    private String icon = "";
    @SerializedName("label")
    private String label = "0";
    @SerializedName("sound")
    private String sound = "";
    @SerializedName("type_label")
    private String labelTypeName = LabelType.COLOR.toString();
    @SerializedName("bg_emoji")
    private String bgEmoji = "";
    @SerializedName("bg_opacity")
    private String bgOpacity = "";
    @SerializedName("bg_scale")
    private String bgScale = "2";
    @SerializedName("speed")
    private String speed = "2";
    @SerializedName("space")
    private String space = "2";

    /**
     * These parsed enums keep their initial values until resolveValues runs, and copy does not
     * carry them over, so a copy starts with these defaults.
     */
    public KeyStyleType styleKeyType = KeyStyleType.NONE;
    public LedStyleType styleLedType = LedStyleType.NONE;
    public BackgroundType backgroundType = BackgroundType.COLOR;
    public BackgroundKeyType backgroundKeyType = BackgroundKeyType.COLOR;
    public LabelType labelType = LabelType.COLOR;
    public FunBackgroundKeyType funBackgroundKeyType = FunBackgroundKeyType.NONE;
    public FunLabelKeyType funLabelKeyType = FunLabelKeyType.NONE;

    /**
     * All four stay 0 until resolveValues computes them from colorSpace, colorSpeed, colorOpacity
     * and colorDegree.
     */
    public float spaceFactor, speedFactor, opacityFactor, degreeCosine;
    /**
     * Set as the first step of resolveValues, so later setter calls do not change the parsed enums
     * or factors on this instance.
     */
    public boolean resolved;

    // Computes the color factors and parses the stored type names into enums, only once.
    public void resolveValues() {
        // Later calls return here, so the results reflect the field values at the first call only.
        if (resolved) return;
        resolved = true;
        // Example: the default colorSpace 50 gives (50 + 20) / 40 = 1.75, and 0 gives 0.5.
        spaceFactor = (colorSpace + 20) / 40f;
        // A speed of 0 is treated as 1 and gives 0.25 rather than 0; the default 50 gives 12.5.
        speedFactor = (colorSpeed == 0 ? 1 : colorSpeed) / 4f;
        opacityFactor = colorOpacity / 100f;

        // exactly 90 degrees is replaced by 89.99
        double deg = colorDegree == 90 ? 89.99 : colorDegree;
        // The radian value is cast to float before Math.cos, so the cosine is computed from the
        // float-rounded angle.
        degreeCosine = (float) Math.cos((float) Math.toRadians(deg));

        try {
            KeyStyleType styleKeyType;
            // Each name is parsed in its own try, so a bad name only affects its own type. Both an
            // unknown constant and a null name throw inside valueOf; the exception is printed and
            // the type becomes NONE. That fallback is NONE even for fields whose declared default
            // is COLOR.
            try {
                styleKeyType = KeyStyleType.valueOf(styleKey);
            } catch (Exception ex0) {
                ex0.printStackTrace();
                styleKeyType = KeyStyleType.NONE;
            }

            this.styleKeyType = styleKeyType;

            LedStyleType styleLedType;
            try {
                styleLedType = LedStyleType.valueOf(styleLed);
            } catch (Exception ex0) {
                ex0.printStackTrace();
                styleLedType = LedStyleType.NONE;
            }

            this.styleLedType = styleLedType;

            BackgroundType backgroundType;
            try {
                backgroundType = BackgroundType.valueOf(backgroundTypeName);
            } catch (Exception ex0) {
                ex0.printStackTrace();
                backgroundType = BackgroundType.NONE;
            }

            this.backgroundType = backgroundType;

            BackgroundKeyType backgroundKeyType;
            try {
                backgroundKeyType = BackgroundKeyType.valueOf(backgroundKeyTypeName);
            } catch (Exception ex0) {
                ex0.printStackTrace();
                backgroundKeyType = BackgroundKeyType.NONE;
            }

            this.backgroundKeyType = backgroundKeyType;

            LabelType labelType;
            try {
                labelType = LabelType.valueOf(labelTypeName);
            } catch (Exception ex0) {
                ex0.printStackTrace();
                labelType = LabelType.NONE;
            }

            this.labelType = labelType;

            FunBackgroundKeyType funBackgroundKeyType;
            try {
                funBackgroundKeyType = FunBackgroundKeyType.valueOf(funBackgroundKeyTypeName);
            } catch (Exception ex0) {
                ex0.printStackTrace();
                funBackgroundKeyType = FunBackgroundKeyType.NONE;
            }

            this.funBackgroundKeyType = funBackgroundKeyType;

            FunLabelKeyType funLabelKeyType;
            try {
                funLabelKeyType = FunLabelKeyType.valueOf(funLabelKeyTypeName);
            } catch (Exception ex0) {
                ex0.printStackTrace();
                funLabelKeyType = FunLabelKeyType.NONE;
            }

            this.funLabelKeyType = funLabelKeyType;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The names here refer to the fields, because the locals went out of scope with the try
        // block. Example: backgroundKeyTypeName "BITMAP" makes functionKey true even if the stored
        // value was false.
        functionKey = backgroundKeyType == BackgroundKeyType.BITMAP
                || funBackgroundKeyType == FunBackgroundKeyType.BITMAP
                || funLabelKeyType == FunLabelKeyType.BITMAP;
    }

    /**
     * Fields not assigned here keep their initializers, for example themeId 0, the fun-key names
     * "" and bgScale "2". Parsed enums and factors stay unset until resolveValues is called on the
     * result.
     */
    public static ThemeStyle fromDownload(
            OnlineKeyboard keyboard,
            app.model2.ThemeStyle themeStyle,
            int internalId,
            int styleId,
            String thumbnailImage,
            String background
    ) {
        ThemeStyle newStyle = new ThemeStyle();
        newStyle.internalId = internalId;
        // The keyboard's id becomes the string form of onlineId, for example 42 becomes "42".
        newStyle.onlineId = String.valueOf(keyboard.getId());
        newStyle.keyTheme = themeStyle.getKeyTheme();
        newStyle.installed = true;
        newStyle.local = false;

        newStyle.fontLabel = themeStyle.getFont();

        newStyle.styleKey = themeStyle.getStyleKey();
        newStyle.styleLed = themeStyle.getStyleLed();
        newStyle.styleId = styleId;
        newStyle.name = keyboard.getName();
        // Every downloaded style gets the fixed tag "download" and blur 0, whatever the source
        // style holds.
        newStyle.tag = "download";
        newStyle.thumbnailImage = thumbnailImage;
        newStyle.backgroundTypeName = themeStyle.getTypeBackground();
        // The background comes from the caller's argument, not from themeStyle, while its type
        // name comes from themeStyle.
        newStyle.background = background;
        newStyle.backgroundKeyTypeName = themeStyle.getTypeBackgroundKey();
        newStyle.backgroundKey = themeStyle.getBackgroundKey();
        newStyle.blur = 0;
        newStyle.colorDegree = themeStyle.getColorDegree();
        newStyle.colorSpeed = themeStyle.getColorSpeed();
        newStyle.colorSpace = themeStyle.getColorSpace();
        newStyle.colorOpacity = themeStyle.getColorOpacity();
        newStyle.effect = themeStyle.getEffect();
        newStyle.icon = themeStyle.getIcon();
        newStyle.label = themeStyle.getTextLabelColor();
        newStyle.sound = themeStyle.getSound();
        newStyle.labelTypeName = themeStyle.getTypeLabel();
        return newStyle;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }

    public void setInternalId(int internalId) {
        this.internalId = internalId;
    }

    public void setOnlineId(String onlineId) {
        this.onlineId = onlineId;
    }

    /**
     * Only lasts until resolveValues runs, because that method recomputes the flag from the key
     * and fun-key types.
     */
    public void setFunctionKey(boolean functionKey) {
        this.functionKey = functionKey;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public void setKeyTheme(String keyTheme) {
        this.keyTheme = keyTheme;
    }

    public void setFontLabel(String fontLabel) {
        this.fontLabel = fontLabel;
    }

    /**
     * Changing the name after resolveValues has run leaves styleKeyType unchanged, because the
     * resolved flag blocks a second parse.
     */
    public void setStyleKey(String styleKey) {
        this.styleKey = styleKey;
    }

    public void setStyleLed(String styleLed) {
        this.styleLed = styleLed;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    public void setBackgroundTypeName(String backgroundTypeName) {
        this.backgroundTypeName = backgroundTypeName;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBackgroundKeyTypeName(String backgroundKeyTypeName) {
        this.backgroundKeyTypeName = backgroundKeyTypeName;
    }

    public void setBackgroundKey(String backgroundKey) {
        this.backgroundKey = backgroundKey;
    }

    public void setBlur(int blur) {
        this.blur = blur;
    }

    public void setFunBackgroundKeyTypeName(String funBackgroundKeyTypeName) {
        this.funBackgroundKeyTypeName = funBackgroundKeyTypeName;
    }

    public void setFunBackgroundKey(String funBackgroundKey) {
        this.funBackgroundKey = funBackgroundKey;
    }

    public void setFunLabelKeyTypeName(String funLabelKeyTypeName) {
        this.funLabelKeyTypeName = funLabelKeyTypeName;
    }

    public void setFunLabelKey(String funLabelKey) {
        this.funLabelKey = funLabelKey;
    }

    /**
     * Like the other colour setters, this affects spaceFactor, speedFactor, opacityFactor and
     * degreeCosine only if called before resolveValues.
     */
    public void setColorDegree(float colorDegree) {
        this.colorDegree = colorDegree;
    }

    public void setColorSpeed(int colorSpeed) {
        this.colorSpeed = colorSpeed;
    }

    public void setColorSpace(int colorSpace) {
        this.colorSpace = colorSpace;
    }

    public void setColorOpacity(int colorOpacity) {
        this.colorOpacity = colorOpacity;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setLabelTypeName(String labelTypeName) {
        this.labelTypeName = labelTypeName;
    }

    public void setBgEmoji(String bgEmoji) {
        this.bgEmoji = bgEmoji;
    }

    public void setBgOpacity(String bgOpacity) {
        this.bgOpacity = bgOpacity;
    }

    public void setBgScale(String bgScale) {
        this.bgScale = bgScale;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setSpace(String space) {
        this.space = space;
    }

    public int getThemeId() {
        return themeId;
    }

    public int getInternalId() {
        return internalId;
    }

    /** The internal id (getInternalId), under the name ThemeLoader uses. */
    public int getId() {
        return internalId;
    }

    public String getOnlineId() {
        return onlineId;
    }

    public boolean isFunctionKey() {
        return functionKey;
    }

    public boolean isInstalled() {
        return installed;
    }

    public boolean isLocal() {
        return local;
    }

    public String getKeyTheme() {
        return keyTheme;
    }

    public String getFontLabel() {
        return fontLabel;
    }

    public String getStyleKey() {
        return styleKey;
    }

    public String getStyleLed() {
        return styleLed;
    }

    public int getStyleId() {
        return styleId;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public String getBackgroundTypeName() {
        return backgroundTypeName;
    }

    public String getBackground() {
        return background;
    }

    public String getBackgroundKeyTypeName() {
        return backgroundKeyTypeName;
    }

    public String getBackgroundKey() {
        return backgroundKey;
    }

    public int getBlur() {
        return blur;
    }

    public String getFunBackgroundKeyTypeName() {
        return funBackgroundKeyTypeName;
    }

    public String getFunBackgroundKey() {
        return funBackgroundKey;
    }

    public String getFunLabelKeyTypeName() {
        return funLabelKeyTypeName;
    }

    public String getFunLabelKey() {
        return funLabelKey;
    }

    public float getColorDegree() {
        return colorDegree;
    }

    public int getColorSpeed() {
        return colorSpeed;
    }

    public int getColorSpace() {
        return colorSpace;
    }

    public int getColorOpacity() {
        return colorOpacity;
    }

    public String getEffect() {
        return effect;
    }

    public String getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public String getSound() {
        return sound;
    }

    public String getLabelTypeName() {
        return labelTypeName;
    }

    public String getBgEmoji() {
        return bgEmoji;
    }

    public String getBgOpacity() {
        return bgOpacity;
    }

    public String getBgScale() {
        return bgScale;
    }

    public String getSpeed() {
        return speed;
    }

    public String getSpace() {
        return space;
    }

    /**
     * Copies every serialized field, including functionKey, with strings shared by reference. The
     * resolved flag, the parsed enums and the factors are not copied, so the caller must run
     * resolveValues on the copy before reading them.
     */
    public ThemeStyle copy() {
        ThemeStyle instance = new ThemeStyle();
        instance.themeId = themeId;
        instance.internalId = internalId;
        instance.onlineId = onlineId;
        instance.keyTheme = keyTheme;
        instance.installed = installed;
        instance.local = local;
        instance.fontLabel = fontLabel;
        instance.styleKey = styleKey;
        instance.styleLed = styleLed;
        instance.styleId = styleId;
        instance.name = name;
        instance.tag = tag;
        instance.thumbnailImage = thumbnailImage;
        instance.backgroundTypeName = backgroundTypeName;
        instance.background = background;
        instance.backgroundKeyTypeName = backgroundKeyTypeName;
        instance.backgroundKey = backgroundKey;
        instance.functionKey = functionKey;
        instance.funBackgroundKeyTypeName = funBackgroundKeyTypeName;
        instance.funBackgroundKey = funBackgroundKey;
        instance.funLabelKeyTypeName = funLabelKeyTypeName;
        instance.funLabelKey = funLabelKey;
        instance.blur = blur;
        instance.colorDegree = colorDegree;
        instance.colorSpeed = colorSpeed;
        instance.colorSpace = colorSpace;
        instance.colorOpacity = colorOpacity;
        instance.effect = effect;
        instance.icon = icon;
        instance.label = label;
        instance.sound = sound;
        instance.labelTypeName = labelTypeName;
        instance.bgEmoji = bgEmoji;
        instance.bgOpacity = bgOpacity;
        instance.bgScale = bgScale;
        instance.speed = speed;
        instance.space = space;
        return instance;
    }

    @Override
    public boolean equals(Object other) {
        // Equality uses only themeId, internalId, name and thumbnailImage. When other is not a
        // ThemeStyle, including null, Object.equals is used and returns false.
        return other instanceof ThemeStyle
                ? themeId == ((ThemeStyle) other).themeId
                && internalId == ((ThemeStyle) other).internalId
                && Objects.equals(name, ((ThemeStyle) other).name)
                && Objects.equals(thumbnailImage, ((ThemeStyle) other).thumbnailImage)
                : super.equals(other);
    }

    @Override
    public int hashCode() {
        // Mixes nearly every field with the multiply-by-31 pattern. Booleans contribute 1231 or
        // 1237, and floats contribute their floatToIntBits bits.
        int result = themeId;
        result = result * 31 + internalId;
        result = result * 31 + (installed ? 1231 : 1237);
        result = result * 31 + (local ? 1231 : 1237);
        // Calls hashCode directly on each String field, so a null string, whether from a setter or
        // a JSON null, throws NullPointerException here.
        result = result * 31 + fontLabel.hashCode();
        result = result * 31 + styleKey.hashCode();
        result = result * 31 + styleLed.hashCode();
        result = result * 31 + styleId;
        result = result * 31 + name.hashCode();
        result = result * 31 + tag.hashCode();
        result = result * 31 + thumbnailImage.hashCode();
        result = result * 31 + backgroundTypeName.hashCode();
        result = result * 31 + background.hashCode();
        result = result * 31 + backgroundKeyTypeName.hashCode();
        result = result * 31 + backgroundKey.hashCode();
        result = result * 31 + (functionKey ? 1231 : 1237);
        result = result * 31 + funBackgroundKeyTypeName.hashCode();
        result = result * 31 + funBackgroundKey.hashCode();
        result = result * 31 + funLabelKeyTypeName.hashCode();
        result = result * 31 + funLabelKey.hashCode();
        result = result * 31 + blur;
        result = result * 31 + Float.floatToIntBits(colorDegree);
        result = result * 31 + colorSpeed;
        result = result * 31 + colorSpace;
        result = result * 31 + colorOpacity;
        result = result * 31 + effect.hashCode();
        result = result * 31 + icon.hashCode();
        result = result * 31 + label.hashCode();
        result = result * 31 + sound.hashCode();
        result = result * 31 + labelTypeName.hashCode();
        result = result * 31 + bgEmoji.hashCode();
        result = result * 31 + bgOpacity.hashCode();
        result = result * 31 + bgScale.hashCode();
        result = result * 31 + speed.hashCode();
        result = result * 31 + space.hashCode();
        // The parsed enums and factors are included, so the hash of an instance changes when
        // resolveValues first runs.
        result = result * 31 + styleKeyType.hashCode();
        result = result * 31 + styleLedType.hashCode();
        result = result * 31 + backgroundType.hashCode();
        result = result * 31 + backgroundKeyType.hashCode();
        result = result * 31 + labelType.hashCode();
        result = result * 31 + Float.floatToIntBits(spaceFactor);
        result = result * 31 + Float.floatToIntBits(speedFactor);
        result = result * 31 + Float.floatToIntBits(opacityFactor);
        return result * 31 + Float.floatToIntBits(degreeCosine);
    }

    // ---- the names the shared click listener uses ----
    public String getLedStyle() {
        return getStyleLed();
    }

    /**
     * Writes only the stored LED name; styleLedType follows only if resolveValues has not run yet.
     */
    public void setLedStyle(String ledStyle) {
        setStyleLed(ledStyle);
    }

    /**
     * Despite the name, this sets the string backgroundTypeName and leaves the public
     * backgroundType enum field untouched.
     */
    public void setBackgroundType(String backgroundType) {
        setBackgroundTypeName(backgroundType);
    }

    /** The background's gradient colours joined with ';', or "" when the background is no gradient. */
    public String getGradientColors() {
        // Compares against the enum constant's string form, so a name differing only in case
        // yields "".
        return BackgroundType.GRADIENT.toString().equals(getBackgroundTypeName()) ? getBackground() : "";
    }

    /**
     * Writes background without touching the type name, so getGradientColors returns these colours
     * only when backgroundTypeName is already GRADIENT.
     */
    public void setGradientColors(String colors) {
        setBackground(colors);
    }

    /** Getters under the names ThemeDeleteUpdateAdapter binds them by. */
    public String getIdOnline() {
        // Returns the same string as getOnlineId, which is "" for themes that were never
        // downloaded.
        return getOnlineId();
    }

    public String getImageThumbnail() {
        return getThumbnailImage();
    }

    /**
     * The raw stored name, which may differ from the backgroundType enum when resolveValues fell
     * back to NONE.
     */
    public String getTypeBackground() {
        return getBackgroundTypeName();
    }

    public String getTypeBackgroundKey() {
        return getBackgroundKeyTypeName();
    }

    public String getTypeFunBackgroundKey() {
        return getFunBackgroundKeyTypeName();
    }

    public String getTypeFunLabelKey() {
        return getFunLabelKeyTypeName();
    }

    /**
     * Returns the stored label type name, not the parsed labelType enum.
     */
    public String getTypeLabel() {
        return getLabelTypeName();
    }
}
