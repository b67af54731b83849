package cache;

/** Stand-in for the Crashlytics metadata store over a file store; keeps the store only. */
public class CacheProvider {
    public final Object fileStore;

    public CacheProvider(Object fileStore) {
        this.fileStore = fileStore;
    }
}
