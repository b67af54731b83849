package app.base;

import androidx.fragment.app.Fragment;

/** Base of the app's fragments that BaseActivity shows over its content. */
public abstract class BaseFragment extends Fragment {
}
