/*
 * Stand-in for the Facebook SDK's settings under its minified name (a sign-in service, not
 * rebuilt): each setting goes to the log.
 */
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class F {
    private static final String TAG = "FacebookSdk";

    public static void c(Context context) {
        Log.i(TAG, "set up for " + context.getPackageName());
    }

    public static void a(boolean enabled) {
        Log.i(TAG, "advertiser-ID collection " + (enabled ? "on" : "off"));
    }

    public static void b(boolean enabled) {
        Log.i(TAG, "automatic app-event logging " + (enabled ? "on" : "off"));
    }
}
