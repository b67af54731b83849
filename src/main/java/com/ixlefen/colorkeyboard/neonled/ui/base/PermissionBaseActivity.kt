/*
 * Base activity for the screens that walk the user through enabling this app's keyboard and then
 * selecting it, with an intro dialog and a native ad alongside. onCreate creates the dialog
 * holder, the InputMethodManager and the ImeCheckHandler. onResume, a regained window focus and an
 * INPUT_METHOD_CHANGED broadcast each call refreshPermissionStatus, which goes to the subclass's
 * setupPermissionView. updatePermissionState sets the two step buttons from the keyboard's enabled
 * and selected state. The rest of the class passes BaseActivity's template hooks on to the names
 * MainActivity overrides.
 */
package com.ixlefen.colorkeyboard.neonled.ui.base

import ads.AdManager2
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import app.ads.AdCallbackAdapter
import app.ads.NativeAdHolder
import app.bindings.BannerAdBinding
import tasks.ClearRunnable
import com.ads.control.ads.nativeAds.NativeAdsView
import com.ixlefen.colorkeyboard.neonled.App
import com.ixlefen.colorkeyboard.neonled.R
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity
import compat.ReceiverCompat
import app.databinding.LayoutDetailBinding
import dialog.DialogClickListener
import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils
import dialog.DialogHolder
import permission.ImeCheckHandler
import permission.PermissionRunnable
import app.analytics.Analytics

abstract class PermissionBaseActivity : BaseActivity() {
    /**
     * Read and cleared only in updatePermissionState, nothing here sets it; when set as step two
     * appears, the input-method receiver is registered once.
     */
    @JvmField
    var waitingForPermission: Boolean = false

    /**
     * Consumed on the next window-focus gain: cleared, the helper's pending messages removed, and
     * the steps refreshed.
     */
    @JvmField
    var pendingFocusCheck: Boolean = false

    @JvmField
    var inputMethodManager: InputMethodManager? = null

    /**
     * Built in onCreate; its message 0 is removed both when watching starts and when focus
     * returns.
     */
    @JvmField
    var imeHelper: ImeCheckHandler? = null

    /**
     * Assigned in onCreate, so calling showIntroDialog before then throws.
     */
    lateinit var mIntroDialog: DialogHolder

    /**
     * When true, showIntroDialog runs PermissionRunnable(this, 1) at once instead of building the
     * dialog.
     */
    @JvmField
    var legacyPermissionFlow: Boolean = false

    /**
     * showPermissionAd requests nothing new while this holds a loaded native ad; nothing here
     * assigns it.
     */
    @JvmField
    var adRequest: NativeAdHolder? = null

    @JvmField
    val inputMethodReceiver: InputMethodChangeReceiver =
        InputMethodChangeReceiver()

    /**
     * Empty until showPermissionAd runs; while empty, MainActivity's events log screenName as
     * their place.
     */
    @JvmField
    var placeTag: String = ""


    abstract val nativeAdView: NativeAdsView

    open fun onPermissionGranted() {
        Analytics.saveFlag(this, "key_success_permission")
    }

    open fun onKeyboardSelected() {
        logPermissionEvent("action_select_keyboard_success")
    }


    open fun refreshPermissionStatus() {
        setupPermissionView()
    }

    /**
     * Three states: keyboard not enabled makes step one active and step two grey; enabled but not
     * selected does the opposite; enabled and selected calls onKeyboardSelected and leaves the
     * buttons as they were.
     */
    fun updatePermissionState(binding: LayoutDetailBinding) {
        val enabled: Boolean = Analytics.isImeEnabled(this)
        val stepTwoText = binding.stepTwoText
        val stepOneText = binding.stepOneText
        val txtFlash1 = binding.txtFlash1
        if (!enabled) {
            binding.stepOne.isEnabled = true
            binding.stepTwo.isEnabled = false
            ViewUtils.setVisible(txtFlash1, false)
            ViewUtils.setVisible(txtFlash1, false)
            binding.stepOne.setBackgroundResource(R.drawable.bg_button_action)
            binding.stepTwo.setBackgroundResource(R.drawable.bg_button_disable)
            stepOneText.setTextColor(Color.WHITE)
            stepTwoText.setTextColor(Color.GRAY)
        } else if (!Analytics.isImeSelected(this)) {
            // Clearing the flag before watching means repeated refreshes in this state register
            // the receiver only once per wait.
            if (this.waitingForPermission) {
                this.waitingForPermission = false
                this.watchInputMethodChanges()
            }
            binding.stepOne.isEnabled = false
            binding.stepTwo.isEnabled = true
            ViewUtils.setVisible(txtFlash1, true)
            stepOneText.setTextColor(Color.GRAY)
            stepTwoText.setTextColor(Color.WHITE)
            binding.stepOne.setBackgroundResource(R.drawable.bg_button_disable)
            binding.stepTwo.setBackgroundResource(R.drawable.bg_button_action)
        } else {
            this.onKeyboardSelected()
        }
    }


