/*
 * Shows one emoji category as cards, on top of the shared item-list base, whose items may include
 * entries that are not emoji. Each holder gets its click listener once, at creation, and resolves
 * the item when clicked; the listener decides what the tap does. The star only mirrors each item's
 * selected flag when the card is bound, so the card must be rebound after that flag changes.
 */
package emojigrid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.itemlist.ItemListAdapter;
import app.model2.EmojiItem;

import com.ixlefen.colorkeyboard.neonled.R;

/** The emoji of a category in a grid; a favourite carries a full star, and a tap toggles it. */
public final class EmojiGridAdapter extends ItemListAdapter<EmojiGridAdapter.Holder> {
    public interface Listener {
        void onEmojiClick(EmojiItem item);
    }

    public Listener listener;

    /**
     * Also used by the favourites list, which inflates the same card layout.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView content;
        public final TextView name;
        public final ImageView mark;

        public Holder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.emoji_content);
            name = itemView.findViewById(R.id.emoji_name);
            mark = itemView.findViewById(R.id.emoji_mark);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji_card, parent, false));
        holder.itemView.setOnClickListener(view -> {
            int position = holder.getAbsoluteAdapterPosition();
            // Taps on entries that are not emoji, or on rows being removed, are ignored.
            if (position != RecyclerView.NO_POSITION && listener != null && items.get(position) instanceof EmojiItem) {
                listener.onEmojiClick((EmojiItem) items.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = items.get(position);
        if (!(item instanceof EmojiItem)) {
            // Entries that are not emoji stay in the list but take no space.
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        EmojiItem emoji = (EmojiItem) item;
        // Reset here because a reused holder may have been hidden for an entry that is not an
        // emoji.
        holder.itemView.setVisibility(View.VISIBLE);
        holder.content.setText(emoji.getContentEmoji());
        holder.name.setText(emoji.getName());
        holder.mark.setImageResource(emoji.selected ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }
}
