/*
 * One listener class serves both click targets of a shortcut row. When clicked, it reads the row's
 * current position, looks the shortcut up in the adapter's items and passes it to the adapter's
 * ShortcutListener.
 */
package app.shortcut;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.EntryListAdapter;
import app.theme.ShortcutEntity;

/** Clicks of a shortcut row: kind 0 the row (edit), kind 1 its icon (menu). */
public final class ShortcutClickListener implements View.OnClickListener {
    public final EntryListAdapter adapter;
    public final ShortcutViewHolder holder;
    public final int kind;

    public ShortcutClickListener(EntryListAdapter adapter, ShortcutViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Read at click time rather than stored at bind time, so the position stays correct after
        // rows move.
        int position = holder.getBindingAdapterPosition();
        // A holder no longer bound to an adapter item reports NO_POSITION; the click is then
        // ignored instead of indexing the list with -1.
        if (position == RecyclerView.NO_POSITION) return;
        ShortcutEntity shortcut = (ShortcutEntity) adapter.items.get(position);
        ShortcutListener listener = (ShortcutListener) adapter.listener;
        // Any kind other than 0 takes the menu path.
        if (kind == 0) {
            listener.onClickItemShortcut(shortcut, position);
        } else {
            listener.onClickMoreShortcut(shortcut, view);
        }
    }
}
