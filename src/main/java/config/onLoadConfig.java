package config;

/** The theme editor's LED effect page. */
public final class onLoadConfig extends colorpage.ColorPageFragment {
}
