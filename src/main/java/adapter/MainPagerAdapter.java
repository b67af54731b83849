/*
 * Feeds ViewPager2 a fixed list of fragment instances, and the page count is the list's size. The
 * caller's list is stored by reference, so later changes to it change the pages. tag is stored but
 * unused here.
 */
package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/** The main screen's tabs, one fragment a page. */
public final class MainPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;
    public final String tag;

    public MainPagerAdapter(FragmentActivity activity, List fragments, String tag) {
        super(activity);
        this.fragments = fragments;
        this.tag = tag;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
