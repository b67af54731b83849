/*
 * Firebase Realtime Database listener that copies the user's record into the hosting activity each
 * time it is delivered. Mode 0 casts the activity to MainActivity, and any other mode casts it to
 * KeyboardDetailActivity, so the mode must match the activity passed in. Each snapshot is decoded
 * into AccUser and stored on the activity, and an event is logged. If the stored record lacks a
 * uid and FirebaseAuth has a signed-in user, a fresh AccUser built from the Firebase profile and
 * shared preferences is written to that user's reference. Read failures are only logged.
 */
package app.handlers;

import com.ixlefen.colorkeyboard.neonled.ui.base.PermissionBaseActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail.KeyboardDetailActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.account.model.AccCheckIn;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.account.model.AccUser;
import com.google.firebase.auth.FirebaseAuth;

import app.analytics.Analytics;
import logging.AdAnalytics;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class UserDataListener implements ValueEventListener {
    /**
     * 0 for MainActivity; every other value takes the KeyboardDetailActivity branch.
     */
    public final int mode;
    public final PermissionBaseActivity activity;

    public UserDataListener(PermissionBaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(snapshot, "snapshot");
                MainActivity mainActivity = (MainActivity) this.activity;
                // Captured before the field is overwritten, so the rewarded-theme event below
                // fires only on a change from no user to a loaded user.
                int noUserBefore = (mainActivity.accUser == null) ? 1 : 0;
                mainActivity.accUser = (AccUser) snapshot.getValue(AccUser.class);
                Analytics.logEvent(mainActivity, "key_data_user_change");
                if (mainActivity.accUser != null && noUserBefore != 0) {
                    Analytics.logEvent(mainActivity, "key_update_theme_id_rewarded");
                }

                AccUser accUser = mainActivity.accUser;
                // Mode 0 rebuilds only a record that exists with an empty uid; when the snapshot
                // decodes to null, nothing is written.
                if (accUser != null && accUser.getUid().length() == 0) {
                    FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                    if (firebaseUser != null) {
                        AccUser accUser1 = new AccUser();
                        String string = firebaseUser.getDisplayName();
                        // A missing display name falls back to the fixed name "Neon Keyboard", and
                        // a missing email to an empty string.
                        accUser1.setUsername(string != null ? string : "Neon Keyboard");
                        string = firebaseUser.getEmail();
                        accUser1.setEmail(string != null ? string : "");
                        string = firebaseUser.getUid();
                        Intrinsics.checkNotNullExpressionValue(string, "getUid(...)");
                        accUser1.setUid(string);
                        accUser1.setAcc(new AccCheckIn());
                        // The preference key is suffixed with the old record's uid, which is empty
                        // on this path, so the lookup uses the bare prefix
                        // "key_coin_save_rewarded".
                        accUser1.setCoin(mainActivity.getShared().getInt("key_coin_save_rewarded" + accUser.getUid(), 0));
                        accUser1.setBuyThemeId(mainActivity.getShared().getString("key_theme_id_rewarded", ""));
                        // Replaces the value at the signed-in user's reference with the rebuilt
                        // record.
                        Analytics.userReference(firebaseUser).setValue(accUser1);
                    }
                }
                return;
            }

            default: {
                Intrinsics.checkNotNullParameter(snapshot, "snapshot");
                KeyboardDetailActivity keyboardDetailActivity = (KeyboardDetailActivity) this.activity;
                keyboardDetailActivity.accUser = (AccUser) snapshot.getValue(AccUser.class);
                Analytics.logEvent(keyboardDetailActivity, "key_data_user_change");
                AccUser accUser = keyboardDetailActivity.accUser;
                // A missing record or theme id becomes an empty string, so buyThemeId is never set
                // to null here.
                String string = accUser != null ? accUser.getBuyThemeId() : null;
                if (string == null) {
                    string = "";
                }
                // The change event is logged only when the purchased theme id differs from the
                // cached one; a repeat of the same id is silent.
                if (!Intrinsics.areEqual(keyboardDetailActivity.buyThemeId, string)) {
                    keyboardDetailActivity.buyThemeId = string;
                    Analytics.logEvent(keyboardDetailActivity, "key_data_user_buy_theme_id_change");
                }

                AccUser accUser2 = keyboardDetailActivity.accUser;
                String uid = accUser2 != null ? accUser2.getUid() : null;
                // Unlike mode 0, a null record also counts here, so a signed-in user with no
                // stored record gets one written.
                if (uid == null || uid.length() == 0) {
                    FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                    if (firebaseUser != null) {
                        AccUser accUser1 = new AccUser();
                        string = firebaseUser.getDisplayName();
                        accUser1.setUsername(string != null ? string : "Neon Keyboard");
                        string = firebaseUser.getEmail();
                        accUser1.setEmail(string != null ? string : "");
                        string = firebaseUser.getUid();
                        Intrinsics.checkNotNullExpressionValue(string, "getUid(...)");
                        accUser1.setUid(string);
                        accUser1.setAcc(new AccCheckIn());
                        // This mode leaves coin unset on the rebuilt record, while mode 0 restores
                        // it from preferences.
                        accUser1.setBuyThemeId(keyboardDetailActivity.getShared().getString("key_theme_id_rewarded", ""));
                        Analytics.userReference(firebaseUser).setValue(accUser1);
                    }
                }
            }
        }
        return;
    }

    @Override
    public final void onCancelled(DatabaseError dataError) {
        // Both modes only log the message, and the activity keeps whatever accUser it last
        // received.
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(dataError, "error");
                AdAnalytics.log("Failed to read value Data User.", dataError.getMessage());
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(dataError, "error");
                AdAnalytics.log("Failed to read value Data User.", dataError.getMessage());
            }
        }
    }

}
