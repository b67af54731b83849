/*
 * Shows one online keyboard theme with its preview, name, tag chips and a grid of related themes,
 * plus an action area whose buttons depend on download status, premium state and whether the theme
 * is unlocked. The theme arrives in the intent extras: setupViews either binds a serialized
 * OnlineKeyboard through bindKeyboard, which starts three API requests whose results go to the
 * SuggestionAdapter presenter, or asks that presenter to load a theme by id. Status changes come
 * back through setStatus, which stores downloadStatus and redraws the buttons with
 * updateButtonState. Interstitial ads go through showAdsFor, which stores a pending action that
 * handleAdsAction later runs. themePresenter is created in initAds, and every presenter call is
 * skipped while it is still null.
 */
package com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail

import actions.OnClickAction
import actions.OnCompleteAction
import adapters.ResultAdapter
import app.ads.FullScreenAdHolder
import ads.AdManager2
import ads.LoadState
import ads.StateListener
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.billing.BillingManager
import callbacks.ResultCallback
import coins.CoinProduct
import com.ads.control.ads.nativeAds.NativeAdsView
import com.airbnb.lottie.LottieAnimationView
import com.amplifyframework.rx.RxAmplify
import com.android.billingclient.api.ProductDetails
import androidx.lifecycle.asLiveData
import com.ixlefen.colorkeyboard.neonled.App
import com.ixlefen.colorkeyboard.neonled.R
import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity
import com.ixlefen.colorkeyboard.neonled.ui.base.PermissionBaseActivity
import com.ixlefen.colorkeyboard.neonled.ui.main.premium.PremiumActivity
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.account.model.AccUser
import com.ixlefen.colorkeyboard.neonled.ui.main.showkeyboard.ShowKeyboardActivity
import com.ixlefen.colorkeyboard.neonled.views.RGBTextView
import com.ixlefen.colorkeyboard.neonled.views.loadingindicator.LoadingIndicatorView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import app.analytics.Analytics
import common.DownloadStatus
import app.databinding.LayoutDetailBinding as DetailPermissionBinding
import databinding.LayoutDetailBinding
import detailactions.ActivityClickAction
import detailactions.ApiResultObserver
import detailactions.BuyThemeCompleteListener
import detailactions.DetailAction
import detailactions.PurchaseObserver
import detailactions.ThemeDetailListener
import dialogbinding.LayoutLoginBinding
import dialogs.DismissListener
import app.content.cache.ContentCache
import app.content.cache.ThemeConstants
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import billing.BillingModel
import app.content.cache.DownloadFileMapper
import download.DownloadResultConsumer
import app.content.cache.FileDeleter
import app.content.cache.ThemeLoader
import androidx.activity.result.contract.ActivityResultContracts
import app.handlers.BottomSheetCallback
import app.handlers.UserDataListener
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.theme.ThemeStyle as KeyboardTheme
import layoutmanager.DetailSpanLookup
import listeners.SearchHost
import messages.AdAnalytics
import app.model2.EmojiAsset
import app.model2.OnlineKeyboard
import app.model2.ThemeStyle
import liveobservers.ObserverAdapter
import app.pager.SuggestionAdapter
import app.registry.ThemeRegistry
import app.dispatch.ShowBottomSheetRunnable
import app.ui.SearchFragment
import tags.ThemeAdapter
import tags.ThemeListener
import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Joins ThemeRegistry's listener list in initAds and leaves it in releaseAds; as a StateListener
 * it receives ad load states in onLoadStateChanged, and as a SearchHost it opens tag searches.
 */
