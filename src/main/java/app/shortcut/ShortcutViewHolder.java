/*
 * The constructor only passes the row view to RecyclerView.ViewHolder; binding stays null until it
 * is assigned, so nothing should read it in between.
 */
package app.shortcut;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ShortcutItemBinding;

/** A row of the shortcut list; binding is set right after construction. */
public final class ShortcutViewHolder extends RecyclerView.ViewHolder {
    public ShortcutItemBinding binding;

    public ShortcutViewHolder(View itemView) {
        super(itemView);
    }
}
