/*
 * Wraps one app-wide SharedPreferences file with typed getters and setters, and manages change
 * listeners for it. Writes go through apply(), so memory is updated at once and the disk write
 * happens in the background. Each listener is wrapped and kept in a map, so the same object is
 * registered at most once and can later be unregistered through that object. registerWhileAttached
 * ties that pair of calls to a view's attach and detach. The companion keeps one instance per
 * application context.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.view.View

/** The app's default preferences ("<package>_preferences"), shared by every screen and the keyboard. */
class PreferenceEditor private constructor(private val context: Context) {
    /**
     * MODE_PRIVATE limits the file to this app, and the name matches the one PreferenceManager
     * uses for default preferences.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    // SharedPreferences holds its listeners weakly, so the wrappers are kept here.
    private val listeners = HashMap<KeyChangeListener, SharedPreferences.OnSharedPreferenceChangeListener>()

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /**
     * getString returns a platform type that may be null; the elvis operator makes sure callers
     * get a non-null String.
     */
    fun getString(key: String, defValue: String): String = preferences.getString(key, defValue) ?: defValue

    /**
     * Per SharedPreferences.Editor, a null value removes the key, so a later getString gives back
     * its default.
     */
    fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    /** The iid of the key style chosen in the theme editor (key_update_preview_style_iid), 0 when none. */
    val styleIid: Int
        get() = getInt("key_update_preview_style_iid", 0)

    /** The value comes first, as the callers pass it. */
    fun putInt(value: Int, key: String) = preferences.edit().putInt(key, value).apply()

    @Synchronized
    fun registerListener(listener: KeyChangeListener) {
        // Without this check a second wrapper would be registered and the first would lose its map
        // entry, so it could never be unregistered and each change would arrive twice.
        if (listeners.containsKey(listener)) return
        // A null key means the preferences were cleared; that is no key change.
        val wrapper = SharedPreferences.OnSharedPreferenceChangeListener { sp, key ->
            if (key != null) listener.onKeyChangeListener(sp, key)
        }
        // The map keeps the exact wrapper instance, so unregisterListener can hand the same object
        // back to SharedPreferences.
        listeners[listener] = wrapper
        preferences.registerOnSharedPreferenceChangeListener(wrapper)
    }

    @Synchronized
    fun unregisterListener(listener: KeyChangeListener) {
        // For a listener that was never registered, remove gives null, so nothing is unregistered
        // and no error is raised.
        listeners.remove(listener)?.let(preferences::unregisterOnSharedPreferenceChangeListener)
    }

    /** Keeps a view's listener only while the view is attached, so a view that is gone is not held. */
    fun registerWhileAttached(view: View, listener: KeyChangeListener) {
        // Registration follows attach and detach, so a view that is attached again gets its
        // listener back. If the view is already attached when this is called, registration waits
        // for the next attach.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = registerListener(listener)

            override fun onViewDetachedFromWindow(v: View) = unregisterListener(listener)
        })
    }

    companion object {
        /**
         * Delegates straight to getInstance.
         */
        fun get(context: Context): PreferenceEditor = getInstance(context)
        /** What the search screen gets the preferences from: `factory.get(context)`. */
        val factory: Companion get() = this
        /** Hands out the instance for a context (SoundModel reads prefs through it). */
        @JvmField
        val loader = app.storage.PrefsLoader()

        /**
         * Written only inside the synchronized getInstance.
         */
        @Volatile
        private var instance: PreferenceEditor? = null

        // One per Application (a test run makes a new Application for each test).
        @Synchronized
        fun getInstance(context: Context): PreferenceEditor {
            // Falls back to the given context when applicationContext is null.
            val appContext = context.applicationContext ?: context
            // The cached instance is reused only when it was built for this same application
            // context; any other context replaces it, so at most one instance is cached. Example:
            // a first call from app A creates E1, a later call from an activity of A returns E1,
            // and a call under a new app B creates E2 and drops E1.
            return instance?.takeIf { it.context === appContext }
                ?: PreferenceEditor(appContext).also { instance = it }
        }
    }
}
