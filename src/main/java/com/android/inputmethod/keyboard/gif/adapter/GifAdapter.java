/*
 * Feeds a grid of GIF cells from one list that can hold Giphy Media objects or saved
 * GifHistoryEntity records. Both update methods replace the whole list. onBindViewHolder picks the
 * matching GifHolder.bind overload by the runtime type of each item. A tap hands the raw item back
 * through OnGifListener, so the receiver has to check its type. The per-holder click lambda and
 * the static onGifClick helper both read the same listener field.
 */
package com.android.inputmethod.keyboard.gif.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.gif.adapter.holder.GifHolder;
import com.giphy.sdk.core.models.Media;

import app.theme.GifHistoryEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GifAdapter extends RecyclerView.Adapter<GifHolder> {
    /**
     * The element type is Object because the list holds either Media or GifHistoryEntity; an item
     * of any other type is counted by getItemCount but bound to nothing.
     */
    private final ArrayList<Object> media;
    private final LayoutInflater inflater;
    private OnGifListener listener;

    public GifAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.inflater = LayoutInflater.from(context);
        this.media = new ArrayList();
    }

    public final void setListener(OnGifListener l) {
        Intrinsics.checkNotNullParameter(l, "onGifListener");
        this.listener = l;
    }

    public final void updateData(List<?> media) {
        Intrinsics.checkNotNullParameter(media, "media");
        this.media.clear();
        this.media.addAll(media);
        notifyItemRangeChanged(0, media.size());
    }

    public final void updateRecentData(List<GifHistoryEntity> media) {
        Intrinsics.checkNotNullParameter(media, "media");
        this.media.clear();
        this.media.addAll(media);
        notifyItemChanged(0);
    }

    @Override
    public void onBindViewHolder(GifHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        Object item = media.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");

        // When an item matches neither type, the recycled holder keeps the content it showed
        // before.
        if (item instanceof Media) {
            Media mediaItem = (Media) item;
            holder.bind(mediaItem);
        } else if (item instanceof GifHistoryEntity) {
            GifHistoryEntity gifHistoryEntity = (GifHistoryEntity) item;
            holder.bind(gifHistoryEntity);
        }
    }

    @Override
    public GifHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View layoutView = inflater.inflate(2131624123, parent, false);
        Intrinsics.checkNotNullExpressionValue(layoutView, "inflate(...)");
        GifHolder gifHolder = new GifHolder(layoutView);
        // The position is read at tap time, not when the holder is created, because RecyclerView
        // reuses a holder for different positions.
        gifHolder.itemView.setOnClickListener(view -> {
            Object item = media.get(gifHolder.getAbsoluteAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
            if (listener != null) {
                listener.OnItemGifClickListener(item);
            }
        });
        return gifHolder;
    }

    @Override
    public int getItemCount() {
        return media.size();
    }

    public interface OnGifListener {
        void OnItemGifClickListener(Object item);
    }

    /** A GIF tapped (the shared click listener, kind 2): the listener, once set, gets the GIF. */
    public static void onGifClick(GifAdapter adapter, GifHolder holder, View view) {
        // A holder not bound to any position reports a negative value, and the range check rejects
        // it, along with positions past the end after the list has shrunk.
        int position = holder.getAbsoluteAdapterPosition();
        if (position < 0 || position >= adapter.media.size()) {
            return;
        }
        if (adapter.listener != null) {
            adapter.listener.OnItemGifClickListener(adapter.media.get(position));
        }
    }
}
