/*
 * Lists notes as text rows. setItems replaces the contents and redraws every row, and updateItems,
 * submitList and updateData all lead to it. Click listeners are set once per holder. They look up
 * the note by the holder's adapter position at click time, so a reused row reports the note it
 * shows now.
 */
package notelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.theme.NoteEntity;

/**
 * The notes list of the notes screen and of the keyboard's notes panel. On the screen
 * (isActivity) each row shows its "more" button; in the panel it is hidden.
 */
public final class NoteListAdapter extends RecyclerView.Adapter<NoteListAdapter.NoteHolder> implements note.NoteListAdapter {
    public final NoteItemListener listener;
    public final boolean isActivity;
    public final ArrayList<NoteEntity> items = new ArrayList<>();

    public NoteListAdapter(NoteItemListener listener, boolean isActivity) {
        this.listener = listener;
        this.isActivity = isActivity;
    }

    /** Shows a copy of the given notes. */
    public final void setItems(List notes) {
        // The copy is taken before clear, so passing this adapter's own items list does not empty
        // it first.
        ArrayList<NoteEntity> copy = new ArrayList<>(notes);
        items.clear();
        items.addAll(copy);
        // Redraws every row, with no per-row change animation.
        notifyDataSetChanged();
    }

    public final void updateItems(List notes) {
        setItems(notes);
    }

    public final void submitList(List notes) {
        setItems(notes);
    }

    public final void updateData(List notes) {
        setItems(notes);
    }

    public final NoteEntity getNote(int position) {
        // Out-of-range positions, such as -1 or the item count, give null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NoteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(com.ixlefen.colorkeyboard.neonled.R.layout.item_note, parent, false);
        NoteHolder holder = new NoteHolder(root);
        // Set once when the holder is made, because isActivity never changes.
        holder.more.setVisibility(isActivity ? View.VISIBLE : View.GONE);
        root.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // NO_POSITION comes while a row is being removed or before layout, and the click is
            // dropped then.
            if (position != RecyclerView.NO_POSITION) {
                listener.onClickItemNote(items.get(position), position);
            }
        });
        holder.more.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onClickItemMore(items.get(position), v);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(NoteHolder holder, int position) {
        holder.text.setText(items.get(position).getContent());
    }

    public static final class NoteHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final View more;

        public NoteHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(com.ixlefen.colorkeyboard.neonled.R.id.tv_note);
            more = itemView.findViewById(com.ixlefen.colorkeyboard.neonled.R.id.iv_more_note);
        }
    }
}
