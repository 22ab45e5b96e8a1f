/*
 * Stand-in for the Facebook SDK's settings (a sign-in service, not
 * rebuilt): each setting goes to the log.
 */
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {
    private static final String TAG = "FacebookSdk";

    public static void sdkInitialize(Context context) {
        Log.i(TAG, "set up for " + context.getPackageName());
    }

    public static void setAdvertiserIDCollectionEnabled(boolean enabled) {
        Log.i(TAG, "advertiser-ID collection " + (enabled ? "on" : "off"));
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        Log.i(TAG, "automatic app-event logging " + (enabled ? "on" : "off"));
    }
}
