package app.analytics;

import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

/**
 * AppsFlyer 转换数据监听器
 *
 */
class AppsFlyerListener implements AppsFlyerConversionListener {

    final AppsFlyerTracker tracker;

    AppsFlyerListener(AppsFlyerTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Logs every attribute of the received conversion data.
     *
     * @param conversionData 返回数据
     */
    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
        for (String attrName : conversionData.keySet()) {
            Log.d(AppsFlyerTracker.TAG, "attribute: " + attrName + " = " + conversionData.get(attrName));
        }
    }

    /**
     * Logs the error of the conversion data request.
     *
     * @param errorMessage 错误信息
     */
    @Override
    public void onConversionDataFail(String errorMessage) {
        Log.d(AppsFlyerTracker.TAG, "error getting conversion data: " + errorMessage);
    }

    /**
     * Logs every attribute of the app-open attribution data.
     *
     * @param conversionData 转换数据
     */
    @Override
    public void onAppOpenAttribution(Map<String, String> conversionData) {
        for (String attrName : conversionData.keySet()) {
            Log.d(AppsFlyerTracker.TAG, "attribute: " + attrName + " = " + conversionData.get(attrName));
        }
    }

    /**
     * Logs the error of the app-open attribution.
     *
     * @param errorMessage 失败信息
     */
    @Override
    public void onAttributionFailure(String errorMessage) {
        Log.d(AppsFlyerTracker.TAG, "error onAttributionFailure : " + errorMessage);
    }
}
