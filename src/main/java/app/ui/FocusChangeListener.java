/*
 * Focus listener keyed by kind. For kind 0 it treats target as a SearchFragment, refreshes the
 * fragment's visibility on each focus gain, and logs a search-box click unless a pending focus
 * gain is to be skipped.
 */
package app.ui;




import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseFragment;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;

    public final Object target;

    public FocusChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // One listener class shared by several focus handlers, selected by kind.
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Only kind 0 acts; any other kind does nothing.
            default:
                if (!hasFocus) {
                }
                break;
            case 0:
                // A kind 0 listener built with any other target throws ClassCastException here.
                SearchFragment fragment = (SearchFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (hasFocus) {
                    fragment.updateVisibility();
                    // pendingFocus skips exactly one log: it is cleared and the method returns
                    // before logging.
                    if (fragment.pendingFocus) {
                        fragment.pendingFocus = false;
                        return;
                    }

                    BaseFragment.logAction(fragment, "click_edit_text_search");
                }

                return;
            case 1:

        }

    }
}
