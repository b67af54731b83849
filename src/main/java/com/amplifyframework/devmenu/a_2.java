package com.amplifyframework.devmenu;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.prefs.PreferenceEditor;

import com.ixlefen.colorkeyboard.neonled.ui.flash.StartPageActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;

/** Click handlers of the screens, by kind: 3 is the intro's next / start button; the others below. */
public final class a_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                StartPageActivity activity = (StartPageActivity) owner;
                ViewPager pager = (ViewPager) activity.binding.h;
                int last = pager.getAdapter().getCount() - 1;
                if (pager.getCurrentItem() < last) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                    return;
                }
                PreferenceEditor.Companion.getInstance(activity).putBoolean("key_show_introduce_2", true);
                activity.startActivity(new Intent(activity, MainActivity.class));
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
            // ---- kind 15: key settings back ----
            // ---- kind 16: keyboard layout ----
            // ---- kind 17: sound settings back ----
            default:
        }
    }
}
