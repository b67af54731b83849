/*
 * Shows a keyboard panel of GIFs: a tab strip over a pager, with one page per entry of the
 * gif_topics string array. After inflation, initGif fills the shared pages list with loading
 * placeholders, hands the adapter a copy, links tabs to pages and starts loading every page. Page
 * 0 is read from the local GIF history table, and the other pages come from a GIPHY search on
 * their topic name. Each load replaces that page's GifsModel in pages and pushes a fresh copy to
 * the adapter, which diffs it. onFinishInflate must run before onMeasure or any load, because
 * vpGif and tlGifTopic are lateinit.
 */
package com.android.inputmethod.keyboard.gif

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import com.android.inputmethod.keyboard.KeyboardActionListener
import com.android.inputmethod.keyboard.gif.adapter.GifPagerAdapter
import com.android.inputmethod.latin.R
import com.android.inputmethod.latin.settings.Settings
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.android.inputmethod.keyboard.gif.model.GifsModel
import com.giphy.sdk.core.GPHCore
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase
import app.prefs.KeyChangeListener
import app.prefs.PreferenceEditor
import app.settings.SettingsAdListener
import app.theme.ThemeStyle
import app.analytics.Analytics

class GifKeyboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), KeyChangeListener {

    private lateinit var tlGifTopic: TabLayout
    private lateinit var vpGif: ViewPager2
    private val iShared = PreferenceEditor.getInstance(context)
    /**
     * Read from Settings on every access; nothing is cached here.
     */
    private val mThemeEntity: ThemeStyle get() = Settings.getInstance().themeEntity

    /**
     * Starts as the empty listener, so a GIF tap before setKeyboardActionListener needs no null
     * check.
     */
    private var mKeyboardActionListener: KeyboardActionListener =
        KeyboardActionListener.EMPTY_LISTENER
    private val gifPagerAdapter = GifPagerAdapter(context)
    private val contents = ArrayList<SettingsAdListener>()
    /** One page per topic of R.array.gif_topics; "recent" holds the GIFs sent before. */
    private val pages = ArrayList<GifsModel>()

    init {
        iShared.registerListener(this)
        // Held only while attached: a panel that is gone (closed, or inflated anew) is let go.
        iShared.registerWhileAttached(this, this)
        setTag(context.getString(R.string.gif_category))
    }

    /**
     * Swallows any analytics exception, so a logging failure cannot break the panel.
     */
    private fun logEvent(event: String, bundle: Bundle = Bundle()) {
        try {
            Analytics.logEvent(context, event, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        tlGifTopic = findViewById<TabLayout>(R.id.tl_gif_topic)
        vpGif = findViewById<ViewPager2>(R.id.vp_gif)
        initGif()
        configChanged()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val mContainerHeight = Analytics.getContainerHeight(context)
        val mContainerWidth = Analytics.getContainerWidth(context)
        // The whole view takes the total height, and the pager gets only the part above the
        // container. For example, a total of 900 with a container of 600 gives a hidden height of
        // 300, a measured height of 900 and a pager height of 300.
        val hiddenHeight = Analytics.getTotalHeight(context) - mContainerHeight
        setMeasuredDimension(mContainerWidth, mContainerHeight + hiddenHeight)
        val layoutParams = vpGif.layoutParams
        // Layout params are set only when they differ, because setting them requests another
        // layout, and doing it on every measure would loop.
        if (layoutParams.height != hiddenHeight || layoutParams.width != mContainerWidth) {
            layoutParams.width = mContainerWidth
            layoutParams.height = hiddenHeight
            vpGif.layoutParams = layoutParams
        }
    }

    fun configChanged() {
    }

    fun setKeyboardActionListener(listener: KeyboardActionListener) {
        mKeyboardActionListener = listener
    }

    private fun initGif() {
        gifPagerAdapter.setListener(object : GifPagerAdapter.OnPagerGifListener {
            override fun onItemGifClick(media: Any) {
                mKeyboardActionListener.onItemGifClick(media)
                logEvent("click_keyboard_gif_item")
                // Reloads page 0 from the history table, so the recents page shows what the table
                // holds after the tap.
                loadPage(0)
            }

            override fun onTryAgain(position: Int) {
                loadPage(position)
            }
        })
        for (topic in resources.getStringArray(R.array.gif_topics)) {
            pages.add(GifsModel(topic, true, ArrayList()))
        }
        // Fills the adapter without any diff or notification, since it is not yet attached to the
        // pager; every page starts with isLoading true and no media.
        gifPagerAdapter.updateData(ArrayList(pages), false)
        vpGif.adapter = gifPagerAdapter
        // The adapter must be set before attach, which throws otherwise; tab titles are read from
        // pages by position.
        TabLayoutMediator(tlGifTopic, vpGif) { tab, position -> tab.text = pages[position].name }.attach()
        for (position in pages.indices) {
            loadPage(position)
        }
    }

    /** Loads a page again: the recents from gif_history, a topic from the GIF server. */
    private fun loadPage(position: Int) {
        val name = pages[position].name
        // Index 0 is treated as history whatever its topic name is.
        if (position == 0) {
            showPage(position, ArrayList<Any>(AppDatabase.getInstance(context).gifHistoryDao().getRecentGifs()))
            return
        }
        // Shows the loading state first; the search callback replaces it.
        showPage(position, null)
        // Asks for PAGE_SIZE results from offset 0, so each topic gets only its first batch.
        GPHCore.INSTANCE.search(name, PAGE_SIZE, 0) { result, _ ->
            // A failed load shows an empty page with its retry button.
            showPage(position, ArrayList<Any>(result?.data ?: emptyList()))
        }
    }

    /** Shows a page's GIFs, or its progress while media is null. */
    private fun showPage(position: Int, media: ArrayList<Any>?) {
        // Builds a new model instead of mutating the old one, so the diff sees a change. For
        // example, showPage(2, null) gives isLoading true and an empty list, and showPage(2, list)
        // gives isLoading false and that list.
        pages[position] = GifsModel(pages[position].name, media == null, media ?: ArrayList())
        gifPagerAdapter.updateData(ArrayList(pages))
    }

    companion object {
        /**
         * The number of GIFs requested per topic search.
         */
        private const val PAGE_SIZE = 24
    }

    override fun onKeyChangeListener(sharedPreferences: SharedPreferences, key: String) {
    }
}
