/*
 * RecyclerView adapter that shows a list of SettingsMenu entries, binds each one through
 * SettingsMenuViewHolder and reports taps to an optional listener. updateData replaces the whole
 * list. A tap rebinds the tapped row, informs the listener and then plays the icon and title click
 * effects.
 */
package com.android.inputmethod.keyboard.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.colorkeyboard.neonled.R;

import databinding.SettingsMenuItemBinding;

import java.util.ArrayList;

public final class SettingsMenuAdapter extends RecyclerView.Adapter<SettingsMenuViewHolder> {
    private final ArrayList<SettingsMenu> data;
    private final LayoutInflater inflater;
    /**
     * Optional; when it is null, taps still rebind the row and play the effects.
     */
    private OnListener onListener;

    public interface OnListener {
        void onItemSettingsMenuClick(SettingsMenu settingsMenu);
    }

    public SettingsMenuAdapter(Context mContext) {
        this.inflater = LayoutInflater.from(mContext);
        this.data = new ArrayList<>();
    }

    /**
     * Looks up the entry by the holder's current position at tap time. It marks that row changed
     * so it is rebound, which recomputes its enabled look, before the listener runs.
     */
    private static void onItemClick(SettingsMenuAdapter adapter, SettingsMenuViewHolder holder, View it) {
        SettingsMenu menu = adapter.data.get(holder.getAbsoluteAdapterPosition());
        adapter.notifyItemChanged(holder.getAbsoluteAdapterPosition());
        if (adapter.onListener != null) {
            adapter.onListener.onItemSettingsMenuClick(menu);
        }
        holder.getMBinding().vIcon.onClicked();
        SettingsMenuItemBinding binding = holder.getMBinding();
        binding.tvTitle.addKeyFunctionStyle();
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    public final void setListener(OnListener listener) {
        this.onListener = listener;
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the argument list
     * are not seen until the next call.
     */
    public final void updateData(ArrayList<SettingsMenu> settings) {
        this.data.clear();
        this.data.addAll(settings);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SettingsMenuViewHolder holder, int i) {
        SettingsMenu menu = this.data.get(i);
        holder.bind(menu);
    }

    @Override
    public SettingsMenuViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = this.inflater.inflate(R.layout.sub_adapter_settings, parent, false);
        SettingsMenuViewHolder holder = new SettingsMenuViewHolder(view, true);
        // The click listener is set once per created holder and reads the position on each tap, so
        // a recycled holder still reports its current entry.
        holder.itemView.setOnClickListener(it -> onItemClick(this, holder, it));
        return holder;
    }

    /** A menu item tapped (the shared click listener, kind 4): the same as the row's own click. */
    public static void onMenuClick(SettingsMenuAdapter adapter, SettingsMenuViewHolder holder, View view) {
        onItemClick(adapter, holder, view);
    }
}
