/*
 * Adds nothing to databinding.BannerAdBinding; the constructor hands the container, text and
 * progress views straight to it.
 */
package adview;

import android.view.View;

/** The watch-ad button of a dialog (the same views as databinding.BannerAdBinding). */
public final class LoadFailBanner extends databinding.BannerAdBinding {
    public LoadFailBanner(View container, View textView, View progressBar) {
        super(container, textView, progressBar);
    }
}
