package app.dispatch

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * When the activity is destroyed, clears the input method manager's hold on
 * a view that is no longer attached to a window.
 */
class ImeCloseObserver(val activity: Activity) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY triggers cleanup.
        if (event != Lifecycle.Event.ON_DESTROY) {
            return
        }
        val systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val hack = cleaner.value
        // Without the lock object nothing is cleared.
        val hostToken = hack.lock(systemService) ?: return
        val cleared = synchronized(hostToken) {
            val servedView = hack.servedView(systemService) ?: return
            // A served view still attached is left alone.
            if (servedView.isAttachedToWindow) {
                return
            }
            hack.clear(systemService)
        }
        if (cleared) {
            systemService.isActive
        }
    }

    companion object {
        /**
         * Created once, on first use, and shared by every observer.
         */
        val cleaner: Lazy<ImeCleaner> = lazy(ImeCleanerFactory)
    }
}
