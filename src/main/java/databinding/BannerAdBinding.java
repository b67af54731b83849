/*
 * Keeps the watch-ad button's three views typed as Object, so each reader must cast a field back
 * to its view class.
 */
package databinding;

import android.view.View;

/** The watch-ad button: its container, text and loading animation. */
public class BannerAdBinding {
    public final Object container;
    public final Object textView;
    public final Object progressBar;

    public BannerAdBinding(View container, View textView, View progressBar) {
        this.container = container;
        this.textView = textView;
        this.progressBar = progressBar;
    }
}
