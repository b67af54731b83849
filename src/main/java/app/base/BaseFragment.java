package app.base;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.prefs.KeyChangeListener;
import app.prefs.PreferenceEditor;

/** Base of the app's fragments that BaseActivity shows over its content. */
public abstract class BaseFragment extends Fragment {
    // ---- screen hooks (account and the main tabs) ----
    // Told of the app's preference changes while the fragment is started.
    private final KeyChangeListener keyListener = new KeyChangeListener() {
        @Override
        public void onKeyChangeListener(SharedPreferences sharedPreferences, String key) {
            if (key != null && getView() != null) {
                onKeyChanged(key);
            }
        }
    };

    /** The tag the activity shows this fragment under. */
    public String getFragmentTag() {
        return getClass().getName();
    }

    /** Called once the view exists, to attach its listeners. */
    public void bindListeners() {
    }

    /** Called when the fragment starts, after it begins listening to preference changes. */
    public void onStartUi() {
    }

    /** Called when the fragment stops, after it stops listening to preference changes. */
    public void onStopUi() {
    }

    /** Called on every resume, to bring the views up to date. */
    public void onRefresh() {
    }

    /** A preference (or a preference event) changed while the fragment was started. */
    public void onKeyChanged(String key) {
    }

    /** Called when the view goes, to stop the screen's presenter. */
    public void releaseController() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        PreferenceEditor.Companion.getInstance(requireContext()).registerListener(keyListener);
        onStartUi();
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onStop() {
        PreferenceEditor.Companion.getInstance(requireContext()).unregisterListener(keyListener);
        onStopUi();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        releaseController();
        super.onDestroyView();

    /** Tells the user a load failed. */
    public void showError(String message) {
        if (getContext() != null) {
            android.widget.Toast.makeText(getContext(), message, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
