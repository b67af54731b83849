package K3;

/** The similar-theme host under the name SimilarThemeNavigator imports: listeners.SearchHost. */
public interface SearchHost extends listeners.SearchHost {
}
