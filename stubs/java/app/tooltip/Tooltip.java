/*
 * Stand-in for a tooltip library's overlay (not served): a full-window layer holding a bubble with a
 * title, a description and an arrow above or below; show() adds it to the activity's window, a tap
 * on it tells the listener and removes it.
 */
package app.tooltip;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Tooltip {
    public interface Listener {
        void onDismissed(Tooltip tooltip);
    }

    public final Context context;
    public final Context host;
    public final RelativeLayout root;
    public final LinearLayout bubble;
    public final TextView titleView;
    public final TextView descriptionView;
    public final View topArrow;
    public final View bottomArrow;
    public final List<View> targetViews = new ArrayList<>();
    public final int screenWidth;
    public final int screenHeight;
    public final int verticalOffset = 0;
    public Listener listener;

    public Tooltip(Context context, Context host) {
        this.context = context;
        this.host = host;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        root = new RelativeLayout(context);
        bubble = new LinearLayout(context);
        bubble.setOrientation(LinearLayout.VERTICAL);
        topArrow = new View(context);
        titleView = new TextView(context);
        descriptionView = new TextView(context);
        bottomArrow = new View(context);
        titleView.setVisibility(View.GONE);
        descriptionView.setVisibility(View.GONE);
        bubble.addView(topArrow);
        bubble.addView(titleView);
        bubble.addView(descriptionView);
        bubble.addView(bottomArrow);
        root.addView(bubble, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setOnClickListener(v -> dismiss());
    }

    public void show() {
        if (host instanceof Activity) {
            ((ViewGroup) ((Activity) host).getWindow().getDecorView()).addView(root,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        if (listener != null) {
            listener.onDismissed(this);
        }
    }
}
