/*
 * Holds the sticker page's views. Only root is typed as a View, so callers cast the other views
 * before use.
 */
package app.viewbinding;

import android.view.View;

/** The sticker page's views (layout fragment_sticker). */
public final class FragmentStickerBinding {
    /**
     * root is the layout's top view, which the page returns as its content.
     */
    public final View root;
    /**
     * ivLock, recycler and vLock are typed Object and must be cast to their view classes.
     */
    public final Object ivLock;
    public final Object recycler;
    public final Object vLock;
    public final int kind;

    public FragmentStickerBinding(View root, Object ivLock, Object recycler, Object vLock, int kind) {
        this.root = root;
        this.ivLock = ivLock;
        this.recycler = recycler;
        this.vLock = vLock;
        this.kind = kind;
    }
}
