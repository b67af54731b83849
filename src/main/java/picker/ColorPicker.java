/*
 * Shows a dialog listing colour names. A tap sends the matching ARGB hex string to the fragment's
 * theme listener, if it has one.
 */
package picker;

import android.app.AlertDialog;

import app.ui.BaseFragment;

/**
 * A colour picker for an editor page: a list of colours; the one picked goes to the editor as the
 * background colour. requestCode tells which choice asked (14 the background).
 */
public final class ColorPicker {
    private static final String[] NAMES = {"Red", "Green", "Blue", "Yellow", "Cyan", "Magenta", "White", "Black"};
    /**
     * Parallel to NAMES: the tapped index picks the same index here, so index 2 gives Blue and
     * #FF0000FF.
     */
    private static final String[] COLORS = {"#FFFF0000", "#FF00FF00", "#FF0000FF", "#FFFFFF00", "#FF00FFFF", "#FFFF00FF", "#FFFFFFFF", "#FF000000"};

    private ColorPicker() {
    }

    public static void show(BaseFragment fragment, int requestCode) {
        new AlertDialog.Builder(fragment.requireContext())
                .setItems(NAMES, (dialog, which) -> {
                    // With no listener set, the pick is dropped.
                    if (fragment.getThemeListener() != null) {
                        fragment.getThemeListener().onColorSelected(COLORS[which]);
                    }
                })
                .show();
    }
}
