/*
 * Lists favourite emoji with the category grid's card layout and holder, and every card shows a
 * filled star. Each holder's click listener is set once, at creation, and reads the position when
 * clicked, so a reused holder reports the item it currently shows. A tap only reaches the
 * listener, which decides how to unmark.
 */
package emoji;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.theme.EmojiFavouriteEntity;

import com.ixlefen.colorkeyboard.neonled.R;

import emojigrid.EmojiGridAdapter;

import java.util.ArrayList;

/** The favourite emoji (rows of tbl_emoji_favourite); a tap unmarks one. */
public final class EmojiAdapter extends RecyclerView.Adapter<EmojiGridAdapter.Holder> {
    public interface Listener {
        void onFavouriteClick(EmojiFavouriteEntity favourite);
    }

    public final ArrayList items = new ArrayList();
    public Listener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public EmojiGridAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        EmojiGridAdapter.Holder holder = new EmojiGridAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji_card, parent, false));
        holder.itemView.setOnClickListener(view -> {
            int position = holder.getAbsoluteAdapterPosition();
            // A row being removed reports NO_POSITION and is ignored, as is any tap while no
            // listener is set.
            if (position != RecyclerView.NO_POSITION && listener != null) {
                listener.onFavouriteClick((EmojiFavouriteEntity) items.get(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(EmojiGridAdapter.Holder holder, int position) {
        EmojiFavouriteEntity favourite = (EmojiFavouriteEntity) items.get(position);
        holder.content.setText(favourite.contentEmoji());
        holder.name.setText(favourite.name());
        holder.mark.setImageResource(android.R.drawable.btn_star_big_on);
    }
}
