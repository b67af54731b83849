/*
 * Keeps a root view and up to nine child views in fixed single-letter slots, with typed getters
 * for the agree dialog's six views. bind looks up each required id under the root and fails fast,
 * naming the resource, when one is missing; the constructor takes views that are already found.
 * When bind fills it, slots i, j and k stay null and kind is 0.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.ixlefen.colorkeyboard.neonled.R;

/**
 * View binding shared by the layouts with ten views: the root and the views in layout order
 * (b is the root again, c the first child view, ...). bind() fills it from the agree dialog's
 * layout, whose views also have names.
 */
public final class BannerAdBinding {
    public final View a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final int kind;
    /** The native ad slot of the layouts that have one (the key settings screen's, slot d). */
    public final Object nativeAdView;

    public BannerAdBinding(View root, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j, Object k, int kind) {
        this.a = root;
        this.b = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.kind = kind;
        // nativeAdView is the same object as d rather than a separate argument, so after bind it
        // holds the title view.
        this.nativeAdView = d;
    }

    public static BannerAdBinding bind(View root) {
        // Order matters: position n in ids becomes constructor slot c plus n, e.g. R.id.title at
        // index 1 lands in d, which getTitle casts back.
        int[] ids = {R.id.icon, R.id.title, R.id.message, R.id.positive_button, R.id.secondary_button, R.id.close_button};
        View[] views = new View[ids.length];
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(root, ids[n]);
            if (views[n] == null) {
                // getResourceName turns the numeric id into its package:type/name string, so the
                // message names the missing view.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[n]));
            }
        }
        return new BannerAdBinding(root, views[0], views[1], views[2], views[3], views[4], views[5], null, null, null, 0);
    }

    public View getRoot() {
        return a;
    }

    public ImageView getIcon() {
        return (ImageView) c;
    }

    public TextView getTitle() {
        return (TextView) d;
    }

    public TextView getMessage() {
        return (TextView) e;
    }

    public TextView getPositiveButton() {
        return (TextView) f;
    }

    public View getSecondaryButton() {
        return (View) g;
    }

    public View getCloseButton() {
        return (View) h;
    }
}
