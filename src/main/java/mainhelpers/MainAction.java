/*
 * Routes the main screen's callbacks through one Function1 by kind, each case casting value to
 * what it expects. Kind 0 keeps the info on the activity and starts a flexible update, but only
 * when one is available and that type is allowed. Kind 1 listens for user data when given a user
 * and clears accUser on null. Kinds 2 and 3 both hide the sheet, 4 shows the intro, 5 watches
 * input method changes, 6 stores the rated flag; other kinds do nothing.
 */
package mainhelpers;

import app.prefs.PreferenceEditor;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The main screen's actions, by kind: 0 an update's info, 1 the signed-in user changed, 2 and 3 the
 * set-up sheet's backdrop and close button, 4 step one (turn the keyboard on), 5 step two (select it),
 * 6 the app was rated.
 */
public final class MainAction implements Function1<Object, Unit> {
    public final MainActivity activity;
    public final int kind;

    public MainAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 0: {
                AppUpdateInfo info = (AppUpdateInfo) value;
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    activity.appUpdateInfo = info;
                    activity.startFlexibleUpdate();
                }
                break;
            }
            case 1:
                if (value != null) {
                    activity.listenUserData();
                } else {
                    activity.accUser = null;
                }
                break;
            case 2:
            case 3:
                activity.hidePermissionSheet();
                break;
            case 4:
                activity.showIntroDialog();
                break;
            case 5:
                activity.watchInputMethodChanges();
                break;
            case 6:
                // The rated flag is stored as true under key_is_rate through the app's
                // PreferenceEditor.
                PreferenceEditor.Companion.getInstance(activity).putBoolean("key_is_rate", true);
                break;
            default:
        }
        return Unit.INSTANCE;
    }
}
