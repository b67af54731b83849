/*
 * Wraps a mutable map that callers fill directly, and reads from it with lenient conversions that
 * never throw.
 */
package app.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote-config values by key. App holds none until a fetch hands them over, and the callers then
 * keep their own defaults.
 */
public final class ConfigValues {
    public final Map<String, Object> values = new HashMap<>();

    public boolean getBoolean(String key) {
        Object value = values.get(key);
        // Other values go through their string form, so a missing key becomes "null", which parses
        // to false, and the string TRUE gives true.
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }

    public boolean isEnabled(String key) {
        return getBoolean(key);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
