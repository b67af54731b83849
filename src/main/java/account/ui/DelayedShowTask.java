/*
 * Reacts to Realtime Database value events for the account screen. Kind 0 turns a check-in record
 * into the fragment's staged fields and into the user's AccCheckIn, then rewrites the check-in
 * row's summary. Any other kind refreshes the login view. Read errors are only logged.
 */
package account.ui;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.account.model.AccCheckIn;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.account.model.AccUser;

import com.ixlefen.colorkeyboard.neonled.R;

import logging.AdAnalytics;

/**
 * The account screen's Realtime Database listeners. Kind 0 listens to the check-in record (the
 * account node's "data") and stages it on the screen; kind 1 listens to the user's record and
 * shows the name and coins again. Nothing is done once the screen's view is gone.
 */
public final class DelayedShowTask implements ValueEventListener {
    public final DefaultAccountFragment fragment;
    public final int kind;

    public DelayedShowTask(DefaultAccountFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // Events can keep arriving after the view is destroyed and binding is nulled. Returning
        // here keeps the code away from missing views.
        if (fragment.binding == null || !fragment.isAdded()) {
            return;
        }
        switch (this.kind) {
            case 0: {
                AccCheckIn acc = snapshot.getValue(AccCheckIn.class);
                // A missing node gives null, which is replaced by an empty record: run 0 and no
                // date.
                if (acc == null) {
                    acc = new AccCheckIn();
                }
                fragment.dayCheckIn = acc.getDayCheckIn();
                // A null date becomes "". This keeps the string comparisons in
                // ClickListener.checkIn away from null.
                fragment.currentDate = acc.getCurrentDate() != null ? acc.getCurrentDate() : "";
                fragment.timestamp = acc.getTimestamp();
                fragment.dateLabel = fragment.currentDate;
                // The user's copy is what the next check-in writes back.
                AccUser user = fragment.getUser();
                if (user != null) {
                    user.setAcc(acc);
                }
                fragment.binding.checkInPreference.setSummary(
                        fragment.getString(R.string.account_check_in_summary, fragment.dayCheckIn));
                return;
            }
            default:
                fragment.updateLoginView();
        }
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        // A cancelled read leaves every staged field on the fragment as it was.
        AdAnalytics.log("Failed to read value Data Account.", error.getMessage());
    }
}
