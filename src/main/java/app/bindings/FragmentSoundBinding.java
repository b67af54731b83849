/*
 * Pairs the sound page's root with its recycler view, which is held as Object and must be cast
 * before use.
 */
package app.bindings;

import android.view.View;

/** The sound page's views (layout fragment_sound). */
public final class FragmentSoundBinding {
    public final View root;
    public final Object recycler;

    public FragmentSoundBinding(View root, Object recycler) {
        this.root = root;
        this.recycler = recycler;
    }
}
