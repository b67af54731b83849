/*
 * Immutable holder of a row's root, three child views and a kind number that tells which layout
 * filled it.
 */
package app.binding;

import android.view.View;

/**
 * View binding of a row with three text views; kind 12 is the premium screen's price row
 * (item_price: price_bg, price_name, price_price).
 */
public final class FragmentHolder {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final int kind;

    /**
     * Nothing is looked up or checked here: the caller passes views it has already found.
     */
    public FragmentHolder(View root, View firstView, View secondView, View thirdView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.kind = kind;
    }
}
