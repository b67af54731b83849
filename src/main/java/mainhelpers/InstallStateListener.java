/*
 * Watches a flexible update's install state and calls completeUpdate on the main activity once the
 * download is reported finished; every other status is ignored.
 */
package mainhelpers;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;

/** A flexible in-app update: once it is downloaded, it is installed. */
public final class InstallStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.completeUpdate();
        }
    }
}
