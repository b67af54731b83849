/*
 * Groups the style page's root view with its tab strip, pager and button, typed as Object so users
 * cast them; all are fixed at construction.
 */
package holder;

import android.view.View;

/** The style page's views: tab strip, sticker pager and the watch-ad button (binding). */
public final class FragmentHolder {
    public final View root;
    public final Object tabLayout;
    public final Object viewPager;
    public final Object binding;

    public FragmentHolder(View root, Object tabLayout, Object viewPager, Object binding) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.binding = binding;
    }
}
