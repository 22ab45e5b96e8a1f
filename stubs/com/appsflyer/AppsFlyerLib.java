/*
 * Stand-in for the AppsFlyer SDK (an ad-attribution service, not rebuilt): events go to the log,
 * and start hands the listener the conversion data of an organic install.
 */
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.listener = listener;
    }

    public void start(Context context) {
        Map<String, Object> conversionData = new HashMap<>();
        conversionData.put("af_status", "Organic");
        conversionData.put("is_first_launch", true);
        listener.onConversionDataSuccess(conversionData);
    }

    public void logEvent(Context context, String name, Map<String, Object> values) {
        Log.i(TAG, name + " " + values);
    }
}
