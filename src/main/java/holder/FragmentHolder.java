package holder;

import android.view.View;

/** The style page's views (the same as v1.FragmentHolder). */
public final class FragmentHolder extends v1.FragmentHolder {
    public FragmentHolder(View root, Object tabLayout, Object viewPager, Object binding) {
        super(root, tabLayout, viewPager, binding);
    }
}
