// Stand-in for Google Play's billing library. It is a store whose user never
// pays: every purchase flow ends cancelled, so nothing is owned. Products are made from the asked
// ids (title the id, no description); owned purchases are kept in this device's shared preferences.
// Its listener types are nested here; the library has them beside it, under the same names.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public interface BillingClientStateListener {
        void onBillingSetupFinished(BillingResult billingResult);
    }

    public interface SkuDetailsResponseListener {
        void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
    }

    public interface PurchasesResponseListener {
        void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
    }

    public interface ConsumeResponseListener {
        void onConsumeResponse(BillingResult billingResult, String purchaseToken);
    }

    private SharedPreferences owned;
    private PurchasesUpdatedListener listener;

    /** The client is its own builder. */
    public static BillingClient newBuilder(Context context) {
        BillingClient client = new BillingClient();
        client.owned = context.getSharedPreferences("billing.owned", Context.MODE_PRIVATE);
        return client;
    }

    public BillingClient setListener(PurchasesUpdatedListener listener) {
        this.listener = listener;
        return this;
    }

    public BillingClient build() {
        return this;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus)
            details.add(new SkuDetails(sku, sku, ""));
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = new BillingResult(userAnswer());
        List<Purchase> purchases = null;
        if (result.getResponseCode() == BillingResponseCode.OK) {
            Purchase purchase = new Purchase(params.skuDetails.getSku(), UUID.randomUUID().toString());
            owned.edit().putString(purchase.getSkus().get(0), purchase.getPurchaseToken()).apply();
            purchases = new ArrayList<>();
            purchases.add(purchase);
        }
        listener.onPurchasesUpdated(result, purchases);
        return new BillingResult(BillingResponseCode.OK);
    }

    /** What the user answers on the purchase screen: this store's user always cancels. */
    int userAnswer() {
        return BillingResponseCode.USER_CANCELED;
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        for (Map.Entry<String, ?> entry : owned.getAll().entrySet())
            purchases.add(new Purchase(entry.getKey(), (String) entry.getValue()));
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Map.Entry<String, ?> entry : owned.getAll().entrySet()) {
            if (entry.getValue().equals(params.purchaseToken)) {
                owned.edit().remove(entry.getKey()).apply();
                code = BillingResponseCode.OK;
            }
        }
        responseListener.onConsumeResponse(new BillingResult(code), params.purchaseToken);
    }
}