    fun showIntroDialog() {
        if (this.legacyPermissionFlow) {
            try {
                PermissionRunnable(this, 1).run()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val holder: DialogHolder = this.mIntroDialog
            // Close and positive buttons share this runnable and holder, told apart only by the 0
            // or 1 given to DialogClickListener.
            val onAgree = ClearRunnable(this, 4)
            try {
                val binding = BannerAdBinding.bind(
                    LayoutInflater.from(this).inflate(R.layout.ads_banner_layout, null)
                )
                val builder = AlertDialog.Builder(this)
                builder.setView(binding.root)
                // The dialog goes into the holder before the buttons can be clicked, since their
                // listeners get the holder, not the dialog.
                holder.dialog = builder.create()
                binding.icon.visibility = View.VISIBLE
                binding.title.text = getString(R.string.translated_string)
                binding.message.text = Analytics.styleText(
                    getString(R.string.format, getString(R.string.app_name))
                )
                binding.positiveButton.text = getString(R.string.activating)
                binding.secondaryButton.visibility = View.GONE
                binding.closeButton.setOnClickListener(DialogClickListener(holder, onAgree, 0))
                binding.positiveButton.setOnClickListener(DialogClickListener(holder, onAgree, 1))
                // The clear window background lets the inflated layout's own shape show around the
                // content.
                holder.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                holder.dialog?.window?.attributes?.gravity = Gravity.CENTER

                holder.dialog?.window?.attributes?.windowAnimations = 2132149602

                holder.dialog?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Outside the try, so the event is logged even when building the dialog throws.
            this.logPermissionEvent("show_agree_dialog")
        }
    }

    fun showPermissionAd(place: String) {
        // placeTag is set before any check, so it changes even when the ad ends up hidden.
        this.placeTag = "show_permission_$place"
        val config = App.getInstance().configValues
        // && binds tighter than ||: the ad is hidden when config exists with the flag off, or when
        // app open is blocked; a null config with no block goes on to request the ad.
        if (config != null && !config.isEnabled("key_is_show_native_active_keyboard") || isAppOpenBlocked) {
            this.nativeAdView.visibility = View.GONE
        } else {
            val holder = this.adRequest
            if (holder != null && holder.hasNativeAd()) {
                return
            }
            AdManager2.getInstance().showNativeAd(
                this,
                this.getString(R.string.ads_native_tutorial),
                this.placeTag,
                R.layout.native_tab,
                AdCallbackAdapter(this, 1)
            )
        }
    }

    fun logPermissionEvent(action: String) {
        val args = Bundle()
        args.putString(
            "place",
            if (this is MainActivity) (if (this.placeTag.isEmpty()) this.screenName else this.placeTag) else this.screenName
        )
        logEvent(action, args)
    }

    fun watchInputMethodChanges() {
        // Pending message 0 is dropped before listening starts, so it cannot fire alongside the
        // delayed runnable below.
        this.imeHelper?.removeMessages(0)

        val filter = IntentFilter("android.intent.action.INPUT_METHOD_CHANGED")
        // From Android 13 the receiver is registered through ReceiverCompat; older versions use
        // plain registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverCompat.register(this, this.inputMethodReceiver, filter)
        } else {
            registerReceiver(this.inputMethodReceiver, filter)
        }

        val mainHandler = Handler(Looper.getMainLooper())
        // The same PermissionRunnable(this, 0) that showSelectDialog runs at once, here run on the
        // main thread after 300 ms.
        mainHandler.postDelayed(PermissionRunnable(this, 0), 300L)
        this.logPermissionEvent("action_show_switch_keyboard")
    }

    /**
     * Final so no subclass can skip this setup; the manager is fetched before the helper because
     * the helper takes it non-null, and !! throws if the service is missing.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mIntroDialog = DialogHolder(21)
        this.inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        this.imeHelper = ImeCheckHandler(this, this.inputMethodManager!!)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on each resume picks up changes made in system settings while the activity
        // was in the background.
        refreshPermissionStatus()
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The flag is cleared first, so further focus changes do not refresh again until something
        // sets it.
        if (hasFocus && this.pendingFocusCheck) {
            this.pendingFocusCheck = false
            this.imeHelper?.removeMessages(0)
            this.refreshPermissionStatus()
        }
    }

    inner class InputMethodChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A null action makes the comparison false, so such intents are ignored.
            if (intent?.action.equals("android.intent.action.INPUT_METHOD_CHANGED", false)) {
                // The steps are refreshed before onPermissionGranted saves its flag.
                this@PermissionBaseActivity.refreshPermissionStatus()
                this@PermissionBaseActivity.onPermissionGranted()
            }
        }
    }

    /** Step two of the set-up: opens the system's keyboard picker; the steps refresh on return. */
    fun showSelectDialog() {
        PermissionRunnable(this, 0).run()
    }

    /** The set-up sheet's steps (updatePermissionState), under the name the main screen uses. */
    fun setupPermissionLayout(binding: LayoutDetailBinding) = updatePermissionState(binding)

    /** The sheet's native ad for a place (showPermissionAd), under the name the main screen uses. */
    fun setPermissionPlace(place: String) = showPermissionAd(place)

    // BaseActivity's template steps, each handed on to the name MainActivity overrides; the other
    // screens (DetailLayoutActivity, KeyboardDetailActivity) override the template names themselves.
    override fun setupViews() = initViews()

    /** setupViews under the name MainActivity uses. */
    open fun initViews() {}

    /**
     * Each override below sends a BaseActivity hook to an open method; a subclass that overrides
     * the BaseActivity name directly bypasses that method.
     */
    override fun initAds() = initPresenter()

    /** initAds under the name MainActivity uses. */
    open fun initPresenter() {}

    override fun releaseAds() = releasePresenter()

    /** releaseAds under the name MainActivity uses. */
    open fun releasePresenter() {}

    override fun setupListeners() = initListeners()

    /** setupListeners under the name MainActivity uses. */
    open fun initListeners() {}

    override fun setupObservers() = applyTheme()

    /** setupObservers under the name MainActivity uses. */
    open fun applyTheme() {}

    override fun initConsent() = loadData()

    /** initConsent under the name MainActivity uses. */
    open fun loadData() {}

    /**
     * Without an override, handleBackPressed calls BaseActivity's handleBackPress, so back
     * handling stays as BaseActivity defines it.
     */
    override fun handleBackPress(): Boolean = handleBackPressed()

    /** handleBackPress under the name MainActivity uses (and calls on super). */
    open fun handleBackPressed(): Boolean = super.handleBackPress()

    override fun onSettingChanged(key: String) = onPreferenceChanged(key)

    /** onSettingChanged under the name MainActivity uses. */
    open fun onPreferenceChanged(key: String) = super.onSettingChanged(key)

    /**
     * onPremiumChanged's default passes the value to BaseActivity, whose isAppOpenBlocked
     * showPermissionAd checks before requesting an ad.
     */
    override fun setAppOpenBlocked(blocked: Boolean) = onPremiumChanged(blocked)

    /** setAppOpenBlocked under the name MainActivity uses. */
    open fun onPremiumChanged(premium: Boolean) = super.setAppOpenBlocked(premium)

    override fun handleNotificationIntent(intent: Intent) = handleIntent(intent)

    /** handleNotificationIntent under the name MainActivity uses (and calls on super). */
    open fun handleIntent(intent: Intent) = super.handleNotificationIntent(intent)

    /** refreshPermissionStatus's work under the name MainActivity uses. */
    open fun setupPermissionView() {}

    /** nativeAdView under the name MainActivity uses. */
    open fun getNativeAdsView(): NativeAdsView = nativeAdView
}
