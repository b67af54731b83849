/*
 * A plain holder: each launcher stays null until something outside sets it, so callers check for
 * null before launching.
 */
package theme;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModel;

/** Holds the theme editor's pick-image and pick-file launchers for its pages. */
public final class ThemeViewModel extends ViewModel {
    public ActivityResultLauncher<String> pickImageLauncher;
    public ActivityResultLauncher<String> pickFileLauncher;
}
