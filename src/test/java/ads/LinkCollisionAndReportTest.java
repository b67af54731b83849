/*
 * Robolectric tests of two separate pieces. The first turns an account-link collision into a
 * failure chosen by the providers already tied to the email. The second is a set of
 * ThemeReportStore helpers that sort custom keys and add rollout, log and app parts to a crash
 * event. The link helper feeds a provider list straight into CallbackDispatcher.onSuccess and
 * reads back the exception held by the handler's operation.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.firebase.ui.auth.FirebaseAuthAnonymousUpgradeException;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.FirebaseUiUserCollisionException;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.auth.credential.EmailPasswordCredential;
import app.auth.credential.LinkCredential;
import app.auth.linking.AccountLinkHandler;
import app.database.dao.ThemeReportStore;
import app.widget.ChipGroupHolder;

@RunWith(RobolectricTestRunner.class)
public class LinkCollisionAndReportTest {
    private Exception linkFailure(List<String> providers) {
        Application application = RuntimeEnvironment.getApplication();
        AccountLinkHandler handler = new AccountLinkHandler(application);
        EmailPasswordCredential credential = new EmailPasswordCredential("a@b.c", "pw", null, null, false);
        // The ChipGroupHolder carries google.com, and that is the provider the collision names
        // later. The failure is already set when onSuccess returns, because it is read back right
        // after.
        new CallbackDispatcher(handler, new ChipGroupHolder("google.com"), LinkCredential.of(credential), "a@b.c").onSuccess(providers);
        return handler.getOperation().getValue().getException();
    }

    @Test
    public void linkCollisionEndsInTheFailureThatFitsTheProviders() {
        // There are three outcomes. No providers gives a FirebaseUiException with code 3. Password
        // plus google.com gives an anonymous-upgrade exception. Password alone gives a collision
        // that names google.com and the email.
        assertEquals(3, ((FirebaseUiException) linkFailure(Collections.emptyList())).getErrorCode());
        assertTrue(linkFailure(Arrays.asList("password", "google.com")) instanceof FirebaseAuthAnonymousUpgradeException);
        FirebaseUiUserCollisionException collision = (FirebaseUiUserCollisionException) linkFailure(Arrays.asList("password"));
        assertEquals("google.com", collision.getProviderId());
        assertEquals("a@b.c", collision.getEmail());
    }

    @Test
    public void customKeysAreSortedAndNullValuesRefused() {
        Map<String, String> keys = new HashMap<>();
        keys.put("zeta", "1");
        keys.put("alpha", "2");
        // The entries come out sorted by key, alpha before zeta, whatever the HashMap's iteration
        // order.
        List list = ThemeReportStore.mapToSortedList(keys);
        assertEquals("alpha", ((CrashlyticsReport.CustomAttribute) list.get(0)).getKey());
        assertEquals("zeta", ((CrashlyticsReport.CustomAttribute) list.get(1)).getKey());
        // One null value makes the whole call throw a NullPointerException with the message "Null
        // value"; the entry is not skipped.
        keys.put("beta", null);
        try {
            ThemeReportStore.mapToSortedList(keys);
            fail();
        } catch (NullPointerException expected) {
            assertEquals("Null value", expected.getMessage());
        }
    }

    @Test
    public void eventWithoutKeysOrRolloutsKeepsItsParts() {
        // The event is built with no fields. With empty metadata there are no rollouts to add, so
        // the very same instance comes back.
        CrashlyticsReport.Session.Event event = CrashlyticsReport.Session.Event.builder().build();
        com.google.firebase.crashlytics.internal.metadata.UserMetadata metadata = new com.google.firebase.crashlytics.internal.metadata.UserMetadata();
        assertSame(event, ThemeReportStore.withRolloutAssignments(event, metadata));
        // Even after enrichment with an empty LogFileManager and empty metadata, no app part and
        // no log part are added.
        CrashlyticsReport.Session.Event enriched = ThemeReportStore.enrichEvent(event, new com.google.firebase.crashlytics.internal.metadata.LogFileManager(), metadata);
        assertSame(null, enriched.getApp());
        assertSame(null, enriched.getLog());
    }
}
