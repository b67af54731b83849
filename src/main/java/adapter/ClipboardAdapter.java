/*
 * Shows clipboard entries from the public items list, which callers fill and then notify. Click
 * handlers are set once per holder and look up the row at click time, so recycled holders report
 * the item they currently show. A long press flips the item's pinned flag in place, redraws that
 * row, then tells itemListener so the change can be stored.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.colorkeyboard.neonled.R;

import java.util.ArrayList;
import java.util.List;

import app.theme.ClipItemEntity;

/**
 * The clipboard panel's clips, pinned ones marked. A tap hands the clip on; a long press flips its
 * pinned flag, then hands it on to be stored.
 */
public final class ClipboardAdapter extends RecyclerView.Adapter<ClipboardAdapter.Holder> {
    /**
     * Filled by callers. Changes must be followed by a notify call, or the positions that
     * listeners read can point past the list.
     */
    public final List<ClipItemEntity> items = new ArrayList<>();
    /**
     * May be null. A long press still flips and redraws the pin, but nothing is told.
     */
    public ClipboardItemListener itemListener;
    private final LayoutInflater inflater;

    public ClipboardAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holder holder = new Holder(inflater.inflate(R.layout.item_clipboard, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // NO_POSITION means the holder is being removed or a layout is pending, so the tap is
            // ignored.
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && itemListener != null) {
                itemListener.onItemClipboardClick(items.get(position));
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                // Returning false leaves the long press unconsumed when no row is attached.
                return false;
            }
            ClipItemEntity item = items.get(position);
            item.pinned = !item.pinned;
            // Redraws just this row, whose pin icon onBindViewHolder picks from the flag.
            notifyItemChanged(position);
            if (itemListener != null) {
                itemListener.onItemClipboardLongClick(item);
            }
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ClipItemEntity item = items.get(position);
        holder.content.setText(item.content);
        // INVISIBLE rather than GONE keeps the pin's space, so the layout does not shift when a
        // clip is pinned.
        holder.pin.setVisibility(item.pinned ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView content;
        final View pin;

        Holder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_content);
            pin = itemView.findViewById(R.id.iv_pin);
        }
    }
}
