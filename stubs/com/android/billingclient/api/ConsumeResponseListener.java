/*
 * Stand-in for the Play billing library's consume listener (billing is not rebuilt).
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
