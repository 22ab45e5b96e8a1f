/*
 * Forwards JSON messages to Firebase Analytics through a singleton that is created on first use.
 * init must run before logEvent, because logEvent uses the FirebaseAnalytics instance that init
 * gets from the activity. The value, type and id strings of each message become the VALUE,
 * CONTENT_TYPE and ITEM_ID bundle parameters, and type also names the event.
 */
package app.analytics;

import android.os.Bundle;

import com.google.gson.Gson;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.bridge.MainActivity;

import java.util.HashMap;

public class FirebaseTracker {
    private MainActivity appActivity = null;
    private FirebaseAnalytics firebaseAnalytics = null;

    ////////////////////////////////////////////////////////////////

    // 单例
    private static FirebaseTracker instance;

    public static FirebaseTracker getInstance() {
        if (null == instance) {
            instance = new FirebaseTracker();
        }
        return instance;
    }

    ////////////////////////////////////////////////////////////////

    /**
     * 初始化并开始记录用户行为
     */
    public void init(MainActivity activity) {
        appActivity = activity;
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    public static boolean logEvent(String msg) {
        FirebaseTracker tracker = FirebaseTracker.getInstance();
        // No field is checked here, so an absent field goes into the bundle as null.
        HashMap params = new Gson().fromJson(msg, HashMap.class);
        String value = (String) params.get("value");
        String type = (String) params.get("type");
        String id = (String) params.get("id");
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.VALUE, value);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        // The type string is used directly as the Firebase event name.
        tracker.firebaseAnalytics.logEvent(type, bundle);
        return true;
    }
}
