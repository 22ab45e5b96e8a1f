/*
 * Stand-in for the Play billing library's purchases listener, under its minified name (billing is not rebuilt).
 */
package com.android.billingclient.api;

import java.util.List;

public interface i {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
