/*
 * A single multi-purpose callback object that serves as an ad paid-event listener, a Task failure
 * or success listener, a Task continuation, or a database function. Four untyped slots hold the
 * captured values, and kind picks which branch of onPaidEvent or onFailure runs. Each constructor
 * fixes a slot layout, and each reader casts the slots back to the types it expects. Paid events
 * feed analytics for native, rewarded and interstitial ads. The auth branches turn sign-in
 * collisions into results on view models. apply runs a SQL query and maps the cursor into a
 * snapshot.
 */
package ads;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.firebase.ui.auth.FirebaseAuthAnonymousUpgradeException;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.FirebaseUiUserCollisionException;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

import app.auth.builders.IdentityResponseBuilder;
import app.auth.credential.EmailPasswordCredential;
import app.auth.credential.LinkCredential;
import app.auth.data.FlowConfig;
import app.auth.data.OperationResult;
import app.auth.emaillink.EmailLinkSendHandler;
import app.auth.internal.SignInResultImpl;
import app.auth.linking.AccountLinkHandler;
import app.auth.response.IdentityResponse;
import app.auth.util.AuthSessionHelper;
import app.auth.util.UpgradeChecker;
import app.auth.viewmodel.AppViewModel;
import app.auth.viewmodel.ResultViewModel;
import app.cursors.CursorMapper;
import app.events.EventBus;
import app.failures.ResultFailureListener;
import app.lazy.LazyInitializer;
import app.listeners.ProviderSuccessListener;
import app.logging.FailureLogger;
import app.metrics.MetricsSnapshot;
import app.persistence.DatabaseFunction;
import app.persistence.EventStore;
import app.tasks.ContinuationStep;
import app.tracking.AdAnalytics;
import app.util.ViewUtils;
import app.widget.ChipGroupHolder;

import java.util.List;
import java.util.Map;

