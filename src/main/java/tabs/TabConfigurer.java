/*
 * Titles a TabLayoutMediator's tabs as it asks for each position.
 */
package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import banner.BannerHolder;
import theme.selection.StyleFragment;

/** Names the tabs of a paged list; kind 8: the style page's categories by their title. */
public final class TabConfigurer implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object owner;
    public final int kind;

    public TabConfigurer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // owner is always cast to StyleFragment, so this requires a StyleFragment owner.
        StyleFragment fragment = (StyleFragment) owner;
        // The position indexes the fragment's styles, whose elements must be BannerHolder, so the
        // tab count must not exceed that list.
        tab.setText(((BannerHolder) fragment.styles.get(position)).getTitle());
    }
}
