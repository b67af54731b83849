/*
 * Shows a mixed list of chips and section headers with two view types. Chip taps go to the
 * listener's onSearchTag. A header's clear button goes to clearRecentSearches, but only when the
 * listener is the search screen's ThemeListener.
 */
package tags;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.colorkeyboard.neonled.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.StringFlag;

/**
 * Chips of tags or keywords. A String is a chip that tells the listener its text; a StringFlag is a
 * section header, and a header with its flag set carries a clear button (the recent searches).
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.Holder> {
    public final ThemeListener listener;
    /**
     * The list is private and replaced wholesale by submitList.
     */
    private final ArrayList<Object> items = new ArrayList<>();

    public ThemeAdapter(ThemeListener listener) {
        this.listener = listener;
    }

    public void submitTags(List<String> tags) {
        ArrayList<Object> list = new ArrayList<>();
        for (String tag : tags) {
            // Tags are trimmed and blanks dropped, so " neon " becomes "neon" and "  " is skipped.
            if (!tag.trim().isEmpty()) {
                list.add(tag.trim());
            }
        }
        submitList(list);
    }

    /**
     * Copies into its own list; null leaves the adapter empty. Every row is then rebound.
     */
    public void submitList(List<?> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Headers use view type 1 and every other item uses 0, which selects the layout below.
        return items.get(position) instanceof StringFlag ? 1 : 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_tag_chip : R.layout.item_tag_header;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = items.get(position);
        if (item instanceof StringFlag) {
            StringFlag header = (StringFlag) item;
            // A header whose flag is off hides its clear button.
            holder.text.setText(header.value);
            holder.clear.setVisibility(header.enabled ? View.VISIBLE : View.GONE);
            holder.clear.setOnClickListener(v -> {
                // Only a listener of the search-screen type can clear recent searches; any other
                // listener ignores the tap.
                if (listener instanceof suggestions.ThemeListener) {
                    ((suggestions.ThemeListener) listener).clearRecentSearches();
                }
            });
            return;
        }
        // String.valueOf also accepts a non-String item and shows its text.
        String tag = String.valueOf(item);
        holder.text.setText(tag);
        // Chip taps always pass true as isSubscription.
        holder.itemView.setOnClickListener(v -> listener.onSearchTag(tag, true));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;
        final View clear;

        Holder(View view) {
            super(view);
            // Both lookups run for both layouts, so clear is only used for headers.
            text = view.findViewById(R.id.tv_tag);
            clear = view.findViewById(R.id.img_tag_clear);
        }
    }
}
