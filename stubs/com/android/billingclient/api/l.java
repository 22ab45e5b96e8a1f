/*
 * Stand-in for the Play billing library's product details listener, under its minified name (billing is not rebuilt).
 */
package com.android.billingclient.api;

import java.util.List;

public interface l {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
