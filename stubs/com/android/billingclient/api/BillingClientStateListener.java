/*
 * Stand-in for the Play billing library's connection listener (billing is not rebuilt).
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
