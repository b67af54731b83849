/*
 * Supplies a ViewPager2 with pages from a list given at construction: the page count is the list
 * size, and page n is the fragment at index n.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/** Pages a fixed list of fragments in a ViewPager2. */
public final class ThemePagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments;
    public final String tag;

    public ThemePagerAdapter(FragmentActivity activity, ArrayList fragments, String tag) {
        super(activity);
        this.fragments = fragments;
        this.tag = tag;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the same fragment object for a position each time. The list is kept by
        // reference, so the caller's later changes to it show through.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