public final class CallbackDispatcher implements OnPaidEventListener, OnFailureListener, OnSuccessListener, Continuation, DatabaseFunction {
    /**
     * The meaning of each slot depends on kind and on which callback method reads it. Every read
     * is an unchecked cast, so a slot filled with the wrong type fails with ClassCastException
     * only when the callback fires.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Only onPaidEvent and onFailure switch on kind; onSuccess, then and apply read the slots the
     * same way whatever its value.
     */
    public final int kind;


    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Revenue arrives in micros and is logged as micros divided by 1,000,000. For example,
        // 1,500,000 micros is logged as 1.5 in the ad's currency code.
        switch (this.kind) {
            // Layout set by NativeAdLoadListener: context, placement, ad unit id, then the
            // NativeAd that raised the event.
            case 0: {
                Context context = (Context)this.first;
                String placement = (String) this.second;
                String adUnitId = (String) this.third;
                NativeAd nativeAd = (NativeAd) this.fourth;
                Log.d("SampleAdmob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                AdAnalytics.logEvent(context, placement, "native", "ad_paid", adUnitId, (double)adValue.getValueMicros() / 1000000.0, adValue.getCurrencyCode());
                AdAnalytics.logPaidEvent(context, adValue, adUnitId, nativeAd.getResponseInfo().getMediationAdapterClassName(), "native");
                return;
            }
            // Set by RewardLoadListener. The adapter class name comes from the ad the owner holds
            // when the event fires, not from a slot.
            case 1: {
                RewardLoadListener rewardLoadListener = (RewardLoadListener) this.fourth;
                Context context = (Context) this.first;
                String placement = (String) this.second;
                String adUnitId = (String) this.third;
                Log.d("SampleAdmob", "OnPaidEvent Reward:" + adValue.getValueMicros());
                AdAnalytics.logEvent(context, placement, "reward", "ad_paid", adUnitId, (double)adValue.getValueMicros() / 1000000.0, adValue.getCurrencyCode());
                AdAnalytics.logPaidEvent(context, adValue, adUnitId, rewardLoadListener.owner.rewardedAd.getResponseInfo().getMediationAdapterClassName(), "rewarded");
                return;
            }
            // Same as kind 1, but created by RewardLoadCallbackWithListener and logged through
            // that callback's owner.
            case 2: {
                RewardLoadCallbackWithListener rewardCallback = (RewardLoadCallbackWithListener) this.fourth;
                Context context = (Context) this.first;
                String placement = (String) this.second;
                String adUnitId = (String) this.third;
                Log.d("SampleAdmob", "OnPaidEvent Reward:" + adValue.getValueMicros());
                AdAnalytics.logEvent(context, placement, "reward", "ad_paid", adUnitId, (double)adValue.getValueMicros() / 1000000.0, adValue.getCurrencyCode());
                AdAnalytics.logPaidEvent(context, adValue, adUnitId, rewardCallback.owner.rewardedAd.getResponseInfo().getMediationAdapterClassName(), "rewarded");
                return;
            }
            // Any kind other than 0, 1 and 2 lands here and treats the fourth slot as an
            // InterstitialAd.
            default: {
                Context context = (Context)this.first;
                String placement = (String) this.second;
                String adUnitId = (String) this.third;
                InterstitialAd interstitialAd = (InterstitialAd) this.fourth;
                Log.d("SampleAdmob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
                AdAnalytics.logEvent(context, placement, "interstitial", "ad_paid", adUnitId, (double)adValue.getValueMicros() / 1000000.0, adValue.getCurrencyCode());
                AdAnalytics.logPaidEvent(context, adValue, adUnitId, interstitialAd.getResponseInfo().getMediationAdapterClassName(), "interstitial");
            }
        }
    }

    /**
     * Used by both reward load callbacks. The callback goes into the fourth slot, which
     * onPaidEvent kinds 1 and 2 cast back to their own class.
     */
    public CallbackDispatcher(RewardedAdLoadCallback rewardedAdLoadCallback, Context context, String placement, String adUnitId, int kind) {
        this.kind = kind;
        this.fourth = rewardedAdLoadCallback;
        this.first = context;
        this.second = placement;
        this.third = adUnitId;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            // Layout: link handler, FirebaseAuth, flow config, then the chip holder whose provider
            // id onSuccess later compares against.
            case 4: {
                FirebaseAuthUserCollisionException collision;
                AccountLinkHandler linkHandler = (AccountLinkHandler) this.first;
                FirebaseAuth firebaseAuth = (FirebaseAuth) this.second;
                FlowConfig flowConfig = (FlowConfig) this.third;
                ChipGroupHolder chipGroupHolder = (ChipGroupHolder) this.fourth;
                // Any error other than a user collision ends the flow as a failure result on the
                // link handler.
                if (!(exception instanceof FirebaseAuthUserCollisionException)) {
                    linkHandler.setResult(OperationResult.failure(exception));
                    return;
                }
                // For a collision, the updated credential and email are pulled from the exception,
                // and the providers for that email are fetched. A kind 5 dispatcher handles the
                // returned provider list.
                LinkCredential credential = LinkCredential.of((collision = (FirebaseAuthUserCollisionException)exception).getUpdatedCredential());
                String email = collision.getEmail();
                ViewUtils.fetchSignInProviders(firebaseAuth, flowConfig, email).addOnSuccessListener(new CallbackDispatcher(linkHandler, chipGroupHolder, credential, email));
                return;
            }
            // Default branch, reached by the kind 7 constructor: send handler, email, password,
            // upgrade checker.
            default: {
                EmailLinkSendHandler emailLinkSendHandler = (EmailLinkSendHandler)this.first;
                UpgradeChecker upgradeChecker = (UpgradeChecker) this.fourth;
                String email = (String) this.second;
                String password = (String) this.third;
                if (!(exception instanceof FirebaseAuthUserCollisionException)) {
                    emailLinkSendHandler.setResult(OperationResult.failure(exception));
                    return;
                }
                FirebaseAuth firebaseAuth = emailLinkSendHandler.auth;
                FlowConfig flowConfig = (FlowConfig) emailLinkSendHandler.arguments;
                // getClass() throws NullPointerException when the checker is null, before the
                // static canUpgrade call.
                upgradeChecker.getClass();
                // In an upgrade flow, the collision becomes a merge conflict carrying an
                // email/password credential. checkNotEmpty throws if either string is empty, so no
                // credential is built from missing input.
                if (UpgradeChecker.canUpgrade(firebaseAuth, flowConfig)) {
                    Preconditions.checkNotEmpty(email);
                    Preconditions.checkNotEmpty(password);
                    emailLinkSendHandler.onMergeConflict(new EmailPasswordCredential(email, password, null, null, false));
                    return;
                }
                Log.w("EmailProviderResponseHa", "Got a collision error during a non-upgrade flow", exception);
                // Outside an upgrade flow, the providers for the email are fetched. Success
                // goes to ProviderSuccessListener and failure to ResultFailureListener.
                ViewUtils.fetchSignInProviders(emailLinkSendHandler.auth, (FlowConfig) emailLinkSendHandler.arguments, email).continueWithTask(new ContinuationStep(20)).addOnSuccessListener(new ProviderSuccessListener(emailLinkSendHandler, email, 0)).addOnFailureListener(new ResultFailureListener(emailLinkSendHandler, 18));
            }
        }
    }

