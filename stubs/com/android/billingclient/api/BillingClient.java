/*
 * Stand-in for the Play billing library's client (billing is not rebuilt). It answers its listeners
 * on the main thread, as the library does. It answers unpaid: a purchase flow ends cancelled by the
 * user unless a test has called setNextPurchaseState. A flow that ends in a purchase leaves it
 * owned until it is consumed.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {
    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
    }

    /** What the store holds for this user: the purchases not consumed yet. */
    private static final List<Purchase> owned = new ArrayList<>();
    private static int nextPurchaseState = 0;

    private final PurchasesUpdatedListener purchasesListener;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** For tests only: the next purchase flow ends in a purchase in this state (1 purchased, 2 pending). */
    public static void setNextPurchaseState(int state) {
        nextPurchaseState = state;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener purchasesListener;

        public Builder setListener(PurchasesUpdatedListener purchasesListener) {
            this.purchasesListener = purchasesListener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(purchasesListener);
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        mainThread.post(() -> listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            if (sku == null || sku.isEmpty()) {
                mainThread.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.DEVELOPER_ERROR), null));
                return;
            }
            details.add(new SkuDetails(sku));
        }
        mainThread.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        int state = nextPurchaseState;
        nextPurchaseState = 0;
        if (state == 0) {
            mainThread.post(() -> purchasesListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        } else {
            Purchase purchase = new Purchase(state, UUID.randomUUID().toString(), activity.getPackageName(),
                    params.skuDetails.sku);
            owned.add(purchase);
            mainThread.post(() -> purchasesListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                    Collections.singletonList(purchase)));
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    public Purchase.PurchasesResult queryPurchases(String type) {
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK), new ArrayList<>(owned));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        boolean consumed = owned.removeIf(purchase -> purchase.getPurchaseToken().equals(params.token));
        mainThread.post(() -> listener.onConsumeResponse(new BillingResult(consumed ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED), params.token));
    }
}
