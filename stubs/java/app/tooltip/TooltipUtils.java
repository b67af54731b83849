/* Stand-in for a tooltip library's helpers (not served): dp to pixels, and the navigation bar's height. */
package app.tooltip;

import android.content.Context;
import android.content.res.Resources;

public final class TooltipUtils {
    private TooltipUtils() {}

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int navigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
