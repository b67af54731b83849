/*
 * Lists subscription plans as price rows. submit replaces the plans and selects the first one.
 * Each bind draws a row and marks it when its position is the selected one. A row tap goes to a
 * ClickDispatcher of kind 20 that holds this adapter and the holder.
 */
package plans;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PriceViewHolder;

import com.android.billingclient.api.ProductDetails;
import com.amplifyframework.devmenu.ClickDispatcher;
import com.ixlefen.colorkeyboard.neonled.R;

import java.util.ArrayList;
import java.util.List;

/** The premium screen's subscription plans, one row each; a tap selects a plan. */
public final class PlanAdapter extends RecyclerView.Adapter<PriceViewHolder> {
    public final List<Object> items = new ArrayList<>();
    /** The screen told of a selection (the premium screen). */
    public Object listener;
    public int selectedPosition;

    public PlanAdapter(Object listener) {
        this.listener = listener;
    }

    public void submit(List<ProductDetails> plans) {
        items.clear();
        items.addAll(plans);
        // Each new list starts with the first plan selected; with an empty list, no row is marked.
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PriceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PriceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PriceViewHolder holder, int position) {
        // Only submit fills items, so every entry is a ProductDetails.
        ProductDetails plan = (ProductDetails) items.get(position);
        holder.bind(plan.getName(), plan.getSubscriptionOfferDetails(), position == selectedPosition);
        // A new click handler is set on every bind, so it always refers to the holder now showing
        // this row.
        holder.itemView.setOnClickListener(new ClickDispatcher(20, this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
