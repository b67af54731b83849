/*
 * Stores a window and its bar options, and switches the status bar between dark and light icons.
 * One path uses the insets controller, the other the decor view's visibility flags.
 */
package support;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

/** Status and navigation bar looks of a window: light or dark icons, transparent bars. */
public final class StatusBarHelper {
    public final Window window;
    public final boolean lightMode;
    public final boolean transparentStatusBar;
    public final boolean transparentNavigationBar;
    /**
     * Read once when the helper is built, for callers choosing between the two methods.
     */
    public final int sdkInt = Build.VERSION.SDK_INT;

    public StatusBarHelper(Window window, boolean lightMode, boolean transparentStatusBar, boolean transparentNavigationBar) {
        this.window = window;
        this.lightMode = lightMode;
        this.transparentStatusBar = transparentStatusBar;
        this.transparentNavigationBar = transparentNavigationBar;
    }

    /** API 30+: dark status-bar icons on a light theme through the insets controller. */
    public void applyLightMode(boolean light) {
        WindowInsetsController controller = window.getInsetsController();
        int mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        // The mask limits the change to the light-status-bar bit. Passing the mask sets it, and
        // passing 0 clears it, leaving other appearance bits alone.
        controller.setSystemBarsAppearance(light ? mask : 0, mask);
    }

    /** Older versions: the same through the decor view's visibility flag. */
    public void applyLightModeFallback(boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // OR adds the light flag and AND with its complement removes it. Other visibility flags
        // survive either way.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
