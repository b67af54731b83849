/*
 * Asks whether a reason for the notification permission should be shown. ActivityCompat answers
 * this for POST_NOTIFICATIONS.
 */
package permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Runtime permission questions. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** Whether the notification permission was refused before, so a reason should be shown. */
    public static boolean shouldShowRationale(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS");
    }
}
