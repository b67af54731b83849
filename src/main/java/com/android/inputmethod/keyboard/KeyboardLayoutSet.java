/*
 * Builds keyboards from a layout XML file by reading rows of space-separated key specs and placing
 * the keys on a grid ten units wide. Builder gathers the context, size, layout name, locale and
 * number-row flag into Params; getKeyboard makes a cache key from all of them and parses only on a
 * miss. parse reads the Alphabet or Symbols element, collects its rows, then gives each key a
 * code, labels and a rectangle. The cache is static, so every instance shares it, and
 * onSettingsKeyboardChanged empties it.
 */
package com.android.inputmethod.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.latin.RichInputMethodSubtype;
import com.android.inputmethod.latin.settings.Settings;
import com.android.inputmethod.latin.utils.ResourceUtils;
import com.android.inputmethod.latin.utils.SubtypeLocaleUtils;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The keyboards of one layout (res/xml/keyboard_layout_set_NAME.xml) for one subtype and size:
 * the letters (ELEMENT_ALPHABET) and the symbols (ELEMENT_SYMBOLS). Built keyboards are cached
 * until the keyboard settings change.
 */
public final class KeyboardLayoutSet {
    public static final int ELEMENT_ALPHABET = 0;
    public static final int ELEMENT_SYMBOLS = 5;
    /** Units a full row spans; a plain key is one unit. */
    private static final float ROW_UNITS = 10f;
    /** Rows of the letter keyboard without the number row: the default height holds them. */
    public static final int BASE_ROWS = 4;

    /**
     * Shared by all sets and never trimmed; only onSettingsKeyboardChanged empties it.
     */
    private static final HashMap<String, Keyboard> sKeyboardCache = new HashMap<>();

    private final Params mParams;

    private KeyboardLayoutSet(Params params) {
        mParams = params;
    }

    /** The key settings (number row, sizes) changed: keyboards are built again on next use. */
    public static void onSettingsKeyboardChanged() {
        sKeyboardCache.clear();
        Settings.getInstance().onSettingsChanged();
    }

    public Keyboard getKeyboard(int elementId) {
        Params p = mParams;
        // A key such as qwerty/en_US/0/1080x800/true; a change in any part gives a different
        // keyboard.
        String cacheKey = p.mLayoutName + "/" + p.mLocale + "/" + elementId + "/" + p.mWidth + "x" + p.mHeight
                + "/" + p.mNumberRowEnabled;
        Keyboard keyboard = sKeyboardCache.get(cacheKey);
        if (keyboard == null) {
            // Parsed and stored on first request; later calls with the same key return the same
            // Keyboard object.
            keyboard = parse(elementId);
            sKeyboardCache.put(cacheKey, keyboard);
        }
        return keyboard;
    }

