/*
 * Drives a mixed list for the theme picker, where the class of each object in items picks the view
 * type and layout. Action buttons and theme-cell taps are wired once per holder and report to
 * listener. A theme tap also moves selectedPosition and redraws the old and new cells, which
 * onBindViewHolder marks with a white background. A thumbnail shows only the theme's background
 * colour, parsed from its string.
 */
package adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.colorkeyboard.neonled.R;

import java.util.ArrayList;

import app.theme.ThemeStyle;

/**
 * The theme panel's rows: an Integer is the create / shop row (type 0), a String a header (type 1),
 * a ThemeStyle a theme cell (type 2). The theme at selectedPosition is the current one and is
 * marked, unless selectionDisabled.
 */
public final class ThemeKeyboardViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ACTIONS = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_THEME = 2;

    public final ArrayList<Object> items = new ArrayList<>();
    public ThemeActionListener listener;
    public boolean selectionDisabled;
    /**
     * -1 means no theme is marked. The value indexes items, so header and action rows count, and
     * it is not moved when items change.
     */
    public int selectedPosition = -1;

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Anything that is neither a ThemeStyle nor a String, not only an Integer, becomes the
        // actions row.
        return item instanceof ThemeStyle ? TYPE_THEME : item instanceof String ? TYPE_HEADER : TYPE_ACTIONS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = viewType == TYPE_THEME ? R.layout.item_theme_keyboard
                : viewType == TYPE_HEADER ? R.layout.item_theme_keyboard_header : R.layout.item_theme_keyboard_actions;
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract. Views
        // are looked up by id at bind time.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
        if (viewType == TYPE_ACTIONS) {
            holder.itemView.findViewById(R.id.tv_create_theme).setOnClickListener(v -> {
                if (listener != null) listener.onCreateTheme();
            });
            holder.itemView.findViewById(R.id.tv_shop).setOnClickListener(v -> {
                if (listener != null) listener.onShopTheme();
            });
        } else if (viewType == TYPE_THEME) {
            // The position is read at click time, so a recycled holder reports the row it
            // currently shows.
            holder.itemView.setOnClickListener(v -> onThemeClick(holder.getBindingAdapterPosition()));
        }
        return holder;
    }

    private void onThemeClick(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // With selection disabled the tap still reaches listener, but the mark stays. Tapping the
        // current cell skips the redraw.
        if (!selectionDisabled && position != selectedPosition) {
            int previous = selectedPosition;
            selectedPosition = position;
            // A previous value of -1 has no row to redraw.
            if (previous >= 0) notifyItemChanged(previous);
            notifyItemChanged(position);
        }
        if (listener != null) {
            // The cast holds because only TYPE_THEME holders get this click handler.
            listener.onClickThemKeyboard((ThemeStyle) items.get(position));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof String) {
            ((TextView) holder.itemView.findViewById(R.id.tv_header)).setText((String) item);
        } else if (item instanceof ThemeStyle) {
            ThemeStyle theme = (ThemeStyle) item;
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(theme.getName());
            ImageView thumb = holder.itemView.findViewById(R.id.iv_thumb);
            thumb.setBackgroundColor(backgroundColor(theme));
            // Example: selectedPosition 3 with selection enabled. Position 3 becomes selected with
            // a white background, and every other cell is reset to transparent, which also clears
            // marks left on recycled views.
            boolean current = !selectionDisabled && position == selectedPosition;
            holder.itemView.setSelected(current);
            holder.itemView.setBackgroundColor(current ? Color.WHITE : Color.TRANSPARENT);
        }
    }

    private static int backgroundColor(ThemeStyle theme) {
        try {
            String background = theme.getBackground();
            // A string starting with "#" goes through Color.parseColor. Anything else is read as a
            // decimal int; for example, "-16777216" is opaque black.
            return background.startsWith("#") ? Color.parseColor(background) : Integer.parseInt(background);
        } catch (IllegalArgumentException e) {
            return Color.DKGRAY;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The same as selectionDisabled. */
    public boolean getDisableSelection() {
        return selectionDisabled;
    }
}
