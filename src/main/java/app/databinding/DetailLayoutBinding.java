package app.databinding;

import android.view.View;

/** View binding of a detail screen's picture pager: the page indicator under it. */
public final class DetailLayoutBinding {
    public final View pageIndicator;

    public DetailLayoutBinding(View pageIndicator) {
        this.pageIndicator = pageIndicator;
    }
}
