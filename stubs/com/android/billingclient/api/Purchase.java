/*
 * Stand-in for the Play billing library's purchase (billing is not rebuilt).
 */
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    public @interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final int state;
    private final String token;
    private final String packageName;
    private final String productId;

    Purchase(int state, String token, String packageName, String productId) {
        this.state = state;
        this.token = token;
        this.packageName = packageName;
        this.productId = productId;
    }

    public int getPurchaseState() {
        return state;
    }

    public String getPurchaseToken() {
        return token;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSku() {
        return productId;
    }

    public static class PurchasesResult {
        private final BillingResult result;
        private final List<Purchase> purchases;

        PurchasesResult(BillingResult result, List<Purchase> purchases) {
            this.result = result;
            this.purchases = purchases;
        }

        public BillingResult getBillingResult() {
            return result;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
