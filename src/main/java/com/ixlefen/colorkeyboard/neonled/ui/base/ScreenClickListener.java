/*
 * One OnClickListener class serves several screens. It picks its behaviour by kind and casts owner
 * to the screen type that kind expects, so an owner of the wrong type fails with a
 * ClassCastException. The back-style kinds go through the owner's OnBackPressedDispatcher, so
 * registered callbacks such as BackPressCallback decide what happens. Unknown kinds do nothing.
 */
package com.ixlefen.colorkeyboard.neonled.ui.base;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.prefs.PreferenceEditor;

import com.ixlefen.colorkeyboard.neonled.ui.flash.StartPageActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;

/** Click handlers of the screens, by kind: 3 is the intro's next / start button; the others below. */
public final class ScreenClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ScreenClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                StartPageActivity activity = (StartPageActivity) owner;
                // The binding holds its views as Object, so the pager is cast here.
                ViewPager pager = (ViewPager) activity.binding.viewPager;
                int last = pager.getAdapter().getCount() - 1;
                // Before the last page the button only advances; with three pages, clicks on pages
                // 0 and 1 move on and a click on page 2 ends the intro.
                if (pager.getCurrentItem() < last) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                    return;
                }
                // Records that the intro was seen before leaving it.
                PreferenceEditor.Companion.getInstance(activity).putBoolean("key_show_introduce_2", true);
                activity.startActivity(new Intent(activity, MainActivity.class));
                // Finishing removes the intro from the back stack, so pressing back in
                // MainActivity doesn't return to it.
                activity.finish();
                return;
            }
            // ---- kind 8: theme editor close ----
            case 8: {
                // Closing goes the way of back: with unsaved changes the editor asks first.
                ((androidx.activity.ComponentActivity) owner).getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            // ---- kind 14: languages back ----
            case 14:
                ((androidx.activity.ComponentActivity) owner).getOnBackPressedDispatcher().onBackPressed();
                return;
            // ---- kind 15: key settings back ----
            case 15:
                ((app.settings2.KeyboardSettingsFragment) owner).getBaseActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            // ---- kind 16: keyboard layout ----
            case 16: {
                // The preview shows once the keyboard is on and selected; before that the set-up
                // sheet opens, and onKeyboardSelected shows the preview when the set-up is done.
                com.ixlefen.colorkeyboard.neonled.ui.main.settings.layout.DetailLayoutActivity activity =
                        (com.ixlefen.colorkeyboard.neonled.ui.main.settings.layout.DetailLayoutActivity) owner;
                if (activity.isAdAllowed()) {
                    activity.togglePreview();
                } else {
                    // Marks the screen to refresh when it comes back from the set-up sheet.
                    activity.needsRefresh = true;
                    // The sheet may not exist yet, so expanding it is skipped when it is null.
                    if (activity.bottomSheetBehavior != null) {
                        activity.bottomSheetBehavior.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
                return;
            }
            // ---- kind 17: sound settings back ----
            case 17:
                ((app.settings2.SoundSettingsFragment) owner).getBaseActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            // Any other kind falls through and does nothing.
            default:
        }
    }
}
