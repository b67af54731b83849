/*
 * Implements BottomViewListener without overriding anything, and only keeps the MainActivity given
 * to its constructor in a public final field.
 */
package app.handlers;

import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;
import com.ixlefen.colorkeyboard.neonled.views.bottomview.BottomViewListener;

public final class MainBottomListener implements BottomViewListener {
    public final MainActivity activity;

    public MainBottomListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
