/*
 * Runs one deferred main-screen step chosen by kind. Kind 0 refreshes the permission status; kind
 * 1 moves the pager, and any other kind the bottom bar, to activity.currentPosition. The position
 * is read when the step runs, not when it is posted.
 */
package mainhelpers;

import androidx.viewpager2.widget.ViewPager2;

import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;
import com.ixlefen.colorkeyboard.neonled.views.bottomview.SpaceNavigationView;

/**
 * Main screen steps posted on the main looper: 0 after a resume, the set-up sheet's steps follow the
 * keyboard's state; 1 and 2 bring back the saved tab on the pager and on the bottom bar.
 */
public final class MainRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MainRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                activity.refreshPermissionStatus();
                break;
            // The pager jumps without animation, since false turns off smooth scrolling.
            case 1:
                ((ViewPager2) activity.binding.viewPager).setCurrentItem(activity.currentPosition, false);
                break;
            default:
                ((SpaceNavigationView) activity.binding.spaceNavigation).changeCurrentItem(activity.currentPosition);
        }
    }
}
