/*
 * One NavType whose kind, fixed at construction, picks how values are read from and written to a
 * Bundle, which type name is reported, and how default text is parsed.
 */
package app.navtype;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The built-in argument types of NavType, one per kind: 0 nullable int, 1 nullable long, 2 int,
 * 3 long, 4 string, 5 float, 6 boolean, 7 string list, 8 enum, 9 serializable array, 10 parcelable.
 * Only the plain kinds (0 to 6) parse default values from text.
 */
public final class RewardFlow extends NavType {
    public final int kind;

    public RewardFlow(boolean nullable, int kind) {
        super(nullable);
        this.kind = kind;
    }

    @Override
    public Object get(Bundle bundle, String key) {
        switch (this.kind) {
            // Bundle's primitive getters answer 0, 0f or false for a missing key rather than null.
            case 2: return bundle.getInt(key);
            case 3: return bundle.getLong(key);
            case 4: return bundle.getString(key);
            case 5: return bundle.getFloat(key);
            case 6: return bundle.getBoolean(key);
            case 7: return bundle.getStringArrayList(key);
            // Nullable numbers, enums and arrays go through the untyped get, which gives null for
            // a missing key.
            default: return bundle.get(key);
        }
    }

    @Override
    public String getTypeName() {
        String[] names = {"integer", "long", "integer", "long", "string", "float", "boolean", "string[]", "enum", "serializable[]", "parcelable"};
        // Indexed by kind, so kind has to be 0 to 10; any other value throws
        // ArrayIndexOutOfBoundsException.
        return names[this.kind];
    }

    @Override
    public Object parseValue(String value) {
        switch (this.kind) {
            // E.g. "0x1F" parses as 31 and "42" as 42; a hex value above 0x7fffffff throws
            // NumberFormatException.
            case 0:
            case 2:
                // "0x" marks a hexadecimal value, as in resource ids
                return value.startsWith("0x") ? Integer.parseInt(value.substring(2), 16) : Integer.parseInt(value);
            case 1:
            case 3:
                // A trailing L is dropped first, so "0x10L" gives 16.
                String digits = value.endsWith("L") ? value.substring(0, value.length() - 1) : value;
                return digits.startsWith("0x") ? Long.parseLong(digits.substring(2), 16) : Long.parseLong(digits);
            case 4:
                // The text "null" becomes a null string.
                return "null".equals(value) ? null : value;
            case 5:
                return Float.parseFloat(value);
            case 6:
                // Only exact lowercase true or false pass; "True" is refused.
                if ("true".equals(value) || "false".equals(value)) {
                    return Boolean.parseBoolean(value);
                }
                throw new IllegalArgumentException("A boolean NavType only accepts \"true\" or \"false\" values.");
            default:
                // Kinds 7 to 10 never parse text.
                throw new UnsupportedOperationException(getTypeName() + " doesn't support default values.");
        }
    }

    @Override
    public void put(Bundle bundle, String key, Object value) {
        switch (this.kind) {
            case 2: bundle.putInt(key, (Integer) value); break;
            case 3: bundle.putLong(key, (Long) value); break;
            case 4: bundle.putString(key, (String) value); break;
            case 5: bundle.putFloat(key, (Float) value); break;
            case 6: bundle.putBoolean(key, (Boolean) value); break;
            case 7: bundle.putStringArrayList(key, (ArrayList<String>) value); break;
            case 10: bundle.putParcelable(key, (Parcelable) value); break;
            // Nullable numbers, enums and serializable arrays land here; a value that is not
            // Serializable throws ClassCastException.
            default: bundle.putSerializable(key, (Serializable) value); break;
        }
    }
}
