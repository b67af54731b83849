package app.handlers;

import com.ixlefen.colorkeyboard.neonled.ui.base.PermissionBaseActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail.KeyboardDetailActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.account.model.AccCheckIn;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.account.model.AccUser;
import com.google.firebase.auth.FirebaseAuth;

import app.analytics.Analytics;
import app.logging.AdAnalytics;

/**
 * Mode 0 expects a MainActivity and any other mode expects a KeyboardDetailActivity. The activity
 * is cast on every callback.
 */
public final class UserDataListener implements C8.l_2 {
    public final int mode;
    public final PermissionBaseActivity activity;

    public UserDataListener(PermissionBaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void b(D6.d_2 snapshot) {
        switch (this.mode) {
            case 0: {
                s7.c_2.u(snapshot, "snapshot");
                MainActivity mainActivity = (MainActivity) this.activity;
                // Read before the user is overwritten, so the rewarded event fires only when the
                // user goes from null to non-null.
                int noUserBefore = (mainActivity.currentUser == null) ? 1 : 0;
                mainActivity.currentUser = (AccUser) snapshot.b(AccUser.class);
                byte[] analyticsKey = Analytics.key;
                Analytics.logEvent(mainActivity, "key_data_user_change");
                if (mainActivity.currentUser != null && noUserBefore != 0) {
                    Analytics.logEvent(mainActivity, "key_update_theme_id_rewarded");
                }

                AccUser accUser = mainActivity.currentUser;
                // A stored record with an empty uid is rebuilt from the signed-in user and written
                // back. If nobody is signed in, nothing is written.
                if (accUser != null && accUser.getUid().length() == 0) {
                    l8.j_2 firebaseUser = FirebaseAuth.getInstance().f;
                    if (firebaseUser != null) {
                        AccUser accUser1 = new AccUser();
                        m8.d_2 userImpl = (m8.d_2) firebaseUser;
                        String string = userImpl.b.c;
                        // A missing name falls back to a fixed default, and a missing email
                        // becomes empty.
                        accUser1.setUsername(string != null ? string : "Neon Keyboard");
                        string = userImpl.b.f;
                        accUser1.setEmail(string != null ? string : "");
                        string = userImpl.b.a;
                        s7.c_2.t(string, "getUid(...)");
                        accUser1.setUid(string);
                        accUser1.setAcc(new AccCheckIn());
                        // The uid was checked empty above, so the lookup key is just the prefix. A
                        // missing entry gives 0 coins.
                        accUser1.setCoin(mainActivity.getShared().getInt("key_coin_save_rewarded" + accUser.getUid(), 0));
                        accUser1.setBuyThemeId(mainActivity.getShared().getString("key_theme_id_rewarded", ""));
                        Analytics.getUserRef(firebaseUser).e(accUser1);
                    }
                }
                return;
            }

            default: {
                s7.c_2.u(snapshot, "snapshot");
                KeyboardDetailActivity keyboardDetailActivity = (KeyboardDetailActivity) this.activity;
                keyboardDetailActivity.currentUser = (AccUser) snapshot.b(AccUser.class);
                byte[] analyticsKey = Analytics.key;
                Analytics.logEvent(keyboardDetailActivity, "key_data_user_change");
                AccUser accUser = keyboardDetailActivity.currentUser;
                // A missing user or theme id is compared as "". Clearing a stored id therefore
                // still counts as a change.
                String string = accUser != null ? accUser.getBuyThemeId() : null;
                if (string == null) {
                    string = "";
                }
                // The id is stored and the event logged only when the value actually differs.
                if (!s7.c_2.d(keyboardDetailActivity.buyThemeId, string)) {
                    keyboardDetailActivity.buyThemeId = string;
                    Analytics.logEvent(keyboardDetailActivity, "key_data_user_buy_theme_id_change");
                }

                AccUser accUser2 = keyboardDetailActivity.currentUser;
                String uid = accUser2 != null ? accUser2.getUid() : null;
                // Unlike mode 0, this also rebuilds when no record exists at all. Coins are not
                // copied in this branch.
                if (uid == null || uid.length() == 0) {
                    l8.j_2 firebaseUser = FirebaseAuth.getInstance().f;
                    if (firebaseUser != null) {
                        AccUser accUser1 = new AccUser();
                        m8.d_2 userImpl = (m8.d_2) firebaseUser;
                        string = userImpl.b.c;
                        accUser1.setUsername(string != null ? string : "Neon Keyboard");
                        string = userImpl.b.f;
                        accUser1.setEmail(string != null ? string : "");
                        string = userImpl.b.a;
                        s7.c_2.t(string, "getUid(...)");
                        accUser1.setUid(string);
                        accUser1.setAcc(new AccCheckIn());
                        accUser1.setBuyThemeId(keyboardDetailActivity.getShared().getString("key_theme_id_rewarded", ""));
                        Analytics.getUserRef(firebaseUser).e(accUser1);
                    }
                }
            }
        }
        return;
    }

    /**
     * Read errors are only logged, and the activity's user is left unchanged.
     */
    @Override
    public final void a(C8.a_2 dataError) {
        switch (this.mode) {
            case 0: {
                s7.c_2.u(dataError, "error");
                AdAnalytics.log("Failed to read value Data User.", dataError.b());
                return;
            }
            default: {
                s7.c_2.u(dataError, "error");
                AdAnalytics.log("Failed to read value Data User.", dataError.b());
            }
        }
    }

}
