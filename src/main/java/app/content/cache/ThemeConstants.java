package app.content.cache;

public abstract class ThemeConstants {
    /**
     * One shared ContentCache, created when this class is first loaded.
     */
    public static final ContentCache INSTANCE = new ContentCache();

    /** The same cache, as the Kotlin screens name it. */
    public static final ContentCache instance = INSTANCE;
}
