/*
 * Handles the search screen's two header buttons by mode. Mode 0 hides the keyboard and runs the
 * activity's back navigation. Any other mode empties the field, refocuses it and shows the soft
 * keyboard, at once if the field is shown or 100 ms later if not, then switches the screen back to
 * the suggestion list.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.dispatch.ShowBottomSheetRunnable
import app.base.BaseFragment
import utils.Analytics

class SearchClickListener(val searchFragment: SearchFragment, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (mode == 0) {
            Analytics.hideKeyboard(searchFragment.baseActivity(), searchFragment.binding.edtSearch)
            searchFragment.baseActivity().onBackPressedDispatcher.onBackPressed()
        } else {
            searchFragment.binding.edtSearch.setText("")
            if (!searchFragment.binding.edtSearch.hasFocus()) {
                // This is set before requestFocus, so it records that the field lacked focus at
                // the moment of the click.
                searchFragment.pendingFocus = true
            }
            searchFragment.binding.edtSearch.requestFocus()
            val edtSearch: View = searchFragment.binding.edtSearch
            if (edtSearch.isShown) {
                edtSearch.requestFocus()
                (edtSearch.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(edtSearch, InputMethodManager.SHOW_IMPLICIT)
            } else {
                edtSearch.postDelayed(ShowBottomSheetRunnable(edtSearch, 19), 100L)
            }
            searchFragment.updateVisibility()
            BaseFragment.logEvent(searchFragment, "click_delete_text_search")
        }
    }
}
