/*
 * A two-level holder: the outer object only builds and keeps the inner Binding.
 */
package app.image;

import android.view.View;

/** Holds the binding of a row whose image view is sized to the bitmap it shows; holder.view is that image view. */
public final class ImageHolder {
    public final Binding holder;

    public ImageHolder(View view) {
        // Each holder gets a new Binding, and the view is stored as given.
        this.holder = new Binding(view);
    }

    public static final class Binding {
        public final View view;

        public Binding(View view) {
            this.view = view;
        }
    }
}
