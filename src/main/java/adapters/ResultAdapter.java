/*
 * Shows online themes as grid cells. Any item that is not an OnlineKeyboard gets the loading-row
 * layout and no binding. submitList replaces the contents and redraws everything. Each cell's tap
 * handler is set at bind time and reports the keyboard together with place, so one SearchHost can
 * serve several lists.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixlefen.colorkeyboard.neonled.R;

import java.util.ArrayList;
import java.util.List;

import app.model2.OnlineKeyboard;
import listeners.SearchHost;

/**
 * A grid of online themes (thumbnail by Glide, name); a String item is a full-width loading row.
 * A tap tells the listener the theme and this list's place.
 */
public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.Holder> {
    public final String place;
    public SearchHost listener;
    /**
     * submitList copies elements into this private list, so later changes to the list passed in do
     * not show.
     */
    private final ArrayList<Object> items = new ArrayList<>();

    public ResultAdapter(String place) {
        this.place = place;
    }

    public void submitList(List<?> list) {
        // A null list simply empties the grid.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // A whole-list refresh with no diffing, so every visible row is bound again.
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        // Out-of-range positions, including NO_POSITION (-1), return null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item that is not an OnlineKeyboard is type 1, matching the loading layout chosen
        // in onCreateViewHolder.
        return items.get(position) instanceof OnlineKeyboard ? 0 : 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_online_theme : R.layout.item_loading_row;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = items.get(position);
        if (!(item instanceof OnlineKeyboard)) {
            return;
        }
        OnlineKeyboard keyboard = (OnlineKeyboard) item;
        holder.name.setText(keyboard.getName());
        // GONE removes the badge's space entirely for free themes.
        holder.premium.setVisibility(keyboard.isPremium() ? View.VISIBLE : View.GONE);
        Glide.with(holder.itemView.getContext()).load(keyboard.getUrlThumbPhoto())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.thumb);
        // Set again on every bind, replacing the old handler, so a recycled cell reports the theme
        // it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClicked(keyboard, place);
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView name;
        final View premium;

        Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.img_theme_thumb);
            name = view.findViewById(R.id.tv_theme_item_name);
            premium = view.findViewById(R.id.img_theme_premium);
        }
    }
}
