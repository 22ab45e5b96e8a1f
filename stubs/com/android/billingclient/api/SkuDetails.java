/*
 * Stand-in for the Play billing library's product details (billing is not rebuilt).
 */
package com.android.billingclient.api;

public class SkuDetails {
    final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }
}
