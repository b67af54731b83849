/*
 * SearchHost callback that, from a ShowKeyboardActivity, opens the detail screen for a chosen
 * similar theme, logs the click with its place, and closes the current screen.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail.KeyboardDetailActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.showkeyboard.ShowKeyboardActivity;

import app.model2.OnlineKeyboard;

import listeners.SearchHost;

import kotlin.jvm.internal.Intrinsics;

public final class SimilarThemeNavigator implements SearchHost {
    public final Object activity;

    public SimilarThemeNavigator(Object activity) {
        this.activity = activity;
    }

    @Override
    public void onOpenSimilarTheme(OnlineKeyboard keyboard, String place) {
        Intrinsics.checkNotNullParameter(place, "place");
        // activity must be a ShowKeyboardActivity or this cast throws.
        ShowKeyboardActivity showActivity = (ShowKeyboardActivity) this.activity;
        Intent intent = new Intent(showActivity, KeyboardDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        Bundle extras = new Bundle();
        // The theme is passed whole as a Serializable extra; only place is null-checked, not
        // keyboard.
        extras.putSerializable("key_id_keyboard_online", keyboard);
        extras.putBoolean("key_show_ads_detail_keyboard", false);
        intent.putExtras(extras);
        showActivity.startActivity(intent);
        Bundle eventParams = new Bundle();
        eventParams.putString("place", place);
        showActivity.logEvent("click_similar_theme", eventParams);
        // Finishes after starting the detail screen and logging, so the show screen does not stay
        // behind it.
        showActivity.finish();
    }
}
