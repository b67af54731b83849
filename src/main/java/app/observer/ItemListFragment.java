/*
 * An abstract base that holds a page's item list and its adapter for subclasses to fill.
 */
package app.observer;

import app.base.BaseFragment;
import app.itemlist.ItemListAdapter;

import java.util.ArrayList;

/**
 * A page listing loaded items (the emoji of a category): the page keeps its own copy of the list,
 * which a native ad may take slot 3 of (AdCallbackAdapter kind 4), and resubmits it to adapter.
 */
public abstract class ItemListFragment<A extends ItemListAdapter> extends BaseFragment {
    public final ArrayList items = new ArrayList();
    /**
     * Null until the page sets it.
     */
    public A adapter;
}
