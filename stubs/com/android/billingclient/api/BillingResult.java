/*
 * Stand-in for the Play billing library's result: a() is the response code (0 OK, 1 cancelled by the user, others errors) (billing is not rebuilt).
 */
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int a() {
        return responseCode;
    }
}
