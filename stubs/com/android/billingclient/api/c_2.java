/*
 * Stand-in for the Play billing library's connection listener, under its minified name (billing is not rebuilt).
 */
package com.android.billingclient.api;

public interface c_2 {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