    @Override
    public final void onSuccess(Object object) {
        // Reads the layout of the four-argument kind 5 constructor, where the email sits in the
        // second slot.
        ResultViewModel viewModel = (AccountLinkHandler)this.first;
        ChipGroupHolder chipGroupHolder = (ChipGroupHolder) this.third;
        LinkCredential credential = (LinkCredential) this.fourth;
        String email = (String) this.second;
        List list = (List)object;
        if (list.isEmpty()) {
            viewModel.setResult(OperationResult.failure(new FirebaseUiException(3, "Unable to complete the linkingflow - the user is using unsupported providers.")));
            return;
        }
        if (list.contains(chipGroupHolder.getProviderId())) {
            IdentityResponseBuilder responseBuilder = new IdentityResponseBuilder();
            responseBuilder.credential = credential;
            IdentityResponse identityResponse = responseBuilder.build();
            viewModel.setResult(OperationResult.failure(new FirebaseAuthAnonymousUpgradeException(identityResponse)));
            return;
        }
        viewModel.setResult(OperationResult.failure(new FirebaseUiUserCollisionException(chipGroupHolder.getProviderId(), email, credential)));
    }

    @Override
    public final Object then(Task task) {
        AppViewModel viewModel = (AppViewModel)this.first;
        AuthSessionHelper sessionHelper = (AuthSessionHelper) this.second;
        LinkCredential credential = (LinkCredential) this.third;
        IdentityResponse identityResponse = (IdentityResponse) this.fourth;
        Application application = viewModel.getApp();
        sessionHelper.getClass();
        AuthSessionHelper.prepare(application);
        if (task.isSuccessful()) {
            return ((SignInResultImpl)task.getResult()).user.linkWithCredential(credential).continueWithTask(new LazyInitializer(identityResponse, 23)).addOnFailureListener(new FailureLogger("EmailLinkSignInHandler", "linkWithCredential+merge failed.", 2));
        }
        return task;
    }

    @Override
    public final Object apply(Object object) {
        EventStore eventStore = (EventStore)this.first;
        String sql = (String) this.second;
        Map map = (Map) this.third;
        EventBus eventBus = (EventBus) this.fourth;
        return (MetricsSnapshot)EventStore.withCursor(((SQLiteDatabase)object).rawQuery(sql, new String[0]), new CursorMapper(eventStore, map, eventBus, 7));
    }

    /**
     * Kind 5 layout. The email goes to second and the holder to third, not in parameter order.
     * onSuccess reads them this way.
     */
    public CallbackDispatcher(AccountLinkHandler linkHandler, ChipGroupHolder chipGroupHolder, LinkCredential credential, String email) {
        this.kind = 5;
        this.first = linkHandler;
        this.third = chipGroupHolder;
        this.fourth = credential;
        this.second = email;
    }

    /**
     * Kind 7 is neither 4 nor any onPaidEvent case, so only the default branch of onFailure reads
     * this layout.
     */
    public CallbackDispatcher(EmailLinkSendHandler emailLinkSendHandler, UpgradeChecker upgradeChecker, String email, String password) {
        this.kind = 7;
        this.first = emailLinkSendHandler;
        this.fourth = upgradeChecker;
        this.second = email;
        this.third = password;
    }

    /**
     * General constructor. The caller must order the four objects to match the slot layout that
     * kind's reader casts.
     */
    public CallbackDispatcher(Object object, Object object2, Object object3, Object object4, int kind) {
        this.kind = kind;
        this.first = object;
        this.second = object2;
        this.third = object3;
        this.fourth = object4;
    }
}
