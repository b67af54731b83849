/*
 * Relays the child add and remove events of a CoordinatorLayout to the listener in its field C,
 * when one is set.
 */
package app.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    public final CoordinatorLayout coordinatorLayout;

    public CoordinatorHierarchyListener(CoordinatorLayout coordinatorLayout) {
        this.coordinatorLayout = coordinatorLayout;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        CoordinatorLayout coordinatorLayout = this.coordinatorLayout;
        ViewGroup.OnHierarchyChangeListener listener = coordinatorLayout.C;
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        CoordinatorLayout coordinatorLayout = this.coordinatorLayout;
        // On removal, u(2) is called on the layout before the relayed listener runs, and it is
        // called even when no listener is set.
        coordinatorLayout.u(2);
        ViewGroup.OnHierarchyChangeListener listener = coordinatorLayout.C;
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}
