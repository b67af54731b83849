/*
 * One object serves both as a Kotlin one-argument function and as a Runnable, and kind chooses the
 * branch that either entry point runs. invoke handles kinds 2 and 7 and always returns Unit; run
 * handles only kind 4. A kind with no branch does nothing on either path. Each branch casts owner
 * to the type it needs.
 */
package tasks;

import app.config.AdConfig;

import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity;
import com.ixlefen.colorkeyboard.neonled.ui.base.PermissionBaseActivity;

import permission.PermissionRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of a screen, by kind: 2 takes the premium state to BaseActivity.setAppOpenBlocked;
 * 4 is the keyboard intro dialog's agree, which starts step one of the set-up; 7 refreshes the
 * search presenter's keyword chips.
 */
public final class ClearRunnable implements Function1<Object, Unit>, Runnable {
    /**
     * Its type must match kind: BaseActivity for 2, SearchPresenter for 7, PermissionBaseActivity
     * for 4. A mismatch throws ClassCastException only when that branch runs.
     */
    public final Object owner;
    public final int kind;

    public ClearRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 2:
                // The ad gate learns the state first: the screen may ask for its ads at once.
                AdConfig.getInstance().setAdFree((Boolean) value);
                ((BaseActivity) owner).setAppOpenBlocked((Boolean) value);
                ((BaseActivity) owner).onRefreshData();
                break;
            case 7:
                // The search presenter's cache load ended: its screen shows its keyword chips again.
                Object screen = ((app.presenter.SearchPresenter) owner).view;
                // A fragment that is not added is skipped, so a load that finishes after the page
                // has left does not touch its views.
                if (screen instanceof app.base.BaseFragment && ((app.base.BaseFragment) screen).isAdded()) {
                    ((app.base.BaseFragment) screen).onContentLoaded();
                }
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                // Builds the set-up runnable for step 1 and runs it at once on the calling thread.
                new PermissionRunnable((PermissionBaseActivity) owner, 1).run();
                break;
        }
    }
}
