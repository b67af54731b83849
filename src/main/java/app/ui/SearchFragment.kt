/*
 * Runs the keyboard-theme search screen. onCreateView creates the suggestion presenter, which
 * calls back into this fragment, and builds the binding from the inflated layout; setupViews and
 * bindListeners read that binding, so both need onCreateView to have run first. setupViews wires
 * three lists: a flexbox suggestion list, a paged two-column results grid and a two-column
 * similar-themes grid. A submitted query and a picked keyword follow the same path: reset
 * pageIndex, clear the accumulated suggestions and pass the query to presenter.setQuery. Submitted
 * queries are also moved to the front of the shared RecentQueries list, which is saved as JSON
 * under "KEY_JSON_RECENT".
 */
package app.ui

import app.ads.AdCallbackAdapter as NativeAdCallback
import ads.AdManager2
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.content.cache.ThemeConstants
import app.model2.OnlineKeyboard
import com.ixlefen.colorkeyboard.neonled.App.AppContext
import app.base.BaseFragment
import com.ads.control.ads.nativeAds.NativeAdsView
import com.ixlefen.colorkeyboard.neonled.R
import com.ixlefen.colorkeyboard.neonled.views.RGBEditTextView
import com.ixlefen.colorkeyboard.neonled.views.RGBTextView
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import app.config.ConfigValues
import app.layouts.SearchBinding
import layoutmanager.DetailSpanLookup as GridSpanLookup
import listeners.SearchHost
import app.prefs.PreferenceEditor
import app.pager.SuggestionAdapter
import adapters.ResultAdapter
import kotlin.text.trim
import tags.ThemeAdapter
import suggestions.ThemeListener
import tasks.ClearRunnable
import utils.Analytics
import app.util.RecentQueries
import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils

/**
 * Search screen for keyboard themes: keyword input with recent queries and keyword
 * suggestions, theme results, similar themes and a native ad.
 */
class SearchFragment : BaseFragment(), ScreenHost, TextView.OnEditorActionListener, ThemeListener, TextWatcher, SearchHost {
    /**
     * Read in setupViews from the preference "key_sync_queries_ready", defaulting to false.
     */
    var syncReady: Boolean = false
    /**
     * Set to true by SearchClickListener's clear action when the field lacked focus before being
     * refocused.
     */
    @JvmField
    var pendingFocus: Boolean = false
    /**
     * Assigned in onCreateView; any method that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchBinding
    @JvmField
    var themeAdapter: ThemeAdapter? = null
    /**
     * Created in onCreateView. Every use is null-safe, so calls made before then are skipped
     * instead of failing.
     */
    var presenter: SuggestionAdapter? = null
    @JvmField
    var keywordAdapter: ResultAdapter? = null
    var similarAdapter: ResultAdapter? = null

    /**
     * Created in setupViews on the results grid's GridLayoutManager, then added to that grid.
     */
    lateinit var scrollListener: ResultScrollListener

    /**
     * The ad view is hidden when remote config exists and turns "key_is_show_native_search" off,
     * or when visible is true. Otherwise a native ad is requested. For example, with no config
     * loaded and visible false, the ad still loads.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        this.visible = visible
        val configValues: ConfigValues? = AppContext.getInstance().configValues
        if ((configValues != null && !configValues.getBoolean("key_is_show_native_search")) || this.visible) {
            binding.adsView.visibility = View.GONE
        } else {
            AdManager2.getInstance().loadNative(baseActivity(), getString(R.string.key_search_native), "search_fragment", R.layout.layout_native_type_1, NativeAdCallback(this, 6))
        }
    }

    override fun getFragmentTag(): String {
        return "tag_fragment_search"
    }

    /**
     * This is the hosting activity, cast in onCreateView; item clicks are forwarded to it.
     */
    var searchHost: SearchHost? = null
    var isSearchEnabled: Boolean = true
    /**
     * Cleared at the start of every new query, so a fresh search never mixes in items from the
     * previous one.
     */
    @JvmField var suggestions: ArrayList<Any> = ArrayList<Any>()
    var currentQuery: String = ""
    /**
     * Reset to 0 by every new query before it reaches setQuery.
     */
    var pageIndex: Int = 0

