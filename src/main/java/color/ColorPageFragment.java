package color;

/** The theme editor's background page. */
public final class ColorPageFragment extends themepage.ThemePageFragment {
}
