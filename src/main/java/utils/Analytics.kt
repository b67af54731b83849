/*
 * Stateless helpers; @JvmStatic lets Java call them as plain static methods.
 */
package utils

import android.app.Activity
import android.view.WindowManager

/** Helpers of the languages screen. */
object Analytics {
    /** The screen opens without the soft keyboard. */
    @JvmStatic
    fun setup(activity: Activity) {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    @JvmStatic
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)

    /** A locale as the dictionary list keys it: "pt-BR" and "pt_BR" both give "pt_BR". */
    @JvmStatic
    fun localeKey(locale: String?): String = (locale ?: "").replace('-', '_')

    /** Hides the soft keyboard from the field (the search screen's back and result taps). */
    @JvmStatic
    fun hideKeyboard(activity: Activity, view: android.view.View) {
        val imm = activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
        // The hide request uses the field's window token, with flag 0 adding no conditions.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
