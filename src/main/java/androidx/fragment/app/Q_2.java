package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity;

/** Back handling of BaseActivity: pops its fragments, and leaves the screen when none is left. */
public final class Q_2 extends OnBackPressedCallback {
    private final BaseActivity activity;

    public Q_2(BaseActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (activity.handleBackPress()) {
            activity.finish();
        }
    }
}
