/*
 * One object both decorates and watches touches on a list. onDrawOver paints row dividers.
 * onInterceptTouchEvent records the row under a finger press and judges the release against that
 * row's size. The nested AttachListener clears the recorded row when its view leaves the list.
 * selectedPosition is the state they share, where -1 means no row.
 */
package swipe;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

/**
 * The notes list's divider and swipe helper: draws a line under each row, and a row swiped
 * sideways past swipeThreshold of its width (while moving less than moveThreshold of its height
 * up or down) hands its position and its target view to the callback.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration implements RecyclerView.OnItemTouchListener {
    public Paint paint;
    /**
     * Records the adapter position pressed; -1 means none is pending.
     */
    public int selectedPosition = -1;
    public float swipeThreshold;
    public float moveThreshold;
    public float escapeFactor;
    public int targetViewId;
    /**
     * Takes the swiped position and a view, the row's target view or the row itself.
     */
    public Function2<Integer, View, ?> callback;
    private float downX;
    private float downY;

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // With no paint set, no dividers are drawn.
        if (paint == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // onDrawOver paints after the rows, so each line lies across the row's bottom edge.
            canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), paint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            View child = recyclerView.findChildViewUnder(downX, downY);
            // A press outside any row leaves -1, so its release is ignored.
            selectedPosition = child == null ? -1 : recyclerView.getChildAdapterPosition(child);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && selectedPosition != -1) {
            // The row is found at the press point, not the release point, so a long sideways drag
            // still refers to the row that was pressed.
            View child = recyclerView.findChildViewUnder(downX, downY);
            // Both limits scale with the row. On a 1000 by 100 px row with thresholds 0.3 and 0.5,
            // it needs more than 300 px sideways and less than 50 px vertical.
            if (child != null && Math.abs(event.getX() - downX) > swipeThreshold * child.getWidth()
                    && Math.abs(event.getY() - downY) < moveThreshold * child.getHeight()) {
                View target = child.findViewById(targetViewId);
                int position = selectedPosition;
                // The position is cleared before the callback, so the callback always sees -1.
                selectedPosition = -1;
                if (callback != null) callback.invoke(position, target != null ? target : child);
                // Returning true takes over the rest of the gesture from the list.
                return true;
            }
            // A release that misses either limit just forgets the row.
            selectedPosition = -1;
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }

    /** Forgets the swiped row when its view leaves the list. */
    public static final class AttachListener implements RecyclerView.OnChildAttachStateChangeListener {
        public final DividerDecoration decoration;
        public final int kind;

        public AttachListener(DividerDecoration decoration, int kind) {
            this.decoration = decoration;
            this.kind = kind;
        }

        @Override
        public void onChildViewAttachedToWindow(View view) {
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The position is compared before the view is reused, so a row scrolled away cannot be
            // swiped through another view.
            if (params != null && params.getViewAdapterPosition() == decoration.selectedPosition) {
                decoration.selectedPosition = -1;
            }
        }
    }
}
