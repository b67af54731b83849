/*
 * One Kotlin function object that plays two roles, chosen by kind. For kinds 0 and 1, invoke takes
 * a Boolean coin-push result. It logs the result with index, removes the order id from the shared
 * App.activeItems list on success, and passes the result on to the wrapped callback. For kind 2,
 * invoke takes a Giphy Media, tracks the click on the grid and passes a new Gif item to
 * GiphyGridView.onItemClicked. The constructor used fixes kind and how value and target are cast.
 */
package app.handlers;

import com.ixlefen.colorkeyboard.neonled.App;
import com.giphy.sdk.analytics.models.enums.ActionType;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.views.GiphyGridView;

import java.util.ArrayList;

import app.analytics.AdAnalytics;
import app.result.ResultCallback;
import com.giphy.sdk.ui.universallist.SmartItemData;
import com.giphy.sdk.ui.universallist.SmartItemType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PushCoinCallback extends Lambda implements Function1 {
    // 0 and 1 report a coin push result, 2 handles a click on a Giphy grid item
    public final int kind;
    /**
     * Label logged with every coin-push result; the kind 2 constructor stores it, but that branch
     * never reads it.
     */
    public final int index;
    /**
     * The order id String for kinds 0 and 1, or the GiphyGridView for kind 2.
     */
    public final Object value;
    /**
     * The ResultCallback that receives the result for kinds 0 and 1, or the SmartItemData whose
     * spanCount kind 2 reuses.
     */
    public final Object target;

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                handleResult((Boolean) p1);
                return Unit.INSTANCE;
            case 1:
                handleResult((Boolean) p1);
                return Unit.INSTANCE;
            default: {
                Media media = (Media) p1;
                // A null media is ignored. Otherwise the click is tracked first, and then a new
                // item is built that reuses target's spanCount.
                if (media != null) {
                    ((GiphyGridView) this.value).content.getGifTrackingManager$giphy_ui_2_3_14_release()
                            .trackMedia(media, ActionType.CLICK);
                    GiphyGridView.onItemClicked(new SmartItemData(SmartItemType.Gif, media, ((SmartItemData) this.target).spanCount));
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Both branches do the same thing: log, drop orderId from App.activeItems only on success,
     * then always invoke target, so the callback hears failures too.
     */
    public final void handleResult(boolean success) {
        switch (this.kind) {
            case 0: {
                AdAnalytics.log("pushCoin:", this.index, success);
                if (success) {
                    String orderId = (String) this.value;
                    Intrinsics.checkNotNullParameter(orderId, "orderId");
                    ArrayList activeItems = App.activeItems;
                    // The contains check makes removal a no-op when the id is absent, and
                    // remove(Object) drops only the first equal entry.
                    if (activeItems.contains(orderId)) {
                        activeItems.remove(orderId);
                    }
                }
                ((Function1) this.target).invoke(success);
                return;
            }
            default: {
                AdAnalytics.log("pushCoin:", this.index, success);
                if (success) {
                    String orderId = (String) this.value;
                    Intrinsics.checkNotNullParameter(orderId, "orderId");
                    ArrayList activeItems = App.activeItems;
                    if (activeItems.contains(orderId)) {
                        activeItems.remove(orderId);
                    }
                }
                ((Function1) this.target).invoke(success);
                return;
            }
        }
    }

    /**
     * Builds the kind 2 variant that handles Giphy grid clicks.
     */
    public PushCoinCallback(GiphyGridView giphyGridView, SmartItemData itemData, int index) {
        super(1);
        this.kind = 2;
        this.value = giphyGridView;
        this.target = itemData;
        this.index = index;
    }

    /**
     * invoke sends only kinds 0 and 1 to handleResult, and every other kind takes the Media
     * branch.
     */
    public PushCoinCallback(int index, String orderId, ResultCallback resultCallback, int kind) {
        super(1);
        this.kind = kind;
        this.index = index;
        this.value = orderId;
        this.target = resultCallback;
    }
}
