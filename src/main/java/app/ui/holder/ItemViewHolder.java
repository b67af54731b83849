/*
 * Row holder for a RecyclerView; its binding field is nullable and stays null until it is assigned
 * outside the constructor.
 */
package app.ui.holder;

import app.database.dao.LanguageDao;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    public LanguageDao binding;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
