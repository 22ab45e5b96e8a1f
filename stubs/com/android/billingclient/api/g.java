/*
 * Stand-in for the Play billing library's consume listener, under its minified name (billing is not rebuilt).
 */
package com.android.billingclient.api;

public interface g {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
