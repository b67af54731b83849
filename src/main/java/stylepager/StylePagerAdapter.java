/*
 * Supplies ViewPager2 with pages from a plain list of fragment objects.
 */
package stylepager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/** Pages the sticker grids of the style categories. */
public final class StylePagerAdapter extends FragmentStateAdapter {
    /**
     * A raw list; each element must be a Fragment, because createFragment casts it.
     */
    public ArrayList fragments = new ArrayList();
    public String tag;

    public StylePagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the fragment at this index; the index must lie within the list.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
