/*
 * One Function1 class stands for every click and data callback of the theme detail screen, and
 * kind chooses the branch of invoke. The branches read and change the activity's shared state. The
 * coin pack list built by kind 0 is what buyCoins and PurchaseObserver later search, while
 * sign-in, coin balance and download status decide what a click does. Every branch returns Unit,
 * and a kind with no branch, such as 9, does nothing.
 */
package detailactions;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import com.android.billingclient.api.ProductDetails;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail.KeyboardDetailActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.showkeyboard.ShowKeyboardActivity;
import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils;

import java.util.List;

import ads.AdManager2;
import app.billing.BillingManager;
import app.billing.State;
import app.model.StateHolder;
import coins.CoinProduct;
import common.DownloadStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import messages.AdAnalytics;

/**
 * The detail screen's actions by kind: 0 coin pack details arrived, 1 purchase states arrived,
 * 2 close the set-up sheet, 3 enable the keyboard, 4 switch to it, 5 back, 6 and 11 buy coins,
 * 7 download / apply / show, 8 watch an ad to unlock, 10 pay 50 coins to unlock, 12 premium,
 * 13 and 14 the colour overlays.
 */
public final class DetailAction implements Function1<Object, Unit> {
    /**
     * The coins taken for one unlock; a balance below it shows a message instead.
     */
    public static final int UNLOCK_COINS = 50;
    public final KeyboardDetailActivity activity;
    public final int kind;

    public DetailAction(KeyboardDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        KeyboardDetailActivity a = activity;
        switch (kind) {
            case 0:
                // The list is rebuilt, not appended to, so a repeated delivery leaves no
                // duplicates. Its order follows the details given, and buyCoins takes its first
                // entry.
                a.getSelectedItems().clear();
                for (Object details : (List<?>) value) {
                    a.getSelectedItems().add(KeyboardDetailActivity.createProductItem(a, (ProductDetails) details));
                }
                break;
            case 1:
                boolean premium = false;
                for (Object holder : (List<?>) value) {
                    // One PURCHASED holder is enough: [PENDING, PURCHASED] blocks. An empty list
                    // leaves the setting untouched, and nothing here sets it back to false.
                    premium |= ((StateHolder) holder).state == State.PURCHASED;
                }
                if (premium) {
                    a.setAppOpenBlocked(true);
                }
                break;
            case 2:
                a.collapseBottomSheet();
                break;
            case 3:
                // The flag is set before the input method settings screen is started;
                // FLAG_ACTIVITY_NEW_TASK opens that screen as a new task.
                a.waitingForPermission = true;
                a.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 4:
                ((InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
                break;
            case 5:
                a.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 7:
                // A disabled button ignores the click. Otherwise the download status picks the
                // step: APPLY with no current theme does nothing, and any other status is ignored.
                if (!a.getButtonEnabled()) {
                    break;
                }
                if (a.getDownloadStatus() == DownloadStatus.DOWNLOAD) {
                    a.adsAction();
                } else if (a.getDownloadStatus() == DownloadStatus.APPLY && a.getCurrentTheme() != null) {
                    a.applyTheme(a.getCurrentTheme());
                } else if (a.getDownloadStatus() == DownloadStatus.USING) {
                    a.startActivity(new Intent(a, ShowKeyboardActivity.class));
                }
                break;
            case 8:
                // The callback records the unlock when the reward is earned, or shows a message if
                // no ad can be shown.
                AdManager2.getInstance().showRewardedAd(a, new UnlockRewardCallback(a), null, true,
                        a.screenName(), a.getString(R.string.reward_detail_keyboard_id));
                break;
            case 10:
                payCoins(a);
                break;
            case 6:
            case 11:
                buyCoins(a);
                break;
            case 12:
                KeyboardDetailActivity.isButtonEnabled(a);
                break;
            case 13:
            case 14:
                ViewUtils.setVisible(a.binding.layoutColor, false);
                ViewUtils.setVisible(a.binding.layoutColorToolbar, false);
                break;
        }
        return Unit.INSTANCE;
    }

    /** Unlocks the theme for 50 coins of the signed-in account; signed out, asks to sign in. */
    private static void payCoins(KeyboardDetailActivity a) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            a.showLoginDialog();
            return;
        }
        // With 70 coins the check passes and -50 goes to addCoins; with 40 coins only the message
        // appears and nothing is taken.
        if (a.getCoinBalance() < UNLOCK_COINS) {
            AdAnalytics.showMessage(a.getString(R.string.not_enough_coins));
            return;
        }
        // The theme is recorded and the buttons refreshed only when addCoins reports success; a
        // failure changes nothing on screen.
        a.addCoins(user, -UNLOCK_COINS, success -> {
            if (success) {
                a.recordRewardedTheme();
                a.updateButtonState();
            }
            return Unit.INSTANCE;
        });
    }

    /** Starts the purchase of the smallest coin pack; signed out, asks to sign in. */
    private static void buyCoins(KeyboardDetailActivity a) {
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            a.showLoginDialog();
            return;
        }
        // The list stays empty until kind 0 has run with product details, so an early click only
        // shows a message.
        if (a.getSelectedItems().isEmpty()) {
            AdAnalytics.showMessage(a.getString(R.string.str_coin_store_unavailable));
            return;
        }
        CoinProduct pack = (CoinProduct) a.getSelectedItems().get(0);
        ((BillingManager) a.getViewModel().getBilling().getClient()).launchPurchase(a, pack.details);
    }
}
