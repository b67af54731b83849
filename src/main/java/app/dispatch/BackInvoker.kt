package app.dispatch

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher

/**
 * Stands for ComponentActivity's link of its back dispatcher to the platform's back invoker, which
 * the served activity 1.2.4 lacks: there the activity's onBackPressed already feeds the dispatcher,
 * so there is nothing more to link.
 */
internal fun ComponentActivity.addObserverForBackInvoker(dispatcher: OnBackPressedDispatcher) {
}
