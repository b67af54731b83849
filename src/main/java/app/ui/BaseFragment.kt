/*
 * Runs a fixed page lifecycle. onViewCreated reads the premium state, calls the setup hooks in
 * order, registers a preference listener and loads data. onResume reports a premium change that
 * happened while the page was away. onDestroyView unregisters the listener and releases resources.
 * Subclasses override the empty hooks rather than the lifecycle methods.
 */
package app.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity

/**
 * Base of the theme editor's pages: they set up their views (onSetup, initRecyclerView,
 * onInitialized), load their list (loadData), follow preference changes (onKeyChanged) and the
 * premium state of the editor (enabled, onEnabledChanged), and let go in releaseResources.
 * listener is how a page reaches the editor; a page made by another page gets it as callback.
 */
abstract class BaseFragment : androidx.fragment.app.Fragment() {
    /**
     * listener may be set by whoever creates the page. callback is only a fallback that onCreate
     * copies into listener.
     */
    @JvmField
    var listener: Any? = null
    @JvmField
    var callback: Any? = null
    /**
     * Mirrors the activity's appOpenBlocked. It is read in onViewCreated and compared in onResume
     * to detect a change.
     */
    @JvmField
    var enabled: Boolean = false

    abstract val fragmentTag: String

    /**
     * The listener is kept in a field so the same instance can be unregistered. SharedPreferences
     * holds listeners only weakly, so a lambda passed inline could be collected. A null key (sent
     * when preferences are cleared) and calls after the page is detached are ignored.
     */
    private val prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { sp, key ->
        if (key != null && isAdded) onKeyChangeListener(sp, key)
    }

    open fun onKeyChanged(key: String) {}

    /**
     * By default this forwards only the key. Override it when the new value must be read from
     * sharedPreferences.
     */
    open fun onKeyChangeListener(sharedPreferences: SharedPreferences, key: String) {
        onKeyChanged(key)
    }

    /**
     * Overrides should call super, or set enabled themselves. Otherwise enabled stays stale and
     * onResume calls this again on every resume.
     */
    open fun onEnabledChanged(enabled: Boolean) {
        this.enabled = enabled
    }

    fun settings(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

    /**
     * requireActivity throws when the fragment is not attached, and the cast throws unless the
     * host activity is a BaseActivity. The same holds for getBaseActivity.
     */
    fun activityBase(): BaseActivity = requireActivity() as BaseActivity

    /** The activity this page is shown in (null once detached). */
    fun getBaseActivity(): BaseActivity = requireActivity() as BaseActivity

    open fun loadData() {}
    open fun onInitialized() {}
    open fun onSetup() {}
    open fun initRecyclerView() {}
    open fun releaseResources() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A listener set before onCreate wins. callback is used only when none was given.
        if (listener == null) listener = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // enabled is read before the hooks run, so onSetup and the loaders see the current premium
        // state.
        enabled = activityBase().appOpenBlocked
        onSetup()
        initRecyclerView()
        onInitialized()
        // Registration comes after the views are built, so a change can't reach an unbuilt page.
        // It also comes before loadData, so changes made during the load are heard.
        settings().registerOnSharedPreferenceChangeListener(prefsListener)
        loadData()
    }

    override fun onResume() {
        super.onResume()
        val premium = activityBase().appOpenBlocked
        // For example, if enabled was false and appOpenBlocked is now true, onEnabledChanged(true)
        // runs. When the two match, nothing is called.
        if (premium != enabled) onEnabledChanged(premium)
    }

    override fun onDestroyView() {
        // The listener is removed before releaseResources, so no change callback reaches released
        // state. A recreated view registers once again in onViewCreated.
        settings().unregisterOnSharedPreferenceChangeListener(prefsListener)
        releaseResources()
        super.onDestroyView()
    }

    /** Analytics failures are printed and swallowed, as in BaseActivity. */
    fun logEvent(name: String, bundle: Bundle) {
        // Any Exception, including one from requireContext after the page is detached, is printed
        // rather than thrown.
        try {
            app.analytics.Analytics.logEvent(requireContext(), name, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Tells the user a load failed. */
    open fun showError(message: String) {
        // When the page has no context, the message is dropped and no toast is shown.
        context?.let { android.widget.Toast.makeText(it, message, android.widget.Toast.LENGTH_SHORT).show() }
    }

    // ---- the names the shared click listener uses ----
    /** How the page reaches the editor: the same as listener. */
    val themeCallback: Any? get() = listener

    fun getFragmentContext(): android.content.Context = requireContext()

    /** The editor, when listener is one. */
    fun getThemeListener(): com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.callback.OnNewThemeListener? =
        listener as? com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.callback.OnNewThemeListener
}