    private Keyboard parse(int elementId) {
        Resources res = mParams.mContext.getResources();
        int xmlId = res.getIdentifier("keyboard_layout_set_" + mParams.mLayoutName, "xml",
                mParams.mContext.getPackageName());
        // An unknown layout name falls back to the qwerty file rather than failing.
        if (xmlId == 0) {
            xmlId = res.getIdentifier("keyboard_layout_set_qwerty", "xml", mParams.mContext.getPackageName());
        }
        // Any id other than ELEMENT_SYMBOLS reads the Alphabet element.
        String element = elementId == ELEMENT_SYMBOLS ? "Symbols" : "Alphabet";
        // Korean locales take their labels from the ko and koShift attributes instead of from the
        // specs.
        boolean korean = mParams.mLocale.startsWith("ko");
        List<String[]> rows = new ArrayList<>();
        try (XmlResourceParser parser = res.getXml(xmlId)) {
            boolean inElement = false;
            // Walks the whole file; a Row counts only between the chosen element's start and end
            // tags.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals(element)) {
                    inElement = true;
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals(element)) {
                    inElement = false;
                } else if (inElement && event == XmlPullParser.START_TAG && parser.getName().equals("Row")) {
                    // A row marked numberRow="true" is skipped while the number row is off, so the
                    // keyboard then has one row fewer.
                    if ("true".equals(parser.getAttributeValue(null, "numberRow")) && !mParams.mNumberRowEnabled) {
                        continue;
                    }
                    String labels = korean ? parser.getAttributeValue(null, "ko") : null;
                    String shifted = korean ? parser.getAttributeValue(null, "koShift") : null;
                    // Each row keeps its specs first, then the plain and shifted label lists,
                    // which are null outside Korean.
                    rows.add(new String[]{parser.getAttributeValue(null, "keys"), labels, shifted});
                }
            }
        } catch (Exception e) {
            // Any read error is rethrown with the layout name; getKeyboard then stores nothing for
            // that key.
            throw new IllegalStateException("keyboard layout " + mParams.mLayoutName, e);
        }
        // Row height is the given height divided by BASE_ROWS: 800 gives 200 per row, so with a
        // number row five rows make the keyboard 1000 high.
        int rowHeight = mParams.mHeight / BASE_ROWS;
        // A unit is a tenth of the width, so 1080 gives 108 pixels.
        float unit = mParams.mWidth / ROW_UNITS;
        List<Key> keys = new ArrayList<>();
        int y = 0;
        for (String[] row : rows) {
            // Specs are trimmed and then split on runs of spaces.
            String[] specs = row[0].trim().split(" +");
            String[] labels = row[1] != null ? row[1].trim().split(" +") : specs;
            String[] shiftedLabels = row[2] != null ? row[2].trim().split(" +") : null;
            float units = 0;
            for (String spec : specs) {
                units += widthOf(spec);
            }
            // Centres the row: nine plain keys take nine units, so x starts at (10 - 9) * 108 / 2
            // = 54; a full ten-unit row starts at 0.
            float x = (ROW_UNITS - units) * unit / 2;
            for (int i = 0; i < specs.length; i++) {
                int code = codeOf(specs[i]);
                // Action keys, space and enter show their fixed label; other keys take the label
                // at the same index, so a Korean label list must be as long as the spec list.
                String label = code < 0 || code == ' ' || code == '\n' ? labelOf(specs[i]) : labels[i];
                String shiftedLabel = shiftedLabels != null ? shiftedLabels[i]
                        : korean || code < 0 ? label : label.toUpperCase(java.util.Locale.ROOT);
                // Each width is rounded and x moves by the rounded width, so rounding errors add
                // up along the row; a 1.5-unit key at 108 pixels per unit is 162 wide.
                int width = Math.round(widthOf(specs[i]) * unit);
                keys.add(new Key(code, label, shiftedLabel, Math.round(x), y, width, rowHeight));
                x += width;
            }
            y += rowHeight;
        }
        // The keyboard's height is the sum of its rows, not the requested height.
        return new Keyboard(elementId, keys, mParams.mWidth, y);
    }

    private static float widthOf(String spec) {
        // Space takes four units; shift, delete, the two switch keys and enter take one and a
        // half; anything else takes one. Shift, seven letters and delete make 1.5 + 7 + 1.5 = 10,
        // a full row.
        switch (spec) {
            case "space":
                return 4f;
            case "shift":
            case "delete":
            case "symbols":
            case "alphabet":
            case "enter":
                return 1.5f;
            default:
                return 1f;
        }
    }

    /**
     * Package-visible; a plain spec sends its first code point, so only the first character of a
     * longer spec counts.
     */
    static int codeOf(String spec) {
        switch (spec) {
            case "shift":
                return KeyboardActionListener.CODE_SHIFT;
            case "delete":
                return KeyboardActionListener.CODE_DELETE;
            case "symbols":
            case "alphabet":
                return KeyboardActionListener.CODE_SWITCH_ALPHA_SYMBOL;
            case "language":
                return KeyboardActionListener.CODE_LANGUAGE_SWITCH;
            case "space":
                return KeyboardActionListener.CODE_SPACE;
            case "enter":
                return KeyboardActionListener.CODE_ENTER;
            default:
                return spec.codePointAt(0);
        }
    }

    /**
     * Action specs get fixed labels, space gets a blank, and any other spec is its own label.
     */
    private static String labelOf(String spec) {
        switch (spec) {
            case "shift":
                return "\u21E7";
            case "delete":
                return "\u232B";
            case "symbols":
                return "?123";
            case "alphabet":
                return "ABC";
            case "language":
                return "\uD83C\uDF10";
            case "space":
                return " ";
            case "enter":
                return "\u23CE";
            default:
                return spec;
        }
    }

    /**
     * The defaults give qwerty in en_US with no number row; Builder sets the width and height.
     */
    private static final class Params {
        Context mContext;
        String mLayoutName = "qwerty";
        String mLocale = "en_US";
        int mWidth;
        int mHeight;
        boolean mNumberRowEnabled;
    }

    public static final class Builder {
        private final Params mParams = new Params();

        /**
         * Starts from the default keyboard size in resources, which setKeyboardGeometry can
         * replace.
         */
        public Builder(Context context, EditorInfo editorInfo) {
            mParams.mContext = context;
            mParams.mWidth = ResourceUtils.getDefaultKeyboardWidth(context.getResources());
            mParams.mHeight = ResourceUtils.getDefaultKeyboardHeight(context.getResources());
        }

        /**
         * The height set here is split into BASE_ROWS rows by parse.
         */
        public Builder setKeyboardGeometry(int keyboardWidth, int keyboardHeight) {
            mParams.mWidth = keyboardWidth;
            mParams.mHeight = keyboardHeight;
            return this;
        }

        /**
         * The layout name chooses the file keyboard_layout_set_<name>, with qwerty used when no
         * such file exists.
         */
        public Builder setSubtype(RichInputMethodSubtype subtype) {
            mParams.mLayoutName = SubtypeLocaleUtils.getKeyboardLayoutSetName(subtype.getRawSubtype());
            mParams.mLocale = subtype.getLocale();
            return this;
        }

        /** The layouts have no voice key, so there is nothing to show or hide. */
        public Builder setVoiceInputKeyEnabled(boolean enabled) {
            return this;
        }

        public Builder setNumberRowEnabled(boolean enabled) {
            mParams.mNumberRowEnabled = enabled;
            return this;
        }

        /**
         * The new set shares this builder's Params object, so setters called after build also
         * change the built set and the cache keys it makes.
         */
        public KeyboardLayoutSet build() {
            return new KeyboardLayoutSet(mParams);
        }
    }
}
