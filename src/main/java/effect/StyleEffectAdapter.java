/*
 * Drives a single-selection grid whose cells are built in code rather than inflated.
 * selectedPosition decides which cell is drawn selected at full opacity, with -1 for none. A
 * sticker tap is only reported to the listener; the sticker's selection moves later, when the
 * owner calls setSelectedStyle with its id. An effect tap writes the draft's LED style, redraws
 * the preview and moves the selection itself.
 */
package effect;

import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.NewThemeActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.callback.OnNewThemeListener;
import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.fragment.style.adapter.OnStickerChangeListener;

import java.util.ArrayList;

import app.model.EffectConfig;
import app.theme.StyleEntity;

/**
 * The selectable grids of the theme editor. kind 3: key style stickers (StyleEntity, shown from
 * their image file), a tap goes to the OnStickerChangeListener. Other kinds: LED effects
 * (EffectConfig), a tap sets the draft's LED style.
 */
public class StyleEffectAdapter extends RecyclerView.Adapter<StyleEffectAdapter.Holder> {
    public final int kind;
    public final ArrayList items = new ArrayList();
    /**
     * An index into items, or -1 when nothing is selected.
     */
    public int selectedPosition = -1;
    /**
     * Either an OnStickerChangeListener or an OnNewThemeListener; the tap handler checks which
     * before using it.
     */
    public Object listener;

    public StyleEffectAdapter(int kind) {
        this.kind = kind;
    }

    /** Selects the sticker whose id is styleId (none when absent). */
    public final void setSelectedStyle(int styleId) {
        int previous = selectedPosition;
        selectedPosition = -1;
        // The loop does not stop at a match, so with duplicate ids the last match wins.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof StyleEntity && ((StyleEntity) items.get(i)).getId() == styleId) {
                selectedPosition = i;
            }
        }
        // Rebinds only when the selection moved; selecting the current id again costs nothing.
        if (previous != selectedPosition) {
            notifyDataSetChanged();
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sticker grids use image cells; every other kind uses text cells with the on-colour
        // style.
        View view = kind == 3 ? new ImageView(parent.getContext(), null, 0, R.style.EditorOption)
                : new TextView(parent.getContext(), null, 0, R.style.EditorOption_OnColor);
        // 64 dp in pixels, e.g. 192 px at density 3.0; sticker cells are square, effect cells span
        // the width.
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(kind == 3 ? size : ViewGroup.LayoutParams.MATCH_PARENT, size));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = items.get(position);
        if (item instanceof StyleEntity) {
            ImageView image = (ImageView) holder.itemView;
            // The sticker image is decoded from its file path on every bind.
            image.setImageBitmap(BitmapFactory.decodeFile(((StyleEntity) item).getPath()));
            image.setContentDescription(((StyleEntity) item).getKeyStyle() + " " + ((StyleEntity) item).getId());
        } else if (item instanceof EffectConfig) {
            EffectConfig effect = (EffectConfig) item;
            TextView text = (TextView) holder.itemView;
            text.setText(effect.name);
            // The effect's colour array becomes a left-to-right gradient behind its name.
            text.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, effect.colors));
        }
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setAlpha(position == selectedPosition ? 1f : 0.7f);
        // The position is read at click time, because the bound position may be stale after items
        // move.
        holder.itemView.setOnClickListener(v -> onItemClicked(holder.getBindingAdapterPosition()));
    }

    public void onItemClicked(int position) {
        // Rejects NO_POSITION (-1) from a row being removed, as well as any index past the end.
        if (position < 0 || position >= items.size()) {
            return;
        }
        Object item = items.get(position);
        int previous = selectedPosition;
        if (item instanceof StyleEntity) {
            if (listener instanceof OnStickerChangeListener) {
                ((OnStickerChangeListener) listener).onStickerSelected((StyleEntity) item);
            }
            // A sticker tap leaves selectedPosition alone; the outcome comes back through
            // setSelectedStyle.
            return;
        }
        if (item instanceof EffectConfig && listener instanceof OnNewThemeListener) {
            NewThemeActivity activity = ((OnNewThemeListener) listener).getActivity();
            String style = ((EffectConfig) item).style.toString();
            // The preview redraws only when the style actually changes.
            if (!style.equals(NewThemeActivity.currentThemeEntity().getStyleLed())) {
                NewThemeActivity.currentThemeEntity().setStyleLed(style);
                activity.refreshPreview(false);
            }
        }
        // The selection moves even when the style was already set, so the tapped cell always shows
        // as selected.
        selectedPosition = position;
        // Only the old and the new cell rebind, not the whole grid.
        if (previous >= 0) notifyItemChanged(previous);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
