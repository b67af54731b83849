/*
 * Shows the subscription plans from BillingManager's subscription details in a list, then either
 * starts a Play Billing purchase for the selected plan or restores earlier purchases. The base
 * activity calls createContentView, setupViews, setupObservers and setupListeners in turn;
 * setupViews must create planAdapter before the observer and the buttons use it. Billing actions
 * run as suspend calls in the activity's lifecycle scope on the main thread.
 */
package com.ixlefen.colorkeyboard.neonled.ui.main.premium;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingManager;
import app.billing.LaunchBillingFlowAction;
import app.billing.RestorePurchasesAction;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import plans.PlanAdapter;

/** The subscription plans: pick one and buy it through Play Billing, or restore earlier purchases. */
public final class PremiumActivity extends BaseActivity {
    public PlanAdapter planAdapter;
    public View root;

    @Override
    public View createContentView() {
        root = getLayoutInflater().inflate(R.layout.activity_premium, null, false);
        return root;
    }

    public BillingManager billingManager() {
        // The manager is reached through the base activity's billing model and cast from its
        // stored type.
        return (BillingManager) getBillingModel().repository.manager;
    }

    @Override
    public void setupViews() {
        planAdapter = new PlanAdapter(this);
        RecyclerView plans = root.findViewById(R.id.rv_plans);
        plans.setLayoutManager(new LinearLayoutManager(this));
        plans.setAdapter(planAdapter);
    }

    @Override
    public void setupObservers() {
        // Subscription details arrive as a flow and are turned into LiveData, so the list updates
        // only while the screen is active.
        FlowLiveDataConversions.asLiveData(billingManager().getSubsDetails())
                .observe(this, details -> planAdapter.submit((List<ProductDetails>) details));
    }

    @Override
    public void setupListeners() {
        root.findViewById(R.id.img_close).setOnClickListener(v -> finish());
        root.findViewById(R.id.btn_continue).setOnClickListener(v -> buySelectedPlan());
        root.findViewById(R.id.btn_restore).setOnClickListener(v -> launch(new RestorePurchasesAction(billingManager())::invoke));
    }

    /** Starts the purchase flow for the selected plan's first offer. */
    public void buySelectedPlan() {
        // With no plans loaded there is nothing to buy, so a toast explains this instead.
        if (planAdapter.items.isEmpty()) {
            Toast.makeText(this, R.string.premium_no_plans, Toast.LENGTH_SHORT).show();
            return;
        }
        // selectedPosition indexes the list that the observer last submitted.
        ProductDetails plan = (ProductDetails) planAdapter.items.get(planAdapter.selectedPosition);
        List<ProductDetails.SubscriptionOfferDetails> offers = plan.getSubscriptionOfferDetails();
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(plan);
        // Only the first offer is used; a product without offers is bought with no offer token
        // set.
        if (offers != null && !offers.isEmpty()) {
            params.setOfferToken(offers.get(0).getOfferToken());
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params.build())).build();
        launch(new LaunchBillingFlowAction(billingManager(), this, flowParams)::invoke);
        // Logs the click once the purchase coroutine has been launched, whether or not the
        // purchase succeeds.
        logScreenEvent(this, "click_buy_premium");
    }

    private void launch(kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> action) {
        // The lifecycle scope cancels the action if the activity is destroyed, and the lambda
        // hands the coroutine's continuation to the suspend action.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlinx.coroutines.Dispatchers.getMain(),
                CoroutineStart.DEFAULT, (scope, continuation) -> action.invoke(continuation));
    }

    @Override
    public void initAds() {
    }

    @Override
    public void initConsent() {
    }

    @Override
    public void releaseAds() {
    }
}
