/*
 * Dispatches a click on a detail screen to one of five actions, chosen by the kind fixed at
 * construction, acting on the owning DetailLayoutActivity. It is a Kotlin one-argument function:
 * invoke casts its argument to View, runs onViewClicked and returns Unit. Kinds 0 and 1 call
 * hideBottomSheetIfExpanded, kinds 2 and 3 animate a row and open a dialog, and any other kind
 * triggers back navigation. Kinds 1 to 3 also log an analytics event whose "place" extra is the
 * activity's screen name.
 */
package app.settings2;

import app.databinding.LayoutDetailBinding;
import app.databinding.DetailLayoutBinding;
import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixlefen.colorkeyboard.neonled.ui.main.settings.layout.DetailLayoutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DetailClickHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in onViewClicked; every value outside 0 to 3 takes the back-navigation
     * branch.
     */
    public final int kind;
    public final DetailLayoutActivity activity;

    public DetailClickHandler(DetailLayoutActivity activity, int kind) {
        // Passes arity 1 to Lambda, matching the single View argument that invoke receives.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Each branch first checks the view and throws if it is null, before touching the activity.
     */
    public final void onViewClicked(View view) {
        int kind = this.kind;
        DetailLayoutActivity activity = this.activity;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                activity.hideBottomSheetIfExpanded();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(view, "it");
                activity.hideBottomSheetIfExpanded();
                Bundle bundle = new Bundle();
                bundle.putString("place", activity.getScreenName());
                activity.logEvent("click_close_dialog_permission", bundle);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(view, "it");
                DetailLayoutBinding binding = activity.binding;
                // Kinds 2 and 3 read the activity's binding; if it has not been assigned yet, the
                // call throws an uninitialized-property exception named mBinding instead of
                // continuing, so these clicks must only arrive after the layout is bound.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                LinearLayout viewEnable = (LinearLayout) ((LayoutDetailBinding) binding.layoutDetail).viewEnable;
                Intrinsics.checkNotNullExpressionValue(viewEnable, "viewEnable");
                // The row is animated first, then the intro dialog is shown, then the event is
                // logged with the same "place" key used by kind 1.
                ViewUtils.animateClick(viewEnable);
                activity.showIntroDialog();
                Bundle bundle = new Bundle();
                bundle.putString("place", activity.getScreenName());
                activity.logEvent("click_active_dialog_permission", bundle);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(view, "it");
                DetailLayoutBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                LinearLayout viewSwitch = (LinearLayout) ((LayoutDetailBinding) binding.layoutDetail).viewSwitch;
                Intrinsics.checkNotNullExpressionValue(viewSwitch, "viewSwitch");
                ViewUtils.animateClick(viewSwitch);
                activity.showSelectDialog();
                Bundle bundle = new Bundle();
                bundle.putString("place", activity.getScreenName());
                activity.logEvent("click_select_dialog_permission", bundle);
                return;
            }
            // Any kind not in 0 to 3 ends up here and hands off to the activity's back-press
            // dispatcher.
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }

    @Override
    public final Object invoke(Object o) {
        // Every branch does the same thing: the cast throws ClassCastException if the argument is
        // not a View, and the result is always Unit.
        Unit unit = Unit.INSTANCE;
        switch(this.kind) {
            case 0:
                onViewClicked((View) o);
                return unit;
            case 1:
                onViewClicked((View) o);
                return unit;
            case 2:
                onViewClicked((View) o);
                return unit;
            case 3:
                onViewClicked((View) o);
                return unit;
            default:
                onViewClicked((View) o);
                return unit;
        }
    }
}
