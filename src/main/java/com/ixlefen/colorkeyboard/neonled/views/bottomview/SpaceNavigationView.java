/*
 * Lays out a horizontal tab bar: item columns built from the public spaceItems list, with the
 * centre button inserted among them, each column an icon over a title tinted by whether it is
 * current. buildItems runs lazily from onMeasure and from changeCurrentItem, and rebuilds only
 * when the item count changed or the button is not yet attached; showSelection then recolours the
 * columns from currentItem. Item taps go back through changeCurrentItem, which reports to the
 * click listener, while long taps go to a separate listener. Callers fill spaceItems before the
 * first layout or the first change of item.
 */
package com.ixlefen.colorkeyboard.neonled.views.bottomview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

import com.ixlefen.colorkeyboard.neonled.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom navigation bar with a round button in its centre: the items of spaceItems, half left
 * and half right of the button, one of them current (the first at start). The bar is built from
 * spaceItems when it is first measured or told to change item.
 */
public class SpaceNavigationView extends LinearLayout {
    /**
     * Filled directly by callers. A change in the number of items makes the next buildItems
     * rebuild the bar, but replacing an item while the count stays the same is not shown until a
     * rebuild.
     */
    public final List<SpaceItem> spaceItems = new ArrayList<>();
    /**
     * One column per item, in the same order, so index i here is item i; the centre button is not
     * in this list.
     */
    private final List<LinearLayout> itemViews = new ArrayList<>();
    private final ImageView centreButton;
    private final int activeColor;
    private final int inactiveColor;
    private BottomViewListener clickListener;
    private BottomViewListener longClickListener;
    /**
     * Remembered so that buildItems can reapply the centre tint after it rebuilt the views.
     */
    private boolean centreIconColorFilterEnabled = true;
    /**
     * Index into spaceItems of the highlighted item; it starts at 0 and goes back to 0 when a
     * rebuild leaves it out of range.
     */
    private int currentItem;

    public SpaceNavigationView(Context context) {
        this(context, null);
    }

    public SpaceNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Colours and drawables come from the layout's snv_ attributes. White and grey are used
        // when the colours are absent, and a missing drawable leaves the button without that image
        // or background.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpaceNavigationView);
        centreButton = new ImageView(context);
        try {
            activeColor = a.getColor(R.styleable.SpaceNavigationView_snv_active_color, Color.WHITE);
            inactiveColor = a.getColor(R.styleable.SpaceNavigationView_snv_inactive_color, Color.GRAY);
            centreButton.setImageDrawable(a.getDrawable(R.styleable.SpaceNavigationView_snv_centre_icon));
            centreButton.setBackground(a.getDrawable(R.styleable.SpaceNavigationView_snv_centre_background));
        } finally {
            a.recycle();
        }
        centreButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        centreButton.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onCentreButtonClick();
            }
        });
        centreButton.setOnLongClickListener(v -> {
            if (longClickListener != null) {
                longClickListener.onCentreButtonLongClick();
            }
            // Returning true consumes the long tap, so no plain tap follows it, even when no
            // listener is set.
            return true;
        });
    }

    public void setSpaceOnClickListener(BottomViewListener listener) {
        this.clickListener = listener;
    }

    public void setSpaceOnLongClickListener(BottomViewListener listener) {
        this.longClickListener = listener;
    }

    /** Whether the centre icon is tinted with the active colour (on by default). */
    public void setCentreButtonIconColorFilterEnabled(boolean enabled) {
        this.centreIconColorFilterEnabled = enabled;
        // A one-colour list tints the icon the same in every state; null removes the tint and
        // shows the drawable's own colours.
        ImageViewCompat.setImageTintList(centreButton, enabled ? ColorStateList.valueOf(activeColor) : null);
    }

    /**
     * Acts as a tap on the item: a new item becomes current and the listener hears onItemClick,
     * the current one gives onItemReselected.
     */
    public void changeCurrentItem(int index) {
        // Valid indexes run from 0 to size − 1, so with no items every call throws.
        if (index < 0 || index >= spaceItems.size()) {
            throw new ArrayIndexOutOfBoundsException("No item " + index + " of " + spaceItems.size());
        }
        // Makes sure the columns exist before they are recoloured, since this can run before the
        // first measure.
        buildItems();
        String title = spaceItems.get(index).title;
        // A tap on the current item changes nothing on screen and only reports the reselect.
        if (index == currentItem) {
            if (clickListener != null) {
                clickListener.onItemReselected(index, title);
            }
            return;
        }
        currentItem = index;
        showSelection();
        if (clickListener != null) {
            clickListener.onItemClick(index, title);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Building before measuring means the views added this late are measured in the same pass.
        buildItems();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void buildItems() {
        // Nothing to do when there is one column per item and the button is attached; this check
        // runs on every measure.
        if (itemViews.size() == spaceItems.size() && centreButton.getParent() != null) {
            return;
        }
        removeAllViews();
        itemViews.clear();
        float density = getResources().getDisplayMetrics().density;
        // The left side gets the larger share. For example, 5 items give half = 3: three columns,
        // then the button, then two; 4 items give two on each side.
        int half = (spaceItems.size() + 1) / 2;
        for (int i = 0; i < spaceItems.size(); i++) {
            // The button goes in just before column half, between the two sides.
            if (i == half) {
                addCentreButton(density);
            }
            LinearLayout item = itemView(spaceItems.get(i), density);
            int index = i;
            // index is a copy of i because a lambda can only capture an effectively final local.
            item.setOnClickListener(v -> changeCurrentItem(index));
            item.setOnLongClickListener(v -> {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(index, spaceItems.get(index).title);
                }
                return true;
            });
            itemViews.add(item);
            // A width of 0 with weight 1 gives every column an equal share of what the fixed-size
            // button leaves.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // Covers lists too short for the loop to reach index half, that is none or one item, so
        // the button is always added.
        if (centreButton.getParent() == null) {
            addCentreButton(density);
        }
        // currentItem survives rebuilds; if the list shrank below it, the first item becomes
        // current again without any listener call.
        if (currentItem >= spaceItems.size()) {
            currentItem = 0;
        }
        setCentreButtonIconColorFilterEnabled(centreIconColorFilterEnabled);
        showSelection();
    }

    private void addCentreButton(float density) {
        // A 56 dp square, for example 168 px at density 3; rounding gives a whole number of
        // pixels.
        int size = Math.round(56 * density);
        addView(centreButton, new LayoutParams(size, size));
    }

    private LinearLayout itemView(SpaceItem spaceItem, float density) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        int pad = Math.round(6 * density);
        item.setPadding(0, pad, 0, pad);
        ImageView icon = new ImageView(getContext());
        if (spaceItem.icon != 0) {
            icon.setImageResource(spaceItem.icon);
        }
        int size = Math.round(24 * density);
        item.addView(icon, new LayoutParams(size, size));
        TextView title = new TextView(getContext());
        title.setText(spaceItem.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setSingleLine(true);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        item.addView(title);
        return item;
    }

    /**
     * Relies on child 0 of each column being the ImageView and child 1 the TextView, in the order
     * itemView adds them.
     */
    private void showSelection() {
        for (int i = 0; i < itemViews.size(); i++) {
            LinearLayout item = itemViews.get(i);
            boolean selected = i == currentItem;
            int color = selected ? activeColor : inactiveColor;
            item.setSelected(selected);
            ImageViewCompat.setImageTintList((ImageView) item.getChildAt(0), ColorStateList.valueOf(color));
            ((TextView) item.getChildAt(1)).setTextColor(color);
        }
    }
}
