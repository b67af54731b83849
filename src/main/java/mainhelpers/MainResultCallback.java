/*
 * Handles the main screen's activity results and one failed task, branching on the kind fixed at
 * construction. Kind 0 logs the update flow's result code. Kind 1 records that the notification
 * permission was asked, sets the tooltip flag and logs whether it was granted. Any other kind does
 * nothing, and a task failure only prints its stack trace.
 */
package mainhelpers;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;

/**
 * Results the main screen waits for, by kind: 0 the update flow, 1 the notification permission,
 * 2 and 3 other launched screens and requests, 4 a failed update check.
 */
public final class MainResultCallback implements ActivityResultCallback, OnFailureListener {
    public final MainActivity activity;
    public final int kind;

    public MainResultCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        // A fresh bundle per result, so one event's parameters never reach another.
        Bundle bundle = new Bundle();
        switch (kind) {
            case 0:
                // Kind 0 expects an ActivityResult, and any other result type fails this cast.
                bundle.putInt("result", ((ActivityResult) result).getResultCode());
                activity.logEvent("result_update_app", bundle);
                break;
            case 1:
                activity.getShared().putBoolean("key_check_show_notification_permission", true);
                activity.getShared().putBoolean("key_need_show_tooltip", true);
                // For the permission request the result is a Boolean; Boolean.TRUE.equals turns
                // both null and false into is_granted false.
                bundle.putBoolean("is_granted", Boolean.TRUE.equals(result));
                activity.logEvent("result_permission_notification", bundle);
                break;
            default:
        }
    }

    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
    }
}
