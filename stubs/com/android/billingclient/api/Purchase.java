/*
 * Stand-in for the Play billing library's purchase: c() state (1 purchased, 2 pending), d() token, b() package, f() product id (billing is not rebuilt).
 */
package com.android.billingclient.api;

import java.util.List;

/**
 * Fields are stored as given here, while the billing library's Purchase reads them from the
 * purchase's JSON and signature.
 */
public class Purchase {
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

    public int c() {
        return state;
    }

    public String d() {
        return token;
    }

    public String b() {
        return packageName;
    }

    public String f() {
        return productId;
    }

    public static class PurchasesResult {
        private final BillingResult result;
        private final List<Purchase> purchases;

        PurchasesResult(BillingResult result, List<Purchase> purchases) {
            this.result = result;
            this.purchases = purchases;
        }

        public BillingResult a() {
            return result;
        }

        public List<Purchase> b() {
            return purchases;
        }
    }
}
