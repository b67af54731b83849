/*
 * Static access point whose two synonymous getters both return the ads ThemeManager singleton;
 * nothing is created here.
 */
package app.registry;

import ads.ThemeManager;

/** The theme screens' rewarded ad manager. */
public final class ThemeRegistry {
    private ThemeRegistry() {
    }

    public static ThemeManager getInstance() {
        return ThemeManager.getInstance();
    }

    public static ThemeManager get() {
        return ThemeManager.getInstance();
    }
}
