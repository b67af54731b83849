/*
 * Pages between exactly two views that already sit inside the pager container, finding them by id
 * instead of inflating or adding them. isViewFromObject works because instantiateItem returns each
 * view as its own key.
 */
package com.android.inputmethod.keyboard.emoji.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.Objects;

public final class PagerEmojiContainerAdapter extends PagerAdapter {

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return Objects.equals(view, obj);
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        // both pages are views already inside the container
        return position == 0 ? viewGroup.findViewById(2131428730) : viewGroup.findViewById(2131428752);
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        // pages are never removed from the container
    }
}
