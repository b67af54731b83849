/*
 * Exposes the theme editor activity through OnNewThemeListener, so pages and adapters reach it by
 * getActivity, which always returns the instance given at construction.
 */
package dialogs;

import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.NewThemeActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.newtheme.callback.OnNewThemeListener;

/** Hands the theme editor to its pages. */
public final class FragmentListener implements OnNewThemeListener {
    public final NewThemeActivity activity;

    public FragmentListener(NewThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public NewThemeActivity getActivity() {
        return activity;
    }
}
