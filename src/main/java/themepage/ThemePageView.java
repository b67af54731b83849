package themepage;

/** The background page as its presenter sees it. */
public interface ThemePageView {
}
