/*
 * Holds the main screen's root view beside its child views, each typed as Object, so a caller must
 * cast a field to its real class before using it; kind is an int kept with them.
 */
package binding;

import android.view.View;

/** View binding of the main screen (activity_main). */
public final class ViewBindingHolder {
    public final View root;
    public final Object bottomSheet;
    public final Object constraintLayout;
    public final Object imgPremium;
    public final Object layoutColor;
    public final Object layoutDetail;
    public final Object relativeLayout;
    public final Object spaceNavigation;
    public final Object textView;
    public final Object viewPager;
    public final int kind;

    /**
     * Takes the fields in declaration order and stores each as given, with no null check, so any
     * field is null if the caller passed null.
     */
    public ViewBindingHolder(View root, Object bottomSheet, Object constraintLayout, Object imgPremium, Object layoutColor,
                             Object layoutDetail, Object relativeLayout, Object spaceNavigation, Object textView,
                             Object viewPager, int kind) {
        this.root = root;
        this.bottomSheet = bottomSheet;
        this.constraintLayout = constraintLayout;
        this.imgPremium = imgPremium;
        this.layoutColor = layoutColor;
        this.layoutDetail = layoutDetail;
        this.relativeLayout = relativeLayout;
        this.spaceNavigation = spaceNavigation;
        this.textView = textView;
        this.viewPager = viewPager;
        this.kind = kind;
    }
}
