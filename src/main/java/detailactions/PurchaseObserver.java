package detailactions;

import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail.KeyboardDetailActivity;

import coins.CoinProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A purchase of a coin pack that went through adds its coins to the signed-in account. */
public final class PurchaseObserver implements Function1<Object, Unit> {
    public final KeyboardDetailActivity activity;

    public PurchaseObserver(KeyboardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object value) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (!(value instanceof Purchase) || user == null
                || ((Purchase) value).getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return Unit.INSTANCE;
        }
        for (String id : ((Purchase) value).getProducts()) {
            for (Object item : activity.getSelectedItems()) {
                CoinProduct pack = (CoinProduct) item;
                if (pack.details.getProductId().equals(id)) {
                    activity.addCoins(user, pack.coins, success -> {
                        activity.updateButtonState();
                        return Unit.INSTANCE;
                    });
                }
            }
        }
        return Unit.INSTANCE;
    }
}
