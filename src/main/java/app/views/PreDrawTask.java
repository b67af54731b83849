/*
 * Acts on each pre-draw pass for one target, with the branch chosen by type. Type 0 calls u(0) on
 * a CoordinatorLayout. Type 1 ends a pending view transition held in fields a and b of an A_2.
 * Type 2 hands a computed width and height to registered callbacks and then unregisters itself.
 * Any other type reacts to a rotation change. Each branch returns true, so the draw always
 * proceeds.
 */
package app.views;

import A2.g_2;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import g1.A_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import w7.p_2;

import z2.k_2;

public final class PreDrawTask implements ViewTreeObserver.OnPreDrawListener {

    // The type selects which kind of target this listener serves.
    public final int type;
    /**
     * For type 2 this must be a WeakReference, which the one-argument constructor supplies; the
     * two-argument constructor stores target unchanged.
     */
    public final Object target;

    public PreDrawTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((CoordinatorLayout) target).u(0);
                return true;
            case 1:
                A_2 ghostView = (A_2) target;
                ghostView.postInvalidateOnAnimation();
                ViewGroup startParent = ghostView.a;
                // Runs only when both a and b are set. Clearing them afterwards makes later
                // pre-draws skip this until they are set again.
                if (startParent != null) {
                    View startView = ghostView.b;
                    if (startView != null) {
                        startParent.endViewTransition(startView);
                        ghostView.a.postInvalidateOnAnimation();
                        ghostView.a = null;
                        ghostView.b = null;
                    }
                }
                return true;
            case 2:
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                // If the referent has been collected, nothing happens and the listener stays
                // registered.
                g_2 sizeDeterminer = (g_2) ((WeakReference) target).get();
                if (sizeDeterminer != null) {
                    ArrayList callbacks = sizeDeterminer.b;
                    if (!callbacks.isEmpty()) {
                        View view = sizeDeterminer.a;
                        int paddingLeft = view.getPaddingLeft();
                        int horizontalPadding = view.getPaddingRight() + paddingLeft;
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        // Without layout params, the layout width passed to a is 0.
                        int layoutWidth = layoutParams != null ? layoutParams.width : 0;
                        int viewWidth = view.getWidth();
                        int targetWidth = sizeDeterminer.a(viewWidth, layoutWidth, horizontalPadding);
                        int paddingTop = view.getPaddingTop();
                        int verticalPadding = view.getPaddingBottom() + paddingTop;
                        ViewGroup.LayoutParams heightLayoutParams = view.getLayoutParams();
                        int layoutHeight = heightLayoutParams != null ? heightLayoutParams.height : 0;
                        int viewHeight = view.getHeight();
                        int targetHeight = sizeDeterminer.a(viewHeight, layoutHeight, verticalPadding);
                        // Each size must be positive or Integer.MIN_VALUE. A width of 0 leaves the
                        // callbacks and the listener in place, so a later pre-draw tries again.
                        if ((targetWidth > 0 || targetWidth == Integer.MIN_VALUE) && (targetHeight > 0 || targetHeight == Integer.MIN_VALUE)) {
                            // Iterate over a copy so callbacks may unregister themselves.
                            ArrayList callbacksCopy = new ArrayList(callbacks);
                            int size = callbacksCopy.size();
                            int index = 0;
                            while (index < size) {
                                Object callback = callbacksCopy.get(index);
                                index++;
                                ((k_2) ((A2.e_2) callback)).n(targetWidth, targetHeight);
                            }
                            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                            // removeOnPreDrawListener on an observer that is no longer alive
                            // throws IllegalStateException, hence the check; c is cleared either
                            // way.
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(sizeDeterminer.c);
                            }
                            sizeDeterminer.c = null;
                            // Clearing the list keeps these callbacks from being notified again on
                            // the next pre-draw.
                            callbacks.clear();
                        }
                    }
                }
                return true;
            default:
                p_2 fab = (p_2) target;
                float rotation = fab.v.getRotation();
                // q() runs only when the rotation of v differs from the stored o. o is updated
                // first, so an unchanged rotation costs just one read per frame.
                if (fab.o != rotation) {
                    fab.o = rotation;
                    fab.q();
                }
                return true;
        }
    }

    /**
     * Holds the target weakly, so this listener does not keep it reachable.
     */
    public PreDrawTask(g_2 sizeDeterminer) {
        this.type = 2;
        this.target = new WeakReference<>(sizeDeterminer);
    }
}
