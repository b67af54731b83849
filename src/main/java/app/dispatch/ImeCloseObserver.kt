/*
 * Watches an activity's lifecycle and, only on destroy, uses a shared lazily built ImeCleaner to
 * clear the input method manager's served view once that view has left its window. The lookup and
 * clear run while holding the lock object the cleaner returns, and any null along the way ends the
 * work quietly.
 */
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
        if (event != Lifecycle.Event.ON_DESTROY) {
            return
        }
        val systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val imeCleaner = cleaner.value
        val hostToken = imeCleaner.lock(systemService) ?: return
        val cleared = synchronized(hostToken) {
            // A return inside synchronized leaves onStateChanged at once and releases the monitor;
            // a view still attached is left untouched.
            val servedView = imeCleaner.servedView(systemService) ?: return
            if (servedView.isAttachedToWindow) {
                return
            }
            imeCleaner.clear(systemService)
        }
        if (cleared) {
            systemService.isActive
        }
    }

    companion object {
        val cleaner: Lazy<ImeCleaner> = lazy(ImeCleanerFactory)
    }
}
