/*
 * Robolectric tests that drive the account screen through MainActivity with Firebase Auth and
 * Database in test mode. They check the signed-out and signed-in layouts, daily check-in writes,
 * the history and reward rows, sign-out, and that remote listeners come and go with their screens.
 * Each test seeds the database and the signed-in user first, then opens MainActivity and the
 * fragment. After every action it idles the main looper, so posted work and listener deliveries
 * finish before the assertions.
 */
package account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.analytics.Analytics;
import app.prefs.PreferenceEditor;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.ixlefen.colorkeyboard.neonled.ui.main.MainActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.account.model.AccCheckIn;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.account.model.AccUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The account screen, opened as the settings tab opens it, and MainActivity's account syncs. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @After
    public void tearDown() {
        // Auth and Database are shared instances, so without this reset a signed-in user or a
        // stored record would carry into the next test.
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.getInstance().resetForTest();
    }

    private static void idle() {
        // Posted work and database callbacks wait on the main looper until this runs, which is why
        // the helpers call it after each action.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity main() {
        // setup() takes the activity through create, start and resume, and the idle then lets the
        // work MainActivity posts on startup finish.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static DefaultAccountFragment open(MainActivity activity) {
        DefaultAccountFragment fragment = new DefaultAccountFragment();
        // The fragment is shown under its own tag, the way the settings tab shows it.
        activity.showFragment(fragment, fragment.getFragmentTag());
        idle();
        return fragment;
    }

    /**
     * The profile is written under users/u1 before the sign-in, so the first read after the
     * sign-in already finds the given coin count and check-in record.
     */
    private static void signIn(int coin, AccCheckIn acc) {
        AccUser user = new AccUser();
        user.setUid("u1");
        user.setUsername("Ann");
        user.setCoin(coin);
        user.setAcc(acc);
        FirebaseDatabase.getInstance().getReference("users/u1").setValue(user);
        FirebaseAuth.getInstance().signInForTest("u1", "Ann", "ann@example.com");
    }

    private static Object read(String path) {
        // The one-element array lets the anonymous listener hand back the value. The value appears
        // only after idle() delivers the event, and it stays null when the path is empty or the
        // read is cancelled.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value[0];
    }

    @Test
    public void signedOutShowsSignInAndSignInIsRefused() {
        DefaultAccountFragment fragment = open(main());
        assertEquals(View.VISIBLE, fragment.binding.loggedOutLayout.getVisibility());
        assertEquals(View.GONE, fragment.binding.loggedInLayout.getVisibility());
        // With no one signed in, tapping sign in must end in a failure toast and still leave no
        // current user.
        fragment.binding.signInLayout.performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sign in failed"));
        assertEquals(null, FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void signedInShowsNameAndCoinsAndChecksIn() {
        signIn(12, new AccCheckIn());
        DefaultAccountFragment fragment = open(main());
        assertEquals(View.VISIBLE, fragment.binding.loggedInLayout.getVisibility());
        assertEquals("Ann", fragment.binding.userNameText.getText().toString());
        assertEquals("12", fragment.binding.coinText.getText().toString());

        // The first check-in writes under accounts/u1/data, not users/u1: a streak of 1, today's
        // date in formatDate's form, and a positive timestamp.
        fragment.binding.checkInPreference.performClick();
        idle();
        Map<?, ?> data = (Map<?, ?>) read("accounts/u1/data");
        assertNotNull(data);
        assertEquals(1L, data.get("dayCheckIn"));
        assertEquals(DefaultAccountFragment.formatDate(System.currentTimeMillis()), data.get("currentDate"));
        assertTrue((Long) data.get("timestamp") > 0);

        // A second check-in the same day is refused and writes nothing.
        fragment.binding.checkInPreference.performClick();
        idle();
        // The refusal can only be seen through the latest toast.
        assertEquals("You have already checked in today.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyAndRewardRowsAnswer() {
        // This record is not passed to signIn, which gets an empty one. So 3 and 2024_01_02 can
        // reach the history toast only by way of the accounts node.
        AccCheckIn acc = new AccCheckIn();
        acc.setDayCheckIn(3);
        acc.setCurrentDate("2024_01_02");
        signIn(0, new AccCheckIn());
        // The check-in record lives in the account node, where check-ins write it.
        FirebaseDatabase.getInstance().getReference("accounts/u1/data").setValue(acc);
        DefaultAccountFragment fragment = open(main());
        fragment.binding.historyPreference.performClick();
        // The history row answers at once, with no idle needed. The reward row needs an idle, and
        // with no video it leaves the coins at 0.
        assertEquals("3 days in a row, last on 2024_01_02", ShadowToast.getTextOfLatestToast());
        fragment.binding.rewardPreference.performClick();
        idle();
        assertEquals("No video is available now. Please try again later.", ShadowToast.getTextOfLatestToast());
        // The database returns whole numbers as Long, hence 0L.
        assertEquals(0L, read("users/u1/coin"));
    }

    @Test
    public void remoteListenersGoWithTheAccountScreenAndTheMainScreen() {
        signIn(12, new AccCheckIn());
        // The controller is kept so the activity can later be taken through pause, stop and
        // destroy.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity activity = controller.get();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // The first fragment is opened and then popped off the back stack, so its listeners must
        // already be gone.
        DefaultAccountFragment left = open(activity);
        activity.getSupportFragmentManager().popBackStackImmediate();
        DefaultAccountFragment shown = open(activity);
        shown.observeAccount(); // as a sign-in on the screen does
        // registrationsForTest counts how many times a listener is attached right now. The popped
        // fragment must have none, and the shown one exactly one of each, which rules out a double
        // registration.
        assertEquals(0, database.registrationsForTest(left.authListener) + database.registrationsForTest(left.dataListener));
        assertEquals(1, database.registrationsForTest(shown.authListener));
        assertEquals(1, database.registrationsForTest(shown.dataListener));
        assertEquals(1, database.registrationsForTest(activity.userListener));

        // Destroying the activity must detach both the shown fragment's listeners and
        // MainActivity's userListener.
        controller.pause().stop().destroy();
        idle();
        assertEquals(0, database.registrationsForTest(shown.authListener) + database.registrationsForTest(shown.dataListener));
        assertEquals(0, database.registrationsForTest(activity.userListener));
    }

    @Test
    public void signOutReturnsToSignedOutLayout() {
        signIn(5, new AccCheckIn());
        DefaultAccountFragment fragment = open(main());
        // After sign-out the same fragment switches back to the signed-out layout, without being
        // reopened.
        fragment.binding.signOutPreference.performClick();
        idle();
        assertEquals(null, FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(View.VISIBLE, fragment.binding.loggedOutLayout.getVisibility());
    }

    @Test
    public void mainActivityMergesRewardedThemesAndResendsSavedCoins() {
        signIn(0, new AccCheckIn());
        MainActivity activity = main();
        PreferenceEditor prefs = PreferenceEditor.Companion.getInstance(activity);
        // Theme ids are separated by ';'. Only containment of 4 and 9 is checked, because merging
        // may add or reorder ids already stored in buyThemeId.
        prefs.putString("key_theme_id_rewarded", "4;9");
        // putInt takes the value first. The key is the base key with the uid appended, here
        // key_coin_save_rewardedu1.
        prefs.putInt(30, "key_coin_save_rewarded" + "u1");
        // MainActivity reacts to these two analytics events: the first merges the rewarded theme
        // ids, and the second resends the saved coins.
        Analytics.logEvent(activity, "key_update_theme_id_rewarded");
        Analytics.logEvent(activity, "key_data_user_change");
        idle();
        String ids = (String) read("users/u1/buyThemeId");
        assertTrue(ids.contains("4") && ids.contains("9"));
        // The saved 30 replaces the 0 the user signed in with.
        assertEquals(30L, read("users/u1/coin"));
    }
}