    /**
     * Shows the suggestion list and hides both the results grid and the empty-state view.
     */
    fun updateVisibility() {
        ViewUtils.setVisible(binding.recyclerViewSuggest, true)
        ViewUtils.setVisible(binding.recyclerViewTheme, false)
        ViewUtils.setVisible(binding.linearEmpty, false)
    }


    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Writes the keyword into the field with the cursor at its end, then repeats the reset and
     * setQuery path of onEditorAction. It does not add the keyword to the recent queries.
     * setupViews calls it with logFirebase false, so keywords passed in as arguments are not
     * logged.
     */
    override fun searchKeyword(keyword: String, logFirebase: Boolean) {
        binding.edtSearch.setText(keyword)
        binding.edtSearch.setSelection(keyword.length)
        ViewUtils.hideKeyboard(binding.edtSearch)
        binding.edtSearch.clearFocus()
        pageIndex = 0
        suggestions.clear()
        currentQuery = keyword
        presenter?.apply {
            setQuery(pageIndex, keyword)
        }
        if (logFirebase) {
            logEvent(this, "click_list_keywords")
        }
    }

    /**
     * Empties the shared list and overwrites the stored JSON under the same key, so the clearing
     * lasts across restarts. The presenter is then refreshed so the suggestion list drops the old
     * entries.
     */
    override fun clearRecentSearches() {
        val recentQueries = RecentQueries.INSTANCE
        recentQueries.queries.clear()
        val json = Gson().toJson(recentQueries.queries)
        val editor: SharedPreferences.Editor = recentQueries.prefs.edit()
        editor.putString("KEY_JSON_RECENT", json)
        editor.apply()
        presenter?.refresh(baseActivity())
    }

    /**
     * Forwards the click to the host activity and then hides the keyboard; a null host skips only
     * the forwarding.
     */
    override fun onItemClicked(keyboard: OnlineKeyboard, place: String) {
        searchHost?.onItemClicked(keyboard, place)
        Analytics.hideKeyboard(baseActivity(), binding.edtSearch)
    }

    override fun onCreateView
        (inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The presenter is built before any view exists and gets this fragment as its callback.
        presenter = SuggestionAdapter(14).apply { callback = this@SearchFragment }
        // This cast throws ClassCastException if the activity does not implement SearchHost.
        searchHost = baseActivity() as SearchHost
        val inflate = inflater.inflate(R.layout.layout_search_fragment, container, false)
        // Every child view is required; the first missing one aborts with its resource name
        val appBarLayout = ViewBindings.findChildViewById<View>(inflate, 2131427470) as AppBarLayout? ?: throw missingView(inflate, 2131427470)
        val editText = ViewBindings.findChildViewById<View>(inflate, 2131427673) as RGBEditTextView? ?: throw missingView(inflate, 2131427673)
        val frameLayout = ViewBindings.findChildViewById<View>(inflate, 2131427765) as FrameLayout? ?: throw missingView(inflate, 2131427765)
        val firstImage = ViewBindings.findChildViewById<View>(inflate, 2131427865) as ImageView? ?: throw missingView(inflate, 2131427865)
        val secondImage = ViewBindings.findChildViewById<View>(inflate, 2131427872) as ImageView? ?: throw missingView(inflate, 2131427872)
        val thirdImage = ViewBindings.findChildViewById<View>(inflate, 2131427885) as ImageView? ?: throw missingView(inflate, 2131427885)
        val firstLinear = ViewBindings.findChildViewById<View>(inflate, 2131428009) as LinearLayout? ?: throw missingView(inflate, 2131428009)
        val secondLinear = ViewBindings.findChildViewById<View>(inflate, 2131428014) as LinearLayout? ?: throw missingView(inflate, 2131428014)
        val nativeAdsView = ViewBindings.findChildViewById<View>(inflate, 2131428134) as NativeAdsView? ?: throw missingView(inflate, 2131428134)
        val firstRecycler = ViewBindings.findChildViewById<View>(inflate, 2131428274) as RecyclerView? ?: throw missingView(inflate, 2131428274)
        val secondRecycler = ViewBindings.findChildViewById<View>(inflate, 2131428283) as RecyclerView? ?: throw missingView(inflate, 2131428283)
        val thirdRecycler = ViewBindings.findChildViewById<View>(inflate, 2131428286) as RecyclerView? ?: throw missingView(inflate, 2131428286)
        val relativeLayout = ViewBindings.findChildViewById<View>(inflate, 2131428293) as RelativeLayout? ?: throw missingView(inflate, 2131428293)
        val firstText = ViewBindings.findChildViewById<View>(inflate, 2131428628) as RGBTextView? ?: throw missingView(inflate, 2131428628)
        val secondText = ViewBindings.findChildViewById<View>(inflate, 2131428630) as RGBTextView? ?: throw missingView(inflate, 2131428630)
        val thirdText = ViewBindings.findChildViewById<View>(inflate, 2131428672) as RGBTextView? ?: throw missingView(inflate, 2131428672)
        val root = inflate as ConstraintLayout
        binding = SearchBinding(
            root, appBarLayout, editText, frameLayout, firstImage, secondImage, thirdImage,
            firstLinear, secondLinear, nativeAdsView, firstRecycler, secondRecycler, thirdRecycler,
            relativeLayout, firstText, secondText, thirdText
        )
        return root
    }

