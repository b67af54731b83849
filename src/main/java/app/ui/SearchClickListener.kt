package app.ui

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.dispatch.ShowBottomSheetRunnable
import app.base.BaseFragment
import com.ixlefen.colorkeyboard.neonled.views.RGBEditTextView
import utils.Analytics

/**
 * mode 0 backs the cancel button and mode 1 backs the clear button, as bound in
 * SearchFragment.bindListeners; any other value acts as 1.
 */
class SearchClickListener(val searchFragment: SearchFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (mode == 0) {
            Analytics.hideKeyboard(searchFragment.baseActivity(), searchFragment.binding.edtSearch as RGBEditTextView)
            searchFragment.baseActivity().onBackPressedDispatcher.onBackPressed()
        } else {
            (searchFragment.binding.edtSearch as RGBEditTextView).setText("")
            if (!(searchFragment.binding.edtSearch as RGBEditTextView).hasFocus()) {
                // Set only when the field lacks focus, so a clear while already focused does not
                // leave a pending flag.
                searchFragment.pendingFocus = true
            }
            (searchFragment.binding.edtSearch as RGBEditTextView).requestFocus()
            val edtSearch: View = searchFragment.binding.edtSearch as RGBEditTextView
            if (edtSearch.isShown) {
                edtSearch.requestFocus()
                (edtSearch.context.getSystemService("input_method") as InputMethodManager).showSoftInput(edtSearch, 1)
            } else {
                // While the field is not on screen the keyboard cannot attach, so showing it is
                // retried 100 ms later.
                edtSearch.postDelayed(ShowBottomSheetRunnable(edtSearch, 19), 100L)
            }
            searchFragment.updateVisibility()
            BaseFragment.logEvent(searchFragment, "click_delete_text_search")
        }
    }
}
