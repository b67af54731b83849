/*
 * Binds a price row's three text views and fills them from a product name and a list of
 * subscription offers. The constructor finds each view by id and throws, naming the first one
 * missing. bind then picks text colour and row background from the dark-mode flag, shows the name,
 * and shows the formatted price of the first pricing phase of the first offer when there is one.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentHolder;

import com.android.billingclient.api.ProductDetails;
import com.cyriren.iother.ITextView;
import com.ixlefen.colorkeyboard.neonled.R;
import androidx.viewbinding.ViewBindings;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PriceViewHolder extends RecyclerView.ViewHolder {
    public final FragmentHolder binding;

    public PriceViewHolder(View view) {
        super(view);
        // As in the card holder, i tracks the id being looked up so the exception names the first
        // missing view.
        int i = R.id.price_bg;
        ITextView iTextView = (ITextView) ViewBindings.findChildViewById(view, R.id.price_bg);
        if (iTextView != null) {
            i = R.id.price_name;
            ITextView iTextView2 = (ITextView) ViewBindings.findChildViewById(view, R.id.price_name);
            if (iTextView2 != null) {
                i = R.id.price_price;
                ITextView iTextView3 = (ITextView) ViewBindings.findChildViewById(view, R.id.price_price);
                if (iTextView3 != null) {
                    // The root view is cast to LinearLayout, so the row layout's root must be one.
                    this.binding = new FragmentHolder((LinearLayout) view, iTextView, iTextView2, iTextView3, 12);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Elements of items are cast to ProductDetails.SubscriptionOfferDetails. Colours, background
     * and name are always set, but the price text is written only when an offer with at least one
     * pricing phase exists.
     */
    public final void bind(String name, List items, boolean darkMode) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Dark mode switches to black text on shape_price1.
        int textColor = Color.WHITE;
        int background = R.drawable.shape_price2;
        if (darkMode) {
            background = R.drawable.shape_price1;
            textColor = Color.BLACK;
        }
        FragmentHolder fragmentHolder = this.binding;
        ((ITextView) fragmentHolder.firstView).setTextColor(textColor);
        ((ITextView) fragmentHolder.thirdView).setTextColor(textColor);
        ((ITextView) fragmentHolder.secondView).setTextColor(textColor);
        // The background goes on the row's root view, not on one of the text views.
        this.itemView.setBackgroundResource(background);
        ((ITextView) fragmentHolder.firstView).setText(name);
        // Returning here leaves the price view's text as it was before this call.
        if (items == null || items.isEmpty()) {
            return;
        }
        // the price shown is the first pricing phase of the first offer
        List<ProductDetails.PricingPhase> pricingPhaseList = ((ProductDetails.SubscriptionOfferDetails) items.get(0)).getPricingPhases().getPricingPhaseList();
        Intrinsics.checkNotNullExpressionValue(pricingPhaseList, "getPricingPhaseList(...)");
        // An offer with no pricing phases likewise leaves the price text unchanged.
        if (pricingPhaseList.isEmpty()) {
            return;
        }
        ((ITextView) fragmentHolder.secondView).setText(pricingPhaseList.get(0).getFormattedPrice());
    }
}
