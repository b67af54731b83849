/*
 * Gives hint-showing fragments a field for the tooltip's listener and shortcuts to the context and
 * the shared PreferenceEditor. Both shortcuts call requireContext, so they throw
 * IllegalStateException when the fragment isn't attached.
 */
package app.tutorial;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.prefs.PreferenceEditor;
import app.tooltip.Tooltip;

/**
 * A fragment that shows a first-use tap hint (a tooltip) over one of its views; tapListener hears
 * the hint go away.
 */
public abstract class TapHolder extends Fragment {
    public Tooltip.Listener tapListener;

    public Context hostContext() {
        return requireContext();
    }

    /**
     * Each call asks the PreferenceEditor companion for its instance, so the fragment keeps no
     * preference reference of its own.
     */
    public PreferenceEditor preferences() {
        return PreferenceEditor.Companion.getInstance(requireContext());
    }
}
