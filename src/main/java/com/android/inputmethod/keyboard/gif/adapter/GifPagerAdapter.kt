/*
 * Adapts a list of GifsModel pages for the pager, binding each page to a GifPagerHolder whose
 * inner GIF adapter shows its media. updateData replaces the list and, by default, diffs it
 * against the old one, so only changed pages are rebound. Taps leave through OnPagerGifListener: a
 * GIF tap passes its media, and the retry button passes the page's current position. posArr
 * records every position bound so far, so notifyDataSetItemBind refreshes only pages that have
 * been shown.
 */
package com.android.inputmethod.keyboard.gif.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.android.inputmethod.keyboard.clipboard.adapter.diff.GifDiffCallback
import com.android.inputmethod.keyboard.gif.adapter.holder.GifPagerHolder
import com.android.inputmethod.keyboard.gif.model.GifsModel
import com.android.inputmethod.latin.R
import app.analytics.AdAnalytics

class GifPagerAdapter(mContext: Context) : RecyclerView.Adapter<GifPagerHolder>() {

    private var onPagerGifListener: OnPagerGifListener? = null
    private val inflater = LayoutInflater.from(mContext)
    private val gifsModels = arrayListOf<GifsModel>()
    /**
     * Positions bound at least once; entries are never removed, and duplicates are skipped.
     */
    private val posArr = arrayListOf<Int>()

    override fun getItemCount(): Int = gifsModels.size

    fun notifyDataSetItemBind(position: Int) {
        if (posArr.contains(position)) notifyItemChanged(position)
    }

    fun setListener(onPagerGifListener: OnPagerGifListener) {
        this.onPagerGifListener = onPagerGifListener
    }

    fun updateData(data: List<GifsModel>, useDiff: Boolean = true) {
        if (useDiff) {
            // calculateDiff runs synchronously, before the clear, because the callback is given
            // this same list as the old one. Updates are dispatched only after the new data is in
            // place.
            val diffResult = DiffUtil.calculateDiff(GifDiffCallback(this.gifsModels, data))
            this.gifsModels.clear()
            this.gifsModels.addAll(data)
            diffResult.dispatchUpdatesTo(this)
        } else {
            // No change is notified, so this path suits an adapter not yet attached, or a caller
            // that notifies on its own.
            this.gifsModels.clear()
            this.gifsModels.addAll(data)
        }
    }

    override fun onBindViewHolder(holder: GifPagerHolder, position: Int) {
        AdAnalytics.log("onBindViewHolder", position, gifsModels[position].media.size)
        // Records the holder's absolute position, which notifyDataSetItemBind later checks.
        if (!posArr.contains(holder.absoluteAdapterPosition)) {
            posArr.add(holder.absoluteAdapterPosition)
        }
        holder.bind(gifsModels[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifPagerHolder {
        val view = inflater.inflate(R.layout.item_keyboard_gif, parent, false)
        val holder = GifPagerHolder(view)
        holder.itemView.setOnClickListener {
        }
        holder.mBinding.btnTryAgain.setOnClickListener {
            // The position is read at tap time, so it names the page the holder shows now.
            onPagerGifListener?.onTryAgain(holder.absoluteAdapterPosition)
        }
        // Listeners are wired once per holder at creation, not on every bind.
        holder.gifAdapter.setListener(object : GifAdapter.OnGifListener {
            override fun OnItemGifClickListener(media: Any) {
                onPagerGifListener?.onItemGifClick(media)
            }
        })
        return holder
    }

    override fun onViewRecycled(holder: GifPagerHolder) {
        AdAnalytics.log("onViewRecycled", holder.bindingAdapterPosition)
        super.onViewRecycled(holder)
    }

    interface OnPagerGifListener {
        fun onItemGifClick(media: Any)
        fun onTryAgain(position: Int)
    }

    companion object {
        /** A page tapped (the shared click listener, kind 3): a page itself does nothing on a tap. */
        @JvmStatic
        fun onPageClick(adapter: GifPagerAdapter, holder: GifPagerHolder, view: android.view.View) {
        }
    }
}
