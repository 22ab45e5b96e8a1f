/*
 * Stand-in for the Facebook SDK's app-event logger under its minified name (not rebuilt): events
 * go to the log.
 */
package com.facebook.a;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class p {
    public static p b(Context context) {
        return new p();
    }

    public void a(String name, Bundle params) {
        Log.i("AppEventsLogger", name + " " + params);
    }
}
