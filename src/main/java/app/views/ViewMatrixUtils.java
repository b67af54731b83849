/*
 * Builds, in a caller's Matrix, the transform from a view's local coordinates to those of an
 * ancestor.
 */
package app.views;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public abstract class ViewMatrixUtils {
    public static final ThreadLocal rectThreadLocal;

    public static final ThreadLocal matrixThreadLocal;

    static {
        ThreadLocal threadLocal = new ThreadLocal();
        rectThreadLocal = threadLocal;
        threadLocal = new ThreadLocal();
        matrixThreadLocal = threadLocal;
    }

    /**
     * Recurses upward first so outer transforms come first in the chain, then subtracts each
     * intermediate parent's scroll and pre-applies the view's left, top and own matrix. The walk
     * stops at the ancestor, whose scroll is not subtracted, or at a parent that is not a View.
     */
    public static void mapMatrixToAncestor(ViewParent ancestor, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View parentView = (View)parent;
            if (parent != ancestor) {
                mapMatrixToAncestor(ancestor, parentView, matrix);
                matrix.preTranslate((float)(-parentView.getScrollX()), (float)(-parentView.getScrollY()));
            }
        }

        matrix.preTranslate((float)view.getLeft(), (float)view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }

    }
}
