/*
 * Turns JSON messages into AppsFlyer events through a singleton that is created on first use. init
 * must run first, because it stores the activity that every logEvent call receives and starts the
 * AppsFlyer SDK with an AppsFlyerListener. Each static entry point parses a JSON string with
 * value, type and id fields through parseParams. recordEvent forwards the remapped map, while
 * recordPurchase and recordWithdraw share recordRevenue, which turns the numeric value into a
 * revenue event. Every entry point returns true whether or not anything was logged.
 */
package app.analytics;

import android.util.Log;

import com.google.gson.Gson;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import app.bridge.AppConfig;
import app.bridge.MainActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * AppsFlyer 事件统计
 */
public class AppsFlyerTracker {

    /**
     * AppsFlyerListener also uses this as the log tag for its callbacks.
     */
    static String TAG = "====AppsFlyer====";

    /**
     * Stays null until init runs; record and recordRevenue pass it as the context to logEvent.
     */
    private MainActivity appActivity = null;

    ////////////////////////////////////////////////////////////////

    // 单例
    private static AppsFlyerTracker instance;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static AppsFlyerTracker getInstance() {
        if (null == instance) {
            instance = new AppsFlyerTracker();
        }
        return instance;
    }

    ////////////////////////////////////////////////////////////////

    /**
     * 初始化并开始记录用户行为
     */
    public void init(MainActivity activity) {
        appActivity = activity;
        AppsFlyerConversionListener conversionListener = new AppsFlyerListener(this);
        // The listener is registered here, so conversion and attribution results from the SDK
        // reach AppsFlyerListener, which only logs them.
        AppsFlyerLib.getInstance().init(AppConfig.apiToken, conversionListener, appActivity);
        AppsFlyerLib.getInstance().start(appActivity);
    }

    /////////////////////////////////////////////////////////////////////////

    /**
     * 记录事件
     *
     * @param msg JSON，包含 value、type、id
     */
    public static boolean recordEvent(String msg) {
        // A null map means a field was missing, so the event is dropped and true is still
        // returned.
        Map<String, Object> params = getInstance().parseParams(msg);
        if (null != params) {
            getInstance().record(params);
        }
        return true;
    }

    /**
     * 记录购买行为并统计收益
     */
    public static boolean recordPurchase(String msg) {
        getInstance().recordRevenue(msg);
        return true;
    }

    /**
     * 记录提现金额
     *
     * @param msg JSON，包含 value、type、id
     */
    public static boolean recordWithdraw(String msg) {
        // Withdrawals take the same path as purchases, so a positive value logs af_purchase and a
        // negative one logs cancel_purchase.
        getInstance().recordRevenue(msg);
        return true;
    }

    //////////////////////////////////////////////////////

    private Map<String, Object> parseParams(String msg) {
        // Gson maps the JSON object to a raw HashMap, and the casts below need value, type and id
        // to be JSON strings, e.g. {"value":"5","type":"coin","id":"p1"}; an unquoted 5 would
        // arrive as a Double and fail the cast.
        HashMap params = new Gson().fromJson(msg, HashMap.class);
        String value = (String) params.get("value");
        String type = (String) params.get("type");
        String id = (String) params.get("id");
        // All three fields are required; if any is absent, the caller gets null and only a warning
        // is logged.
        if (null == value || null == type || null == id) {
            Log.w(TAG, "AppsFlyer.recordEvent: There is something wrong with params.");
            return null;
        }
        // The keys are renamed to eventValue, eventId and eventType, which are the names that
        // record and recordRevenue read back.
        Map<String, Object> result = new HashMap<>();
        result.put("eventValue", value);
        result.put("eventId", id);
        result.put("eventType", type);
        return result;
    }


    private void record(Map<String, Object> params) {
        // The type string doubles as the AppsFlyer event name, and the whole map, eventType
        // included, is sent as the event values.
        String eventName = (String) params.get("eventType");
        Log.d(TAG, params.toString());
        AppsFlyerLib.getInstance().logEvent(appActivity, eventName, params);
    }

    private void recordRevenue(String msg) {
        Map<String, Object> params = parseParams(msg);
        if (null == params) {
            return;
        }
        // parseParams stores the value as a string
        int eventValue = Integer.parseInt((String) params.get("eventValue"));
        // A zero amount logs nothing; the value must be an integer string, or parseInt throws.
        if (0 == eventValue) {
            return;
        }
        String eventName = null;
        // The sign picks the event name: "5" gives af_purchase with af_revenue 5, and "-5" gives
        // cancel_purchase with af_revenue -5.
        if (eventValue > 0) {
            eventName = "af_purchase";
        } else if (eventValue < 0) {
            eventName = "cancel_purchase";
        }
        int revenue = Integer.parseInt((String) params.get("eventValue"));
        String productId = (String) params.get("eventId");
        String productType = (String) params.get("eventType");
        // Revenue is sent as an Integer under af_revenue, and type and id are mapped to
        // af_content_type and af_content_id.
        Map<String, Object> eventValues = new HashMap<String, Object>();
        eventValues.put("af_revenue", revenue);
        eventValues.put("af_content_type", productType);
        eventValues.put("af_content_id", productId);
        AppsFlyerLib.getInstance().logEvent(appActivity, eventName, eventValues);
    }
}
