/*
 * Connects the my-themes tab to the main screen. applyTheme stores a theme as the keyboard's
 * current one, both in Settings and in preferences. canShowAd decides whether an interstitial
 * comes first. showKeyboardPreview opens the preview, or shows the set-up sheet while the keyboard
 * is not enabled. showInterstitialAd hands an action to the main screen's ad flow.
 */
package mainhelpers;

import android.content.Context;
import android.content.Intent;

import app.prefs.PreferenceEditor;
import app.theme.ThemeStyle;

import com.android.inputmethod.latin.settings.Settings;
import com.google.gson.Gson;
import com.ixlefen.colorkeyboard.neonled.App;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.showkeyboard.ShowKeyboardActivity;

import mytheme.MyThemeFragment;

/**
 * The my-themes tab's picks, handed to the main screen. The list's click (ClickDispatcher kind 8)
 * applies the theme, then either opens the keyboard preview at once (no interstitial to show) or
 * shows the interstitial first ("action_ads_show_keyboard", which opens the preview after it).
 */
public final class MyThemeListener implements MyThemeFragment.Listener {
    public final MainActivity activity;

    public MyThemeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public MainActivity getActivity() {
        return activity;
    }

    /**
     * Makes the theme the keyboard's current one: the keyboard draws it from now on, and the screens
     * that follow the current theme (key_current_theme_iid, key_current_theme_json) are told.
     */
    public static void applyTheme(Context context, ThemeStyle theme) {
        // Settings is set first, so the keyboard can draw the theme at once; the preferences keep
        // it for later starts.
        Settings.getInstance().setThemeEntity(theme);
        PreferenceEditor preferences = PreferenceEditor.Companion.getInstance(context);
        // The whole theme is stored as JSON, and its internal id is stored beside it.
        preferences.putString("key_current_theme_json", new Gson().toJson(theme));
        preferences.putInt(theme.getInternalId(), "key_current_theme_iid");
    }

    /** Whether an interstitial is ready and may be shown before the preview. */
    public boolean canShowAd() {
        // All four must hold: an ad exists, it has loaded, the main screen allows an interstitial
        // now, and the app allows ads at all. The null check comes first, so isAdLoaded is never
        // called on null.
        return activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()
                && activity.shouldShowInterstitial() && App.getInstance().canShowAds();
    }

    /** Opens the keyboard preview, or first the sheet that asks to enable the keyboard. */
    public void showKeyboardPreview(String place) {
        if (activity.isKeyboardEnabled()) {
            activity.startActivity(new Intent(activity, ShowKeyboardActivity.class));
            return;
        }
        // Marks the preview as still wanted while the set-up sheet asks the user to enable the
        // keyboard.
        activity.pendingShowKeyboard = true;
        activity.showPermissionSheet(place);
    }

    /** Shows the interstitial, then runs the action (the preview for action_ads_show_keyboard). */
    public void showInterstitialAd(String action) {
        activity.showAdThenAction(action);
    }
}
