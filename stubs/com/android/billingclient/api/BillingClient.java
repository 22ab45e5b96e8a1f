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
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int DEVELOPER_ERROR = 5;
    private static final int ITEM_NOT_OWNED = 8;

    /** What the store holds for this user: the purchases not consumed yet. */
    private static final List<Purchase> owned = new ArrayList<>();
    private static int nextPurchaseState = 0;

    private final i purchasesListener;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private BillingClient(i purchasesListener) {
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
        private i purchasesListener;

        public Builder a(i purchasesListener) {
            this.purchasesListener = purchasesListener;
            return this;
        }

        public Builder b() {
            return this;
        }

        public BillingClient a() {
            return new BillingClient(purchasesListener);
        }
    }

    public void a(c_2 listener) {
        mainThread.post(() -> listener.onBillingSetupFinished(new BillingResult(OK)));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, l listener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            if (sku == null || sku.isEmpty()) {
                mainThread.post(() -> listener.onSkuDetailsResponse(new BillingResult(DEVELOPER_ERROR), null));
                return;
            }
            details.add(new SkuDetails(sku));
        }
        mainThread.post(() -> listener.onSkuDetailsResponse(new BillingResult(OK), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        int state = nextPurchaseState;
        nextPurchaseState = 0;
        if (state == 0) {
            mainThread.post(() -> purchasesListener.onPurchasesUpdated(new BillingResult(USER_CANCELED), null));
        } else {
            Purchase purchase = new Purchase(state, UUID.randomUUID().toString(), activity.getPackageName(),
                    params.skuDetails.sku);
            owned.add(purchase);
            mainThread.post(() -> purchasesListener.onPurchasesUpdated(new BillingResult(OK),
                    Collections.singletonList(purchase)));
        }
        return new BillingResult(OK);
    }

    public Purchase.PurchasesResult a(String type) {
        return new Purchase.PurchasesResult(new BillingResult(OK), new ArrayList<>(owned));
    }

    public void a(f params, g listener) {
        boolean consumed = owned.removeIf(purchase -> purchase.d().equals(params.token));
        mainThread.post(() -> listener.onConsumeResponse(new BillingResult(consumed ? OK : ITEM_NOT_OWNED), params.token));
    }
}
