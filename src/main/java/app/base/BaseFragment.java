package app.base;

import androidx.fragment.app.Fragment;

/** Base of the app's fragments that BaseActivity shows over its content. */
public abstract class BaseFragment extends Fragment {

    /** Tells the user a load failed. */
    public void showError(String message) {
        if (getContext() != null) {
            android.widget.Toast.makeText(getContext(), message, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
