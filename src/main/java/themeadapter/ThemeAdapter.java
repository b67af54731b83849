/*
 * Every item binds into one plain TextView, and the item's runtime class picks its look: a String
 * is a header, an Integer the pick-image tile, a ColorGradient a swatch. A click goes through
 * onItemClicked, which needs listener to be an OnNewThemeListener. The image tile launches the
 * view model's picker. A swatch writes the draft theme's background as #AARRGGBB text, moves
 * selectedPosition, and redraws the two changed rows and the activity's preview. A
 * selectedPosition of -1 means nothing is selected.
 */
package themeadapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.NewThemeActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.callback.OnNewThemeListener;

import java.util.ArrayList;

import app.model.ColorGradient;
import app.theme.ThemeStyle;
import theme.ThemeViewModel;

/**
 * The background choices: headers (String), the pick-an-image tile (Integer 0), gradients (type
 * 2), the pick-a-colour tile (type 4) and solid colours (type 3). A tap sets the draft's
 * background and redraws the preview.
 */
public final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.Holder> {
    public final ArrayList items = new ArrayList();
    public int selectedPosition = -1;
    public Object listener;

    /**
     * Redraws only the old and new selected rows. A previous index out of range, such as -1 on the
     * first pick, is skipped.
     */
    public void updateSelection(int previous) {
        if (previous >= 0 && previous < items.size()) notifyItemChanged(previous);
        if (selectedPosition >= 0) notifyItemChanged(selectedPosition);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext(), null, 0, R.style.EditorOption);
        // 56dp in pixels; a 3.0 density gives 168.
        int size = (int) (56 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = items.get(position);
        TextView view = (TextView) holder.itemView;
        // Holders are reused, so background and text are cleared first; otherwise a recycled row
        // could keep another item's swatch or label.
        view.setBackground(null);
        view.setText("");
        if (item instanceof String) {
            view.setText((String) item);
        } else if (item instanceof Integer) {
            view.setText(R.string.action_pick_image);
        } else if (item instanceof ColorGradient) {
            ColorGradient g = (ColorGradient) item;
            // Type 2 draws its colors left to right. Any other type is a solid fill whose colour
            // is read from angle.
            if (g.type == 2) {
                view.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, g.colors));
            } else {
                view.setBackgroundColor(g.angle);
            }
        }
        view.setSelected(position == selectedPosition);
        // The position is read at click time, so later moves still hit the right item. An unbound
        // holder gives -1, which onItemClicked rejects.
        view.setOnClickListener(v -> onItemClicked(holder.getBindingAdapterPosition()));
    }

    public void onItemClicked(int position) {
        // An index that is stale or out of range, or a listener that is not an OnNewThemeListener,
        // makes the click a no-op.
        if (position < 0 || position >= items.size() || !(listener instanceof OnNewThemeListener)) {
            return;
        }
        NewThemeActivity activity = ((OnNewThemeListener) listener).getActivity();
        Object item = items.get(position);
        ThemeStyle draft = NewThemeActivity.currentThemeEntity();
        if (item instanceof Integer) {
            ThemeViewModel model = (ThemeViewModel) activity.viewModelLazy.getValue();
            if (model.pickImageLauncher != null) {
                // Only the image tile reaches here, and it returns before the selection moves, so
                // the mark stays put until a swatch is tapped.
                model.pickImageLauncher.launch("image/*");
            }
            return;
        }
        // Header rows end here with no change.
        if (!(item instanceof ColorGradient)) {
            return;
        }
        ColorGradient g = (ColorGradient) item;
        if (g.type == 2) {
            // Colours are joined by ';'. For example, 0xFFFF0000 and 0xFF0000FF give
            // "#FFFF0000;#FF0000FF"; %08X prints negative ints unsigned.
            StringBuilder colors = new StringBuilder();
            for (int c : g.colors) {
                if (colors.length() > 0) colors.append(';');
                colors.append(String.format("#%08X", c));
            }
            draft.setBackgroundTypeName("GRADIENT");
            draft.setBackground(colors.toString());
        } else {
            draft.setBackgroundTypeName("COLOR");
            draft.setBackground(String.format("#%08X", g.angle));
        }
        // Keeping the old index before overwriting it lets updateSelection redraw both rows with
        // the right mark.
        int previous = selectedPosition;
        selectedPosition = position;
        updateSelection(previous);
        activity.refreshPreview(false);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The holder keeps only the TextView, which onBindViewHolder reads back by casting itemView.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }

    /** The page that shows this list. */
    public Object fragment;
}
