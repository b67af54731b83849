/*
 * Kotlin one-argument function used as the click handler for the settings screen, with its integer
 * id choosing which of sixteen actions a click runs. invoke casts its argument to View and passes
 * it to onClick, which checks it is non-null and then branches on id. Most branches act through
 * the shared SettingsFragment (its activity, UI helper or navigation) and then report an analytics
 * event, often with a place of setting. Nothing is cached between calls, so each click rereads the
 * fragment's activity and binding.
 */
package app.settings;

import app.databinding.FragmentSettingsBinding;

import account.ui.DefaultAccountFragment;

import android.os.Bundle;
import android.view.View;

import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;
import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils;
import com.ixlefen.colorkeyboard.neonled.views.PreferenceView;

import app.analytics.Analytics;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.base.BaseFragment;

import settings.SettingsFragment;

public final class ClickListener extends Lambda implements Function1 {
    /**
     * Values 0 to 14 each have their own branch; any other value, negative ones included, runs the
     * default shortcut action.
     */
    public final int id;
    public final SettingsFragment fragment;

    public ClickListener(SettingsFragment settingsFragment, int id) {
        // Arity 1 matches the single View argument that invoke receives.
        super(1);
        this.id = id;
        this.fragment = settingsFragment;
    }

    /**
     * Each branch first rejects a null view, so a null click target throws before any action runs.
     */
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                Bundle bundle = new Bundle();
                // Outside MainActivity no update check happens, yet place is still added and the
                // event is logged without is_new_version.
                if (this.fragment.getActivity() instanceof MainActivity) {
                    // A non-null appUpdateInfo starts the flexible update and logs is_new_version
                    // true; null shows a toast, hides the update preference row and logs false.
                    if (((MainActivity) this.fragment.getBaseActivity()).appUpdateInfo != null) {
                        ((MainActivity) this.fragment.getBaseActivity()).startFlexibleUpdate();
                        bundle.putBoolean("is_new_version", true);
                    } else {
                        this.fragment.getUiHelper().showToast(this.fragment.getBaseActivity().getString(R.string.not_found_new_version));
                        FragmentSettingsBinding fragmentSettingsBinding = this.fragment.binding;
                        // Throws if the binding has been cleared, so this branch needs the
                        // fragment's view to still exist.
                        Intrinsics.checkNotNull(fragmentSettingsBinding);
                        PreferenceView preUpdateApp = fragmentSettingsBinding.preUpdateApp;
                        Intrinsics.checkNotNullExpressionValue(preUpdateApp, "preUpdateApp");
                        ViewUtils.setVisible(preUpdateApp, false);
                        bundle.putBoolean("is_new_version", false);
                    }
                }
                bundle.putString("place", "setting");
                this.fragment.logEvent("click_button_update_app", bundle);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                ((MainActivity) this.fragment.getBaseActivity()).showRateDialog("setting");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "it");
                // The terms link comes from a string resource and goes to Analytics.openLink
                // together with the base activity.
                String string = this.fragment.getResources().getString(R.string.term_link);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                Analytics.openLink(this.fragment.getBaseActivity(), string);
                Bundle bundle2 = new Bundle();
                bundle2.putString("place", "setting");
                this.fragment.logEvent("action_click_terms", bundle2);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(view, "it");
                // Feedback goes through Analytics with the base activity before the click is
                // logged, so the event is recorded only if sending returns normally.
                Analytics.sendFeedback(this.fragment.getBaseActivity());
                Bundle bundle3 = new Bundle();
                bundle3.putString("place", "setting");
                this.fragment.logEvent("action_feedback", bundle3);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(view, "it");
                if (this.fragment.getActivity() instanceof MainActivity) {
                    MainActivity activity = (MainActivity) this.fragment.getBaseActivity();
                }
                return;
            case 5:
                Intrinsics.checkNotNullParameter(view, "it");
                // Cases 5 and 7 open a resource URL through the UI helper and, unlike most
                // neighbouring cases, log no event.
                String string2 = this.fragment.getBaseActivity().getString(R.string.android_store_link);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                this.fragment.getUiHelper().openUrl(string2);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(view, "it");
                // openPremium only runs inside MainActivity, but click_button_premium is logged in
                // either case.
                if (this.fragment.getActivity() instanceof MainActivity) {
                    ((MainActivity) this.fragment.getBaseActivity()).openPremium();
                }
                Bundle bundle4 = new Bundle();
                bundle4.putString("place", "setting");
                this.fragment.logEvent("click_button_premium", bundle4);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(view, "it");
                String string3 = this.fragment.getBaseActivity().getString(R.string.share_link);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                this.fragment.getUiHelper().openUrl(string3);
                return;
            case 8:
                Intrinsics.checkNotNullParameter(view, "it");
                // Cases 8 and 9 show the same account screen under the same tag and differ only in
                // the action name they log.
                this.fragment.getBaseActivity().showFragment(new DefaultAccountFragment(), "tag_fragment_default_account");
                BaseFragment.logAction(this.fragment, "action_setting_account");
                return;
            case 9:
                Intrinsics.checkNotNullParameter(view, "it");
                this.fragment.getBaseActivity().showFragment(new DefaultAccountFragment(), "tag_fragment_default_account");
                BaseFragment.logAction(this.fragment, "click_button_account");
                return;
            case 10:
                Intrinsics.checkNotNullParameter(view, "it");
                // From here to the default branch, each case passes one key to onActionSelected
                // and logs a separate, differently named action; neither string is derived from
                // the other.
                SettingsFragment.onActionSelected(this.fragment, "action_ads_key");
                BaseFragment.logAction(this.fragment, "action_setting_key");
                return;
            case 11:
                Intrinsics.checkNotNullParameter(view, "it");
                SettingsFragment.onActionSelected(this.fragment, "action_ads_sound_animation");
                BaseFragment.logAction(this.fragment, "action_setting_sound");
                return;
            case 12:
                Intrinsics.checkNotNullParameter(view, "it");
                SettingsFragment.onActionSelected(this.fragment, "action_ads_keyboard_layout");
                BaseFragment.logAction(this.fragment, "action_setting_layout");
                return;
            case 13:
                Intrinsics.checkNotNullParameter(view, "it");
                SettingsFragment.onActionSelected(this.fragment, "action_ads_language");
                BaseFragment.logAction(this.fragment, "action_setting_language");
                return;
            case 14:
                Intrinsics.checkNotNullParameter(view, "it");
                SettingsFragment.onActionSelected(this.fragment, "action_ads_note");
                BaseFragment.logAction(this.fragment, "action_setting_note");
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                // Reached for id 15 and for any other id outside 0 to 14.
                SettingsFragment.onActionSelected(this.fragment, "action_ads_shortcut");
                BaseFragment.logAction(this.fragment, "action_setting_shortcut");
                return;
        }
    }

    /**
     * Every id passes the argument to onClick cast to View, so a non-View argument throws
     * ClassCastException. Unit.INSTANCE is returned in all cases.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Every branch does the same thing, so id only matters once onClick switches on it.
        switch (this.id) {
            case 0:
                onClick((View) obj);
                break;
            case 1:
                onClick((View) obj);
                break;
            case 2:
                onClick((View) obj);
                break;
            case 3:
                onClick((View) obj);
                break;
            case 4:
                onClick((View) obj);
                break;
            case 5:
                onClick((View) obj);
                break;
            case 6:
                onClick((View) obj);
                break;
            case 7:
                onClick((View) obj);
                break;
            case 8:
                onClick((View) obj);
                break;
            case 9:
                onClick((View) obj);
                break;
            case 10:
                onClick((View) obj);
                break;
            case 11:
                onClick((View) obj);
                break;
            case 12:
                onClick((View) obj);
                break;
            case 13:
                onClick((View) obj);
                break;
            case 14:
                onClick((View) obj);
                break;
            default:
                onClick((View) obj);
                break;
        }
        return unit;
    }
}
