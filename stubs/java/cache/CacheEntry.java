package cache;

/** Stand-in for Crashlytics key storage: update answers whether the value changed. */
public class CacheEntry {
    public String value;

    public synchronized boolean update(String newValue) {
        if (newValue == null ? value == null : newValue.equals(value)) {
            return false;
        }
        value = newValue;
        return true;
    }
}
