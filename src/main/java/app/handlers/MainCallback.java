/*
 * Implements ClickCallback by keeping a MainActivity reference in a public field, and adds no
 * methods of its own.
 */
package app.handlers;

import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;

import app.callback.ClickCallback;

public final class MainCallback implements ClickCallback {

    public final MainActivity activity;

    public MainCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
