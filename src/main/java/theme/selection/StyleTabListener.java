/*
 * Writes the selected tab's index into StyleFragment.position. Unselect and reselect do nothing,
 * so tapping the current tab keeps the stored index.
 */
package theme.selection;

import com.google.android.material.tabs.TabLayout;

/** Remembers the style category tab the user is on. */
public final class StyleTabListener implements TabLayout.OnTabSelectedListener {
    public final StyleFragment fragment;

    public StyleTabListener(StyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.position = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
