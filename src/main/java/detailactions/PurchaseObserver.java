/*
 * Credits coins for a finished coin pack purchase. Each product id of the purchase is matched
 * against the packs the detail screen holds, and every match adds that pack's coins through the
 * activity. A successful credit starts consumption of the purchase token on a global coroutine.
 */
package detailactions;

import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail.KeyboardDetailActivity;

import app.billing.ConsumeProductRunner;
import coins.CoinProduct;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.functions.Function1;

/** A purchase of a coin pack that went through adds its coins to the signed-in account, then is consumed. */
public final class PurchaseObserver implements Function1<Object, Unit> {
    public final KeyboardDetailActivity activity;

    public PurchaseObserver(KeyboardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Anything other than a Purchase is ignored, as is a signed-out user or a purchase not yet
        // PURCHASED, such as a pending one.
        if (!(value instanceof Purchase) || user == null
                || ((Purchase) value).getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return Unit.INSTANCE;
        }
        for (String id : ((Purchase) value).getProducts()) {
            // With no packs loaded nothing matches and no coins are added; a 100-coin pack whose
            // id is in the purchase adds 100.
            for (Object item : activity.getSelectedItems()) {
                CoinProduct pack = (CoinProduct) item;
                if (pack.details.getProductId().equals(id)) {
                    String token = ((Purchase) value).getPurchaseToken();
                    activity.addCoins(user, pack.coins, success -> {
                        if (success) {
                            // Credited: the pack is consumed, so that it can be bought again.
                            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, continuation) -> new ConsumeProductRunner(activity.getViewModel().getBilling(), token).run(continuation));
                        }
                        // Runs whether or not the credit succeeded.
                        activity.updateButtonState();
                        return Unit.INSTANCE;
                    });
                }
            }
        }
        return Unit.INSTANCE;
    }
}
