/*
 * Ties a ViewPager2 of emoji pages to a TabLayout and forwards tapped emoji as text. Inflation
 * wires the pager to the adapter. initData must then run to build the pages and attach the tabs,
 * and can run again to reload them. Key events come back from the adapter: a press does nothing,
 * and a release types the emoji and refreshes the recents page.
 */
package com.android.inputmethod.keyboard.emoji

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.android.inputmethod.keyboard.Key
import com.android.inputmethod.keyboard.KeyboardActionListener
import com.android.inputmethod.keyboard.emoji.adapter.EmojiPageAdapter
import com.android.inputmethod.keyboard.emoji.model.EmojiContainer
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlefen.colorkeyboard.neonled.R

/**
 * The emoji panel: a tab per category over its page of emoji (the recents first, then the
 * favourites). A tapped emoji is typed and goes first among the recents.
 */
class EmojiKeyboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), EmojiPageAdapter.OnKeyEventListener {
    private lateinit var tabs: TabLayout
    private lateinit var pager: ViewPager2
    private val pageAdapter = EmojiPageAdapter(context)
    private var mKeyboardActionListener = KeyboardActionListener.EMPTY_LISTENER

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The inflated layout must hold both ids; the lateinit fields throw if used before this
        // runs.
        tabs = findViewById<TabLayout>(R.id.tl_emoji_category)
        pager = findViewById<ViewPager2>(R.id.vp_emoji)
        pageAdapter.setListener(this)
        pager.adapter = pageAdapter
    }

    fun initData() {
        // A new EmojiCategory on each call, so the recents and favourites are read afresh.
        val category = EmojiCategory(context)
        pageAdapter.updateData(category)
        pageAdapter.notifyDataSetChanged()
        // Attaching makes one tab per page; a category tab shows its page's first emoji, and an
        // empty page gets no text.
        TabLayoutMediator(tabs, pager) { tab, position ->
            tab.text = when (position) {
                0 -> RECENTS_TAB
                EmojiContainer.ID_TAB_FAVORITE -> context.getString(R.string.emoji_favourites_tab)
                else -> category.getKeyboard(position).sortedKeys.firstOrNull()?.label
            }
        }.attach()
    }

    fun setKeyboardActionListener(listener: KeyboardActionListener) {
        mKeyboardActionListener = listener
    }

    override fun onPressKey(key: Key) {
    }

    override fun onReleaseKey(key: Key) {
        // The label is sent as text, not as a key code, so emoji made of several code points
        // arrive whole.
        mKeyboardActionListener.onTextInput(key.label)
        // The adapter flushes the recents after this call; the recents page shows them then.
        post { pageAdapter.notifyItemChanged(0) }
    }

    companion object {
        /**
         * Tab text for page 0, the recents.
         */
        private const val RECENTS_TAB = "\uD83D\uDD58"
    }
}
