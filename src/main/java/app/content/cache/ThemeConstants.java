package app.content.cache;

public abstract class ThemeConstants {
    /**
     * One shared ContentCache, created when this class is first loaded.
     */
    public static final ContentCache INSTANCE = new ContentCache();
}
