/*
 * Game activity and hub of the bridge layer. onCreate publishes itself in the static app field and
 * initializes the chat, Facebook, analytics and payment components, whose static methods serve the
 * JS side. Those static helpers reach the activity through app, so they only work after onCreate.
 * Activity results go to Facebook or Google Pay depending on whose calling flag is set.
 * executeJsCode is how the Java side calls back into JS, by queuing a JsEvalTask on the GL thread.
 */
package app.bridge;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;

import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;

import app.analytics.AppsFlyerTracker;
import app.analytics.FirebaseTracker;
import app.pay.GooglePayManager;

public class MainActivity extends Cocos2dxActivity{
    public static MainActivity app;
    private boolean bPrepare = false;

    public static void JavaCopy(String msg){
        // Posts the copy to the UI thread instead of running it on the calling thread.
        app.runOnUiThread(new ClipboardCopyTask(msg));
    }

    public static boolean afLogEvent(String params) {
        return AppsFlyerTracker.recordEvent(params);
    }

    /**
     * Returns "" when the clipboard is empty or its first item holds no text.
     */
    public static String getDuplicateContent() {
        // Looper.prepare runs at most once, guarded by bPrepare, because calling it again on a
        // thread that already has a Looper throws.
        if (!app.bPrepare) {
            app.bPrepare = true;
            Looper.prepare();
        }
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null && cm.hasPrimaryClip() && cm.getPrimaryClip().getItemCount() > 0) {
            CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
            return text == null ? "" : text.toString();
        }
        return "";
    }

    /**
     * Returns only the language part of the first configured locale; e.g. en_US gives en.
     */
    public static String getLanguage() {
        Activity activity = (Activity) Cocos2dxActivity.getContext();
        Configuration configuration = activity.getResources().getConfiguration();
        Locale locale;
        // Android 7.0 (N) introduced the locale list; older versions expose only
        // configuration.locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        return locale.toString().split("_")[0];
    }

    /**
     * Returns the version code as a decimal string, or "0" if the package lookup fails.
     */
    public static String getVersionCode(){
        long versionCode = 0;
        try {
            PackageInfo packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            // getLongVersionCode exists from Android 9 (P) on; versionCode is the older int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (Exception ignored) {
        }

        return "" + versionCode;
    }

    /**
     * Returns "" if the package lookup fails.
     */
    public static String getVersionName() {
        String versionName = "";
        try {
            PackageInfo packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
        }

        return versionName;
    }

    public static boolean logEventAF(String params) {
        return AppsFlyerTracker.recordEvent(params);
    }

    public static boolean logEventGA(String params) {
        return FirebaseTracker.logEvent(params);
    }

    public static void openChat(String params) {
        FreshchatBridge.showConversations(params);
    }

    public static void setOrientation(boolean isLandscape) {
        if(isLandscape){
            app.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            app.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * duration is in milliseconds.
     */
    public static void vibrate(int duration) {
        Vibrator vibrator = (Vibrator) Cocos2dxActivity.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(duration);
    }

    /**
     * Queues the call on the GL thread, where the Cocos JS engine runs, so it happens after this
     * method returns.
     */
    public void executeJsCode(String functionName, String parameter){
        this.runOnGLThread(new JsEvalTask(this, functionName, parameter));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Facebook takes precedence when both flags are set. A result that arrives with neither
        // flag set goes only to the superclass.
        if(FacebookBridge.calling){
            FacebookBridge.getInstance().onActivityResult(requestCode, resultCode, data);
        } else if(GooglePayManager.calling){
            GooglePayManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before the components initialize, since static helpers such as JavaCopy and
        // getVersionCode reach the activity only through this field.
        app = this;

        FreshchatBridge.getInstance().init(this);
        FacebookBridge.getInstance().init(this);
        AppsFlyerTracker.getInstance().init(this);
        FirebaseTracker.getInstance().init(this);
        GooglePayManager.getInstance().init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the receiver registration done in FreshchatBridge.init.
        FreshchatBridge.getInstance().unregisterReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground re-queries purchases through GooglePayManager.
        GooglePayManager.getInstance().queryPurchases();
    }
}
