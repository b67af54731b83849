/*
 * A one-argument Kotlin function whose behaviour depends on branch, with cache, tag and callback
 * holding different types in each branch. Branch 0 receives a fetched list, stores it with
 * pageIndex in the ContentCache's queryCache under the tag, and forwards it to a Function1. Branch
 * 1 dismisses a GPHMediaActionsView and selects the received media in a GiphyGridView. Any other
 * branch records a click on the Media held in tag and calls GiphyGridView.onItemClicked.
 */
package app.content.cache;

import app.model.ItemList;
import app.ui.Callback;

import com.giphy.sdk.analytics.models.enums.ActionType;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.ui.views.GiphyGridView;

import java.util.ArrayList;

import com.giphy.sdk.ui.universallist.SmartItemData;
import com.giphy.sdk.ui.universallist.SmartItemType;
import com.giphy.sdk.ui.views.GPHMediaActionsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Function shared by several callers; {@code branch} selects which one runs. */
public final class GiphyMediaCallback extends Lambda implements Function1 {
    public final int branch;
    /**
     * A ContentCache in branch 0, the GPHMediaActionsView in branch 1 and the GiphyGridView
     * otherwise; tag is, in the same order, the String key, the GiphyGridView or the Media.
     */
    public final Object cache;
    public final Object callback;
    /**
     * Stored with the cached list in branch 0, and passed to GiphyGridView.onItemSelected in branch 1.
     */
    public final int pageIndex;
    public final Object tag;

    /**
     * Argument order maps obj to cache, obj2 to tag, obj3 to callback, i to pageIndex and i2 to
     * branch; branch 0 needs the four-argument constructor, since it casts callback to Function1.
     */
    public GiphyMediaCallback(Object obj, Object obj2, SmartItemData obj3, int i, int i2) {
        super(1);
        this.branch = i2;
        this.cache = obj;
        this.tag = obj2;
        this.callback = obj3;
        this.pageIndex = i;
    }

    public GiphyMediaCallback(ContentCache contentCache, String str, int i, Callback callback) {
        super(1);
        this.branch = 0;
        this.cache = contentCache;
        this.tag = str;
        this.pageIndex = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.branch;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                // A null list, which is how the observers signal failure, is not cached but is
                // still forwarded as null.
                if (arrayList != null) {
                    ((ContentCache) this.cache).queryCache.put((String) this.tag, new ItemList(arrayList, this.pageIndex));
                }
                ((Function1) this.callback).invoke(arrayList);
                return unit;
            case 1:
                showMedia((Media) obj);
                return unit;
            default:
                showMedia((Media) obj);
                return unit;
        }
    }

    public final void showMedia(Media media) {
        int i = this.branch;
        Object obj = this.callback;
        Object obj2 = this.tag;
        switch (i) {
            // cache is a GPHMediaActionsView, and dismiss() runs before the null check, so it runs
            // even for null media.
            case 1:
                ((GPHMediaActionsView) this.cache).dismiss();
                if (media != null) {
                    GiphyGridView giphyGridView = (GiphyGridView) obj2;
                    // The new item is marked SmartItemType.Gif and keeps the spanCount of the
                    // SmartItemData held in callback.
                    SmartItemData mediaItem = new SmartItemData(SmartItemType.Gif, media, ((SmartItemData) obj).spanCount);
                    giphyGridView.onItemSelected(mediaItem, this.pageIndex);
                    return;
                }
                return;
            default:
                // The argument must be non-null, yet the Media tracked is the one held in tag, not
                // the argument.
                Intrinsics.checkNotNullParameter(media, "it");
                ((GiphyGridView) this.cache).content.getGifTrackingManager$giphy_ui_2_3_14_release().trackMedia((Media) obj2, ActionType.CLICK);
                GiphyGridView.onItemClicked((SmartItemData) obj);
                return;
        }
    }
}