    /**
     * getResourceName itself throws Resources.NotFoundException if the id is unknown to the
     * resources.
     */
    private fun missingView(root: View, id: Int): NullPointerException {
        val resourceName = root.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Only the IME search action is handled. Other actions return false, so the editor's default
     * handling still runs. A query that is blank after trimming is consumed with true and starts
     * no search. For example, "  neon " is searched as "neon".
     */
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false
        }
        val text = binding.edtSearch.text
        val query: String = (if (text != null) text.trim() else null).toString()
        if (query.length <= 0) {
            return true
        }

        ViewUtils.hideKeyboard(binding.edtSearch)
        binding.edtSearch.clearFocus()
        pageIndex = 0
        suggestions.clear()
        currentQuery = query
        presenter?.setQuery(pageIndex, query)



        // If the list holds more than 10 entries, its last entry is dropped first. An equal
        // earlier entry is then removed, so a repeated query moves to the front instead of
        // appearing twice. Traced: 10 entries plus a new query gives 11; the next new query trims
        // to 10 and adds back to 11, so the list stays at 11 or fewer. A repeat of an entry in a
        // 10-entry list gives 9 and then 10.
        RecentQueries.INSTANCE.apply {
            if (queries.size > 10) {
                try {
                    // A failure here is only printed, and the update goes on.
                    queries.removeAt(queries.size - 1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            for (i in 0 until queries.size) {
                if (query == queries.get(i)) {
                    queries.removeAt(i)
                    break
                }
            }
            // Index 0 holds the most recent query.
            queries.add(0, query)
            val json = Gson().toJson(queries)
            val editor: SharedPreferences.Editor = prefs.edit()
            editor.putString("KEY_JSON_RECENT", json)
            editor.apply()
            // The refresh lets the suggestion list show the reordered recent queries.
            presenter?.refresh(baseActivity())
        }

        logEvent(this, "enter_text_search")
        return true
    }

    /**
     * The clear button is shown only while the field holds text. A null sequence leaves everything
     * unchanged.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null) {
            if (s.isNotEmpty()) {
                binding.btnClear.visibility = View.VISIBLE
            } else {
                binding.btnClear.visibility = View.GONE
                // An emptied field shows the recent and keyword chips again in place of the results.
                updateVisibility()
            }
        }
    }

    /**
     * Reloads through ThemeConstants using the presenter's source, with a ClearRunnable bound to
     * the presenter; it does nothing without a presenter.
     */
    override fun refreshPresenter(){
        presenter?.let {
            ThemeConstants.instance.load(
                it.source,
                ClearRunnable(it, 7)
            )
        }
    }

    /**
     * Focuses the field and shows the keyboard first. A non-empty "key_tag_keyboard" argument then
     * runs searchKeyword, which hides the keyboard and clears focus again, so an argument-driven
     * search opens with results instead of typing.
     */
    override fun setupViews() {
        val preferences = PreferenceEditor.factory.get(baseActivity())
        syncReady = preferences.getBoolean("key_sync_queries_ready", false)
        val arguments: Bundle? = arguments
        binding.edtSearch.requestFocus()
        val inputMethodManager = baseActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.edtSearch, InputMethodManager.SHOW_IMPLICIT)
        binding.btnBack.setImageResource(R.drawable.ic_back)
        binding.btnClear.setImageResource(R.drawable.remove_search_word_icon)
        if (arguments != null) {
            val string: String? = arguments.getString("key_tag_keyboard", "")
            if (!(string == null || string.length == 0)) {
                searchKeyword(string, false)
                binding.btnClear.visibility = View.VISIBLE
            }
        }
        val layoutManager = FlexboxLayoutManager(context)
        themeAdapter = ThemeAdapter(this)
        binding.recyclerViewSuggest.setLayoutManager(layoutManager)
        binding.recyclerViewSuggest.setAdapter(themeAdapter)

        // The presenter must already exist from onCreateView, or this refresh is skipped.
        presenter?.refresh(baseActivity())
        (binding.recyclerViewTheme.getItemAnimator() as SimpleItemAnimator?)!!.setSupportsChangeAnimations(
            false
        )
        val gridLayoutManager = GridLayoutManager(baseActivity(),  2)
        keywordAdapter = ResultAdapter("search")
        // The span lookup is built from this fragment, so it can read fragment state when sizing
        // cells.
        gridLayoutManager.setSpanSizeLookup(GridSpanLookup(this, 4))
        binding.recyclerViewTheme.layoutManager = gridLayoutManager
        binding.recyclerViewTheme.setHasFixedSize(true)
        binding.recyclerViewTheme.adapter = keywordAdapter
        scrollListener = ResultScrollListener(gridLayoutManager, this, 1)
        binding.recyclerViewTheme.addOnScrollListener(scrollListener)
        binding.recyclerViewSimilar.layoutManager = GridLayoutManager(baseActivity(),  2)
        similarAdapter = ResultAdapter("search_similar")
        binding.recyclerViewSimilar.setHasFixedSize(true)
        binding.recyclerViewSimilar.adapter = similarAdapter



    }

    /**
     * Delegates to the presenter; it does nothing when the presenter is null.
     */
    override fun reloadAds() {
        presenter?.reload()
    }

    // =========================================================
    // ================ CLICK LISTENERS ========================
    // =========================================================
    override fun bindListeners() {
        binding.edtSearch.setOnEditorActionListener(this)
        binding.btnCancel.setOnClickListener(
            SearchClickListener(
                this, 0
            )
        )
        binding.edtSearch.onFocusChangeListener = FocusChangeListener(this, 0)
        binding.edtSearch.addTextChangedListener(this)
        binding.btnClear.setOnClickListener(
            SearchClickListener(
                this, 1
            )
        )
           // These adapters are created in setupViews; if that has not run, they are null and the
           // listeners are silently not set.
           keywordAdapter?.listener = this
           similarAdapter?.listener = this

    }

    override fun onDetached() {
    }

    /**
     * Refreshes the presenter so the suggestion list picks up the newly loaded content.
     */
    override fun onContentLoaded() {
        presenter?.refresh(baseActivity())
    }

    /** Whether the result grid may load its next page: set by each page that returned items. */
    @JvmField var searchEnabled: Boolean = true

    companion object {
        /** The first kind of the search's helper classes. */
        @JvmField var defaultIndex: Int = 0
    }
}
