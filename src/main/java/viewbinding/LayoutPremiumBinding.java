/*
 * A plain holder of views the caller already found. The constructor does no lookups or null
 * checks, so each field is whatever was passed in.
 */
package viewbinding;

import android.view.View;

/** View binding of layout_premium, the settings tab's premium banner. */
public final class LayoutPremiumBinding {
    public final View root;
    public final View subtitle;
    public final View icon;
    public final View prePremium;
    public final View title;

    public LayoutPremiumBinding(View root, View subtitle, View icon, View prePremium, View title) {
        this.root = root;
        this.subtitle = subtitle;
        this.icon = icon;
        this.prePremium = prePremium;
        this.title = title;
    }

    public View getRoot() {
        return root;
    }
}