class KeyboardDetailActivity : PermissionBaseActivity(),
    ThemeDetailListener,
    ThemeListener,
    SearchHost, StateListener {

    /**
     * Assigned only inside createContentView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutDetailBinding
    /**
     * Created in initAds with its view set to this screen and cleared in releaseAds; all calls use
     * ?. so they do nothing while it is null.
     */
    var themePresenter: SuggestionAdapter? = null
    /**
     * The theme this screen shows, taken from the intent extra; updateButtonState, adsAction and
     * recordRewardedTheme all read it.
     */
    var keyboard: OnlineKeyboard? = null
    /**
     * The theme tapped in the related grid; openDetail starts a new KeyboardDetailActivity for it
     * instead of rebinding this screen.
     */
    var pendingKeyboard: OnlineKeyboard? = null

    /**
     * adsAction returns before downloading anything while this is null.
     */
    var styleDetail: ThemeStyle? = null
    /**
     * Passed as is to ThemeLoader when a download finishes, and may still be null at that point.
     */
    var downloadInfo: EmojiAsset? = null

    var keyboardAdapter: ResultAdapter? = null
    var tagAdapter: ThemeAdapter? = null

    /**
     * Stored by setStatus together with the new download status.
     */
    var currentTheme: KeyboardTheme? = null
    @JvmField
    var accUser: AccUser? = null

    /**
     * Copied from the bound keyboard; when false, isThemeLocked reports the theme as unlocked
     * without checking any purchase list.
     */
    var keyboardPremium = false
    /**
     * The interstitial holder that showAdsFor checks for a loaded ad; it is filled in
     * setAppOpenBlocked and again by showAdsFor after an ad could not be shown.
     */
    var fullScreenAd: FullScreenAdHolder? = null
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    /**
     * Read and cleared in onKeyboardSelected, so each time it is set, ShowKeyboardActivity opens
     * at most once.
     */
    var showKeyboardPending = false
    var hasLoginShown = false

    /**
     * updateButtonState checks DOWNLOADING, USING and APPLY before it looks at the lock state, so
     * these statuses override the unlock buttons.
     */
    var downloadStatus = DownloadStatus.DOWNLOAD
    /**
     * Goes false only in showDownloadingState; every other button state sets it back to true.
     */
    var buttonEnabled = true
    /**
     * One of the "action_ads_*" keys that handleAdsAction runs once the ad step ends;
     * "action_ads_none" means nothing is waiting.
     */
    var pendingAdsAction = "action_ads_none"
    val selectedItems = ArrayList<Any>()


    /**
     * Holds the inverse of the extra key_show_ads_detail_keyboard: openDetail(true) gives the new
     * screen false here, so a screen reached after an ad shows no back ad of its own.
     */
    var adsEnabled = true
    /**
     * The place string of the last tapped related theme, used only to choose the analytics event
     * in openDetail.
     */
    var lastPlace = ""
    val bottomSheetCallback = BottomSheetCallback(this, 1)
    var defaultCount = "0"


    val userDataListener = UserDataListener(this, 1)
    /**
     * Registered as a property initializer, so it is in place before the activity starts, as the
     * result API requires.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 9))

    /**
     * Reads the intent extras and prepares the bottom sheet, the related-themes grid and the coin
     * and marquee views.
     */
    override fun setupViews() {
        // The sheet callback is attached here, and collapseBottomSheet and resumePermissionFlow
        // later read and change this behavior's state.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutBottomSheet)
        val behavior = bottomSheetBehavior

        if (behavior != null) {
            behavior.addBottomSheetCallback(bottomSheetCallback)
        }
        // With no extras, nothing is bound and the grid is not set up, so keyboardAdapter stays
        // null and setupListeners gives it no listener.
        intent.extras?.let { bundle ->
            val keyboardData = bundle.getSerializable("key_id_keyboard_online")
            // Missing extra reads as false, so ads are enabled by default.
            adsEnabled = !bundle.getBoolean("key_show_ads_detail_keyboard", false)
            if (keyboardData is OnlineKeyboard) {
                keyboard = keyboardData
                bindKeyboard(keyboardData)
            } else {
                // Fallback when the extra is not a serialized keyboard: the theme is loaded by its
                // id string.
                val themeIdStr = bundle.getString("theme_id")
                try {
                    // A null string becomes 0, and "42" becomes 42; a non-numeric string throws
                    // NumberFormatException, which is caught and printed, so no theme is loaded.
                    val themeId = themeIdStr?.toInt() ?: 0
                    (themePresenter)?.loadThemeById(themeId)

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            with(binding.rvKeyboards) {
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                // Two columns, with the span of each row decided by DetailSpanLookup.
                val manager = GridLayoutManager(this@KeyboardDetailActivity, 2)
                keyboardAdapter = ResultAdapter("detail_keyboard")
                manager.spanSizeLookup = DetailSpanLookup(this@KeyboardDetailActivity, 3)
                layoutManager = manager
                setHasFixedSize(true)
                adapter = keyboardAdapter
            }
        }
        with(binding) {
            // Shows 0 until accUser is known, because getCoinBalance falls back to 0.
            tvCoin.text = getCoinBalance().toString()
            // The watch-ads button background depends on whether a Firebase user is signed in when
            // the screen is set up.
            if (FirebaseAuth.getInstance().currentUser == null) {
                linearWatchAds.setBackgroundResource(R.drawable.bg_item_recent_layout)
            } else {
                linearWatchAds.setBackgroundResource(R.drawable.bg_item_popular_layout)
            }
            // A TextView's marquee only scrolls while the view is selected, so all three texts are
            // selected here.
            tvMarqueeStart.isSelected = true
            tvMarqueeEnd.isSelected = true
            tvWatchAds.isSelected = true

        }
    }

    /**
     * Inflates the screen without a parent and builds LayoutDetailBinding from views found by id,
     * failing fast if a required view is missing.
     */
    override fun createContentView(): View {
        val view = layoutInflater.inflate(R.layout.activity_keyboard_detail, null, false)

        // Searches the whole inflated tree and returns null, not an exception, when the id is not
        // found.
        fun find(id: Int): View? = androidx.viewbinding.ViewBindings.findChildViewById(view, id)

        // Required views are looked up in layout order; the first missing one is reported
        val missingId: Int = run lookup@{
            // Some views are looked up only to check they exist and are not kept in the binding.
            find(2131427470) as AppBarLayout? ?: return@lookup 2131427470
            val layoutBottomSheet = find(2131427506) as LinearLayout? ?: return@lookup 2131427506
            find(2131427546) as CardView? ?: return@lookup 2131427546
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            val root = view as ConstraintLayout
            val imgBack = find(2131427866) as ImageView? ?: return@lookup 2131427866
            val imgTheme = find(2131427898) as ImageView? ?: return@lookup 2131427898
            val tvCoin = find(2131427938) as RGBTextView? ?: return@lookup 2131427938
            val ivPremium = find(2131427966) as ImageView? ?: return@lookup 2131427966
            find(2131427967) as ImageView? ?: return@lookup 2131427967
            val layoutColor = find(2131427983) ?: return@lookup 2131427983
            val layoutColorToolbar = find(2131427984) ?: return@lookup 2131427984
            val layoutDetailView = find(2131427985) ?: return@lookup 2131427985
            // The included permission layout gets its own binding, which showFirst and the close
            // and switch clicks use.
            val layoutDetail = DetailPermissionBinding.bind(layoutDetailView)
            val linearDownload = find(2131428008) as LinearLayout? ?: return@lookup 2131428008
            val linearPay = find(2131428011) as LinearLayout? ?: return@lookup 2131428011
            val linearPurchase = find(2131428012) as LinearLayout? ?: return@lookup 2131428012
            find(2131428014) as LinearLayout? ?: return@lookup 2131428014
            val linearWatchAds = find(2131428016) as ConstraintLayout? ?: return@lookup 2131428016
            val loadingIndicator = find(2131428033) as LoadingIndicatorView? ?: return@lookup 2131428033
            val nativeAd = find(2131428136) as NativeAdsView? ?: return@lookup 2131428136
            val progressBarAds = find(2131428260) as LottieAnimationView? ?: return@lookup 2131428260
            val rvKeyboards = find(2131428277) as RecyclerView? ?: return@lookup 2131428277
            val rvTags = find(2131428284) as RecyclerView? ?: return@lookup 2131428284
            val rlCoin = find(2131428309) as RelativeLayout? ?: return@lookup 2131428309
            val shimmerWatchAds = find(2131428411) as ShimmerFrameLayout? ?: return@lookup 2131428411
            find(2131428628) as RGBTextView? ?: return@lookup 2131428628
            val tvDownload = find(2131428641) as RGBTextView? ?: return@lookup 2131428641
            val tvMarqueeStart = find(2131428664) as RGBTextView? ?: return@lookup 2131428664
            val tvMarqueeEnd = find(2131428666) as RGBTextView? ?: return@lookup 2131428666
            find(2131428667) as RGBTextView? ?: return@lookup 2131428667
            find(2131428674) as RGBTextView? ?: return@lookup 2131428674
            val tvThemeName = find(2131428678) as RGBTextView? ?: return@lookup 2131428678
            val tvWatchAds = find(2131428685) as RGBTextView? ?: return@lookup 2131428685
            val bottomView = find(2131428720) ?: return@lookup 2131428720
            // Arguments are positional, so their order must match the LayoutDetailBinding
            // constructor.
            binding = LayoutDetailBinding(
                root, layoutBottomSheet, imgBack, imgTheme,
                tvCoin, ivPremium, layoutColor, layoutColorToolbar, layoutDetail, linearDownload,
                linearPay, linearPurchase, linearWatchAds, loadingIndicator, nativeAd,
                progressBarAds, rvKeyboards, rvTags, rlCoin,
                shimmerWatchAds, tvDownload, tvMarqueeStart, tvMarqueeEnd, tvThemeName,
                tvWatchAds, bottomView
            )
            // A return from inside the inline run block leaves createContentView at once, so the
            // throw below is reached only when some lookup failed.
            return root
        }
        // Turns the missing id into its resource name so the error names the view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Watches three billing streams as LiveData tied to this activity, so updates stop when the
     * activity is destroyed; the client must be a BillingManager or the casts throw
     * ClassCastException.
     */
    override fun setupObservers() {
        (getViewModel().billing.client as BillingManager).productDetailsState.asLiveData()
            .observe(this, ObserverAdapter(4, DetailAction(this, 0)))

        (getViewModel().billing.client as BillingManager).purchaseState.asLiveData()
            .observe(this, ObserverAdapter(4, DetailAction(this, 1)))

        (getViewModel().billing.client as BillingManager).billingEvent.asLiveData()
            .observe(this, ObserverAdapter(4, PurchaseObserver(this)))
    }

    /**
     * Hides both color overlays, then paints them in the dark or light activity background color;
     * initConsent calls it.
     */
    fun applyBackgroundColors() {
        binding.layoutColor.apply {

            ViewUtils.setVisible(this, false)
        }
        binding.layoutColorToolbar.apply {

            ViewUtils.setVisible(this , false)
        }
        if (isDarkMode) {
            val bg = ContextCompat.getColor(this, R.color.bgActivityDark)
            binding.layoutColor.setBackgroundColor(bg)
            binding.layoutColorToolbar.setBackgroundColor(ContextCompat.getColor(this , R.color.bgActivityDark))


        } else {
            val bg = ContextCompat.getColor(this, R.color.bgActivityLight)
            binding.layoutColor.setBackgroundColor(bg)
            binding.layoutColorToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.bgActivityLight))

        }
    }

    /**
     * Wires the click handlers and, for a signed-in user only, listens for changes to that user's
     * record.
     */
    override fun setupListeners() {
        FirebaseAuth.getInstance().currentUser?.let {

            // With no signed-in user, accUser is never filled through this listener and the coin
            // balance stays 0.
            Analytics.userReference(it).addValueEventListener(userDataListener)
        }

        ViewUtils.setOnSafeClick(binding.imgBack, DetailAction(this, 5))
        // Null when the intent carried no extras, so in that case the grid items get no click
        // listener.
        keyboardAdapter?.apply {
            listener = this@KeyboardDetailActivity

        }
        ViewUtils.setOnSafeClick(binding.rlCoin, DetailAction(this, 6))
        ViewUtils.setOnSafeClick(binding.linearDownload, DetailAction(this, 7))
        ViewUtils.setOnSafeClick(binding.linearWatchAds, DetailAction(this, 8))
        ViewUtils.setOnSafeClick(binding.linearPay, DetailAction(this, 10))
        ViewUtils.setOnSafeClick(binding.linearPurchase, DetailAction(this, 11))
        ViewUtils.setOnSafeClick(binding.ivPremium, DetailAction(this, 12))
        ViewUtils.setOnSafeClick(binding.layoutColor, DetailAction(this, 13))
        ViewUtils.setOnSafeClick(binding.layoutColorToolbar, DetailAction(this, 14))
        ViewUtils.setOnSafeClick(binding.layoutDetail.imgClose, DetailAction(this, 2))
        ViewUtils.setOnSafeClick(binding.layoutDetail.viewEnable, DetailAction(this, 3))
        ViewUtils.setOnSafeClick(binding.layoutDetail.viewSwitch, DetailAction(this, 4))

    }

    /**
     * Reacts to setting keys by name; "key_is_supported_subs" and unknown keys change nothing.
     */
    override fun onSettingChanged(key: String) {
        when (key) {
            "key_is_supported_subs" -> { }
            "key_data_user_change" -> {
                // Coin text is rebuilt from accUser, so it shows 0 when there is no user data.
                binding.tvCoin.text = this.getCoinBalance().toString()
            }
            "key_data_user_buy_theme_id_change" -> {
                // The purchase list only affects locking for premium themes, so free themes are
                // not redrawn.
                if (this.keyboard != null && this.keyboardPremium) {
                    updateButtonState()
                }
            }
            "key_current_theme_iid" -> {
                val current = this.keyboard
                if (current != null) {
                    // Re-checks the applied or downloaded state of the theme shown here.
                    themePresenter?.checkThemeState(this, current.id)
                }
            }
        }
    }

    /**
     * Back first collapses an open sheet; otherwise, with ads on, it shows an ad with the back
     * action pending. Example: after the ad, handleAdsAction sets adsEnabled to false and
     * dispatches back again, so the second pass reaches super.handleBackPress.
     */
    override fun handleBackPress(): Boolean {
        if (collapseBottomSheet()) return false
        return if (adsEnabled) {
            showAdsFor("action_ads_back_premium_theme")
            false
        } else {
            super.handleBackPress()
        }
    }

    /**
     * Throws ClassCastException if the included layout's view is not a NativeAdsView.
     */
    override val nativeAdView: NativeAdsView get() =
        binding.layoutDetail.nativeViewAd as NativeAdsView

    /**
     * Redraws the permission steps in the included layout.
     */
    override fun refreshPermissionStatus() = showFirst(binding.layoutDetail)

    /**
     * Creates the presenter before any theme is bound, then joins the registry listener list once.
     */
    override fun initAds() {
        themePresenter = SuggestionAdapter(12).also { it.view = this }

        val listeners = ThemeRegistry.getInstance().listeners
        // The contains check keeps the screen from being added twice if initAds runs again.
        if (!listeners.contains(this)) {
            listeners.add(this)
        }
    }

    /**
     * Leaves the registry listener list and clears the presenter.
     */
    override fun releaseAds() {
        with(ThemeRegistry.getInstance()) {
            if (listeners.contains(this@KeyboardDetailActivity)) {

                listeners.remove(this@KeyboardDetailActivity)

            }
        }
        themePresenter?.clear()
    }

    /**
     * Called with the user's premium state: it redraws the buttons for premium users, hides the
     * premium icon, preloads an interstitial when shouldShowInterAd allows, and loads the native
     * ad or hides its view.
     */
    override fun setAppOpenBlocked(premium: Boolean) {
        isPremium = premium
        // Only premium users are redrawn here, since for them isThemeLocked always returns false.
        if (premium) updateButtonState()
        ViewUtils.setVisible(binding.ivPremium, !isPremium)
        if (shouldShowInterAd()) {
            val holder = AdManager2.getInstance().interstitial
            if (!holder.isLoaded()) {
                holder.load(this, getString(R.string.facebook_detail_ads_id), screenName(), null)
            }
            fullScreenAd = holder
        }
        // A missing remote config counts as permission to show the native ad.
        val remoteConfig = App.get().remoteConfig
        if (remoteConfig == null || remoteConfig.getBoolean("key_is_show_native_detail_keyboard")) {
            if (!isPremium) {
                AdManager2.getInstance().loadNative(
                    this,
                    getString(R.string.facebook_native_detail_keyboard_ids),
                    screenName(),
                    R.layout.native_ad_layout_detail,
                    ActivityClickAction(this, 0)
                )
                // The return skips the line that hides nativeAd, so that view is hidden only when
                // the native ad is not loaded.
                return
            }
        }
        binding.nativeAd.visibility = View.GONE
    }

    /**
     * A premium theme in the grid opens directly, with ads on in the new screen; a free theme
     * first goes through showAdsFor, whose pending action opens it with showAds true.
     */
    override fun onItemClicked(keyboard: OnlineKeyboard, place: String) {
        pendingKeyboard = keyboard
        lastPlace = place
        if (keyboard.isPremium) openDetail(false)
        else showAdsFor("action_ads_detail_themes")
    }

    /**
     * Maps the rewarded-ad load state onto the watch-ads button; states not listed change nothing.
     */
    override fun onLoadStateChanged(callback: LoadState) {

        when (callback) {
            // While the ad loads, the button is disabled and shows the loading text.
            LoadState.START_LOAD , LoadState.LOADING -> setAdsLoading(false)
            LoadState.LOADED ->  setAdsLoading(true)
            // On failure the button stays disabled, shows the not-available text and hides both
            // loading effects.
            LoadState.LOAD_FAIL -> try {
                with(binding) {
                    linearWatchAds.isEnabled = false
                    tvWatchAds.alpha = 0.5f
                    tvWatchAds.text = getString(R.string.str_adss_not_available)
                    ViewUtils.setVisible(progressBarAds, false)
                    ViewUtils.setVisible(shimmerWatchAds, false)
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
            else -> {
            }
        }
    }

    override fun onAdClosed() {

    }

    /**
     * Opens a new detail screen for pendingKeyboard and logs where it was tapped; returns at once
     * when nothing is pending.
     */
    fun openDetail(showAds: Boolean) {
        val kb = pendingKeyboard ?: return
        Intent(this, KeyboardDetailActivity::class.java).apply {
            val extras = Bundle()
            extras.putBoolean("key_show_ads_detail_keyboard", showAds)
            extras.putSerializable("key_id_keyboard_online", kb)
            putExtras(extras)
            startActivity(this)
        }

        val bundle = Bundle()

        // Example: "category_neon" splits into "" and "neon", so category_theme is logged as
        // "neon".
        if (lastPlace.startsWith("category_")) {
            try {
                val category = lastPlace.split("category_")[1]
                bundle.putString("category_theme", category)
                logEvent("action_click_theme_category", bundle)

            } catch (e: Exception) {
                e.printStackTrace()
            }


        } else if (lastPlace.contains("_similar")) {
            bundle.putString("place", lastPlace)
            logEvent("click_similar_theme", bundle)


        } else {
            // Any other place becomes part of the event name, for example
            // "action_click_theme_home".
            BaseActivity.logScreenEvent(this, "action_click_theme_$lastPlace")


        }
    }

    /**
     * Shows only the download button with a running loading indicator and blocks it through
     * buttonEnabled.
     */
    fun showDownloadingState() {
        with(binding) {
            linearDownload.visibility = View.VISIBLE
            linearPay.visibility = View.GONE
            linearPurchase.visibility = View.GONE
            linearWatchAds.visibility = View.GONE
            shimmerWatchAds.visibility = View.GONE
            val indicator = loadingIndicator
            // Resets the indicator's fields by hand, drops a pending hide, and posts the show only
            // if none is posted yet, so repeated calls do not post it twice.
            indicator.startTime = -1L
            indicator.dismissed = false
            indicator.removeCallbacks(indicator.delayedHide)
            if (!indicator.postedShow) {
                indicator.postDelayed(indicator.delayedShow, 0L)
                indicator.postedShow = true
            }
            tvDownload.text = getString(R.string.download_theme)
            linearDownload.setBackgroundResource(R.drawable.bg_item_action_downloading_layout)
            buttonEnabled = false
        }
    }

    /**
     * Shows the download button as an enabled apply button and hides the loading indicator.
     */
    fun showApplyState() {
        with(binding) {
            linearDownload.visibility = View.VISIBLE
            linearPay.visibility = View.GONE
            linearPurchase.visibility = View.GONE
            linearWatchAds.visibility = View.GONE
            shimmerWatchAds.visibility = View.GONE
            tvDownload.text = getString(R.string.str_apply_theme)
            loadingIndicator.hide()
            linearDownload.setBackgroundResource(R.drawable.bg_item_action_layout)
            buttonEnabled = true
        }
    }

    /**
     * After the keyboard is chosen, opens ShowKeyboardActivity once if that was requested and
     * isAdAllowed agrees, then posts ShowBottomSheetRunnable on the main thread after 200 ms.
     */
    override fun onKeyboardSelected() {
        super.onKeyboardSelected()
        if (showKeyboardPending) {
            showKeyboardPending = false
            if (isAdAllowed()) {
                startActivity(Intent(this, ShowKeyboardActivity::class.java))
            }
        }
        Handler(Looper.getMainLooper()).postDelayed(ShowBottomSheetRunnable(this, 26), 200L)
    }

    fun adsAction() {
        BaseActivity.logScreenEvent(this, "click_download_theme")
        // Keyboard, style and presenter are needed first: while one is missing (the style not
        // loaded yet, or its request failed) the tap is only logged.
        val keyboard = this.keyboard ?: return
        val theme = this.styleDetail ?: return
        val presenter = this.themePresenter ?: return
        // Status and buttons switch to downloading before the request starts, so a later
        // updateButtonState keeps showing progress.
        downloadStatus = DownloadStatus.DOWNLOADING
        showDownloadingState()

        val asset = downloadInfo
        val downloader = ThemeConstants.INSTANCE
        val callback = OnClickAction(9, presenter, keyboard)
        try {
            // The local name is the storage key after its first "/", so "themes/neon.zip" becomes
            // "neon.zip"; a key with no "/" gives indexOf -1, so the whole key is kept.
            val key = theme.fileKey
            val fileName = key.substring(key.indexOf("/") + 1)
            val file = File(filesDir, "theme_keyboard")
            // The theme_keyboard folder under filesDir is created on first use.
            if (!file.exists()) file.mkdirs()
            val fileLocal = File(file.absolutePath, fileName)
            // The Amplify storage result is mapped through three steps in order
            // (DownloadFileMapper, FileDeleter, then ThemeLoader) on a computation thread, and the
            // outcome is delivered on the main thread.
            val operation = RxAmplify.Storage.downloadFile(key, fileLocal)
            val result = operation.observeResult()
            val mapped = result.map(DownloadFileMapper(file, 1))
            val cleaned = mapped.map(FileDeleter.INSTANCE)
            val loaded = cleaned.map(ThemeLoader(downloader, this, keyboard, theme, asset, file))
            val scheduled = loaded.subscribeOn(Schedulers.computation())
            // Following RxJava's subscribe order, the first consumer gets the result and the
            // second gets any error from the chain.
            scheduled.observeOn(AndroidSchedulers.mainThread()).subscribe(
                DownloadResultConsumer(callback, 0), DownloadResultConsumer(callback, 1)
            )
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Collapses the sheet if it is expanded and logs the hide with the screen name.
     */
    fun collapseBottomSheet(): Boolean {
        val sheet = bottomSheetBehavior ?: return false
        // Returning true tells handleBackPress that back was consumed.
        return if (sheet.state == BottomSheetBehavior.STATE_EXPANDED) {
            sheet.state = BottomSheetBehavior.STATE_COLLAPSED
            bundleOf("place" to screenName()).also { logEvent("hide_dialog_permission", it) }
            true
        } else false
    }

    /**
     * Binds the theme to the views and starts three requests for its info, its style and themes
     * sharing its tags, each delivered to the presenter on the main thread.
     */
    fun bindKeyboard(onlineKeyboard: OnlineKeyboard) {
        keyboardPremium = onlineKeyboard.isPremium
        // The hint under the buttons ("Premium theme") is shown for a premium theme only.
        ViewUtils.setVisible(binding.root.findViewById(R.id.tv_cancel), keyboardPremium)
        // The registry is loaded only for a premium theme that a non-premium user is viewing.
        if (keyboardPremium && !isPremium) {
            ThemeRegistry.getInstance().load(this, screenName())
        }

        val themeId = onlineKeyboard.id

        // Each request is skipped when there is no presenter or no API service.
        themePresenter?.let { presenter ->
            val service = App.get().apiClient?.service
            if (service != null) {
                val params = HashMap<String, Any>()
                params["id"] = themeId
                service.getThemeInfo(params)?.let {
                    it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiResultObserver(presenter, 1))
                }
            }
        }
        themePresenter?.let { presenter ->
            val service = App.get().apiClient?.service
            if (service != null) {
                val params = HashMap<String, Any>()
                params["id"] = themeId
                service.getThemeStyle(params)?.let {
                    it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiResultObserver(presenter, 2))
                }
            }
        }

        themePresenter?.checkThemeState(this, themeId)

        binding.tvThemeName.text = onlineKeyboard.name

        val app = App.context()
        // Glide is given the application context, so the request is tied to the app lifecycle
        // rather than this activity.
        com.bumptech.glide.Glide.with(app)
            .load(onlineKeyboard.imageUrl)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.imgTheme)

        // Tags come as one comma-separated string: "neon,led" becomes the chips "neon" and "led".
        val tagText = onlineKeyboard.tags
        tagAdapter = ThemeAdapter(this).also { adapter ->
            with(binding.rvTags) {
                layoutManager = FlexboxLayoutManager(this@KeyboardDetailActivity)
                this.adapter = adapter
            }

            val list = ArrayList<String>().apply { addAll(tagText.split(",")) }
            adapter.submitTags(list)
        }

        themePresenter?.let { presenter ->
            val tags = onlineKeyboard.tags.replace(",", "|")
            val service = App.get().apiClient?.service
            if (service != null) {
                val params = HashMap<String, Any>()
                params["tag"] = tags
                service.getThemesByTag(params)?.let {
                    it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ApiResultObserver(presenter, 0))
                }
            }
        }
    }

    /**
     * Picks the button set for the current state, in this order: downloading, in use, apply,
     * locked, and otherwise confirm; does nothing until a keyboard is bound.
     */
    fun updateButtonState() {
        val e1 = keyboard ?: return

        when {
            downloadStatus == DownloadStatus.DOWNLOADING -> showDownloadingState()

            downloadStatus == DownloadStatus.USING -> with(binding) {
                linearDownload.visibility = View.VISIBLE
                linearPay.visibility = View.GONE
                linearPurchase.visibility = View.GONE
                linearWatchAds.visibility = View.GONE
                shimmerWatchAds.visibility = View.GONE
                tvDownload.text  = getString(R.string.text_using)
                loadingIndicator.hide()
                linearDownload.setBackgroundResource(R.drawable.bg_item_action_downloading_layout)
                buttonEnabled  = true
            }

            downloadStatus == DownloadStatus.APPLY ->
                showApplyState()

            // A locked theme shows watch-ads, plus pay or purchase depending on coins.
            isThemeLocked(e1.id) -> {
                with(binding) {
                    linearWatchAds.visibility = View.VISIBLE
                    val coin    = getCoinBalance()
                    // With 50 coins or more the pay button shows; with 40, purchase shows instead.
                    val enough  = coin >= 50
                    linearPurchase.visibility = if (enough)  View.GONE    else View.VISIBLE
                    linearPay.visibility = if (enough)  View.VISIBLE else View.GONE
                    shimmerWatchAds.visibility = View.VISIBLE
                    linearDownload.visibility = View.GONE
                    tvDownload.text          = getString(R.string.watch_ads_to_unlock)
                    loadingIndicator.hide()
                    linearDownload.setBackgroundResource(R.drawable.bg_item_action_layout)
                    buttonEnabled   = true
                }
            }

            else -> {
                with(binding) {
                    linearDownload.visibility = View.VISIBLE
                    linearPay.visibility = View.GONE
                    linearPurchase.visibility = View.GONE
                    linearWatchAds.visibility = View.GONE
                    shimmerWatchAds.visibility = View.GONE
                    tvDownload.text  = getString(R.string.confirm)
                    loadingIndicator.hide()
                    linearDownload.setBackgroundResource(R.drawable.bg_item_action_layout)
                    buttonEnabled   = true
                }
            }
        }
    }

    /**
     * Interstitials need the remote flag (or no remote config), a non-premium user, and ads
     * enabled on this screen.
     */
    fun shouldShowInterAd(): Boolean {
        val remoteConfig = App.get().remoteConfig
        return (remoteConfig == null || remoteConfig.getBoolean("key_is_show_inter_detail_keyboard")) &&
                !isPremium &&
                adsEnabled
    }

    /**
     * Checks a semicolon-separated list of unlocked ids, taken from accUser when it is known and
     * from preferences otherwise.
     */
    fun isThemeLocked(themeId: Int): Boolean {
        if (!keyboardPremium || isPremium) return false
        val purchasedIds = accUser?.buyThemeId
            ?: getShared().getString("key_theme_id_rewarded", "")
        // Entries are compared whole: with "3;17", id 17 is unlocked and id 1 is locked; an empty
        // list locks every premium theme.
        return purchasedIds.isEmpty() || themeId.toString() !in purchasedIds.split(";")
    }

    /**
     * Opens a SearchFragment for the tapped tag and logs the click.
     */
    override fun onSearchTag(tag: String, isSubscription: Boolean) {
        SearchFragment().also { fragment ->
            bundleOf("key_tag_keyboard" to tag).also { fragment.arguments = it }
            showFragment(fragment, "tag_fragment_search")
        }
        BaseActivity.logScreenEvent(this, "click_list_tags")
    }

    /**
     * Builds the login dialog with its click and dismiss handlers; any inflation error is printed
     * and no dialog is shown.
     */
    fun showLoginDialog() {
        try {
            // Load the dialog's layout
            val dialogBinding = LayoutLoginBinding.inflate(layoutInflater)
            val builder = AlertDialog.Builder(this)
            builder.setView(dialogBinding.rootLayout as LinearLayout)
            val dialog = builder.create()
            ViewUtils.setOnSafeClick(dialogBinding.viewLogin as LinearLayout, OnClickAction(8, this, dialog))
            dialog.setOnDismissListener(DismissListener(this, 2))
            // A transparent window background leaves only the layout's own background visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * Redraws the permission steps, shows the permission ad, and expands the sheet only if it is
     * collapsed, logging the show.
     */
    fun resumePermissionFlow() {
        showFirst(binding.layoutDetail)
        showPermissionAd(screenName())
        val sheet = bottomSheetBehavior ?: return
        if (sheet.state == BottomSheetBehavior.STATE_COLLAPSED) {
            sheet.state = BottomSheetBehavior.STATE_EXPANDED
            bundleOf("place" to screenName()).also { logEvent("show_dialog_permission", it) }
        }
    }

    /**
     * Appends the current theme id to the unlocked list: for a signed-in user in accUser and the
     * user's "buyThemeId" value, and in every case in preferences.
     */
    fun recordRewardedTheme() {
        val themeId   = keyboard?.id ?: -1
        if (FirebaseAuth.getInstance().currentUser != null) {
            val newBuyThemeId = accUser?.buyThemeId.let { existing ->
                if (!existing.isNullOrEmpty()) "$existing;$themeId" else themeId.toString()
            }
            accUser?.buyThemeId = newBuyThemeId
            FirebaseAuth.getInstance().currentUser?.let {
                Analytics.userReference(it)
                    .child("buyThemeId")
                    .setValue(newBuyThemeId)
                    .addOnCompleteListener(BuyThemeCompleteListener(this, 1))
            }
        }
        val rewarded = getShared().getString("key_theme_id_rewarded", "")
        getShared().putString("key_theme_id_rewarded",
            if (rewarded.isEmpty()) themeId.toString() else "$rewarded;$themeId")
    }

    /**
     * Zero when the user data or its coin value is missing.
     */
    fun getCoinBalance(): Int = accUser?.let { it.coin ?: 0 } ?: 0


    /**
     * Adds amount to the current balance, writes the total to the user's "coin" value and to
     * preferences, and reports the write result through callback.
     */
    fun addCoins(
        user: FirebaseUser,
        amount: Int,
        callback: (Boolean) -> Unit,
    ) {
        when {
            accUser != null -> {
                // Example: a balance of 30 plus 20 writes 50.
                val coin = getCoinBalance() + amount
                Analytics.userReference(user)
                    .child("coin")
                    .setValue(coin)
                    .addOnCompleteListener(OnCompleteAction(1, callback, this))
                getShared().putInt(coin, "key_coin_save_rewarded" + (accUser?.uid ?: ""))
            }
            else -> {
                // Without user data, no coins are written and callback gets false at once.
                callback(false)
                AdAnalytics.showMessage(getString(2132084841))
            }
        }
    }

    /**
     * Entry point for status updates: stores the theme and status, then redraws the buttons.
     */
    fun setStatus(isStatus: DownloadStatus, theme: KeyboardTheme?) {
        currentTheme = theme
        downloadStatus = isStatus
        updateButtonState()
    }

    /**
     * Runs the action stored by showAdsFor and always resets it to "action_ads_none" afterward.
     */
    fun handleAdsAction() {
        when (pendingAdsAction) {
            "action_ads_back_premium_theme" -> {
                // adsEnabled goes off, so the second back does not show the ad again
                adsEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
            "action_ads_detail_themes" -> openDetail(true)
        }
        pendingAdsAction = "action_ads_none"
    }

    /**
     * Stores the action, then shows the interstitial if it is loaded and both shouldShowInterAd
     * and canShowInterstitial allow it; otherwise it preloads the next ad when allowed and runs
     * the action at once.
     */
    fun showAdsFor(action: String) {
        pendingAdsAction = action


        val adShown = fullScreenAd?.takeIf { it.isLoaded() && shouldShowInterAd() }?.let {
            if (App.get().canShowInterstitial()) {
                AdManager2.getInstance()
                    .showInterstitial(this, fullScreenAd, screenName(), ActivityClickAction(this, 1))
                true
            } else false
        } ?: false

        if (!adShown) {
            if (shouldShowInterAd() && shouldShowInterAd()) {
                val holder = AdManager2.getInstance().interstitial
                if (!holder.isLoaded()) {
                    holder.load(this, getString(R.string.facebook_detail_ads_id), screenName(), null)
                }
                fullScreenAd = holder
            }
            handleAdsAction()
        }

        val app = App.get()
        // The app-wide interstitial flag is cleared on every call.
        if (app.interstitialFlag) {
            app.interstitialFlag = false
        }
    }

    /**
     * Both loading effects stay visible in both states; only the enabled state, text and alpha
     * change, and the Lottie animation restarts from 0 once ready.
     */
    fun setAdsLoading(ready: Boolean) = with(binding) {

        ViewUtils.setVisible(shimmerWatchAds, true)
        ViewUtils.setVisible(progressBarAds, true)

        linearWatchAds.isEnabled = ready
        if (ready) {
            tvWatchAds.alpha           = 1f
            tvWatchAds.text            = getString(R.string.watch_ads)
            progressBarAds.apply {
                playAnimation()
                progress   = 0f
            }
        } else {
            tvWatchAds.alpha      = 0.5f
            tvWatchAds.text       = getString(R.string.loading_ad)
        }
    }


    /** The bought theme ids as UserDataListener last saw them. */
    @JvmField
    var buyThemeId: String? = null

    /** The screen's billing model; its billing.client is the BillingManager. */
    fun getViewModel(): BillingModel = getBillingModel()

    /**
     * Name of this screen, used by ad loads and analytics.
     */
    fun screenName(): String = getScreenName()

    /**
     * Consent setup here only applies the background colors.
     */
    override fun initConsent() {
        applyBackgroundColors()
    }

    fun messageHelper() = getOther()

    /** Shows the set-up steps of the permission sheet in their current state. */
    fun showFirst(layout: DetailPermissionBinding) = updatePermissionState(layout)

    /** Applies a theme that is in tbl_theme and shows it, or the set-up sheet (see SuggestionAdapter kind 12). */
    fun applyTheme(theme: KeyboardTheme) {
        themePresenter?.applyTheme(this, theme)
    }

    companion object {
        const val ZERO = 0

        /**
         * Chooses the artwork and coin amount by the product's position in the BillingManager
         * product list: 0 gives 50 coins, 1 gives 100, 2 gives 200; any other position, including
         * -1 when the id is absent, gives 0 coins.
         */
        @JvmStatic
        fun createProductItem(
            activity: KeyboardDetailActivity,
            details: ProductDetails
        ): CoinProduct {
            val indexPrice = (activity.getViewModel().billing.client as BillingManager)
                .productIds.indexOf(details.productId)
            return when (indexPrice) {
                0 -> CoinProduct(2131231260, details, 50)
                else -> when (indexPrice) {
                    1 -> CoinProduct(2131231261, details, 100)
                    2 -> CoinProduct(2131231262, details, 200)
                    else -> CoinProduct(0, details, 0)
                }
            }
        }

        /**
         * Shows a message if subscriptions are not marked supported or the user is already
         * premium; otherwise opens PremiumActivity.
         */
        @JvmStatic
        fun isButtonEnabled(activity: KeyboardDetailActivity) {
            if (!activity.getShared().getBoolean("key_is_supported_subs", false)) {
                activity.messageHelper().show(activity.getString(R.string.not_support))
            } else if (activity.isPremium) {
                activity.messageHelper().show("You are already a Premium Member!")
            } else {
                activity.startActivity(
                    Intent(activity, PremiumActivity::class.java)
                )
            }
        }
    }


}
