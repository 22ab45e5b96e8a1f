/*
 * Runs in-app purchases for the JS side through a singleton billing client. init builds the
 * client, passing this object to the builder, and then connects. pay stores the requested sku; if
 * the client is connected it queries the sku's details, and otherwise it connects first, after
 * which onBillingSetupFinished resumes the query. onSkuDetailsResponse launches the billing flow,
 * purchase results go through handlePurchases, and outcomes are reported through PayCallback
 * codes. A disconnect clears connected and schedules a reconnect whose delay grows with each
 * attempt.
 */
package app.pay;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.i;
import com.android.billingclient.api.l;

import app.bridge.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class GooglePayManager implements i, com.android.billingclient.api.c_2, l, g {

    private static String TAG = "====GooglePay";
    private MainActivity appActivity = null;
    private BillingClient billingClient = null;
    /**
     * Counts reconnect attempts for the backoff delay; a successful setup resets it to 0.
     */
    private int timeRetry = 0;
    /**
     * Set on a successful setup and cleared on disconnect; pay and queryPurchases check it.
     */
    private boolean connected = false;
    /**
     * The sku waiting to be bought, where non-null means a request is pending;
     * onSkuDetailsResponse clears it before handling the response, so a later response is ignored.
     */
    private String skuId = null;
    private static int DEFAULT_DELAY = 10;
    private static int BASE = 4;
    public static Boolean calling = false;

    ////////////////////////////////////////////////////////////////

    private static GooglePayManager instance;

    public static GooglePayManager getInstance() {
        if (null == instance) {
            instance = new GooglePayManager();
        }
        return instance;
    }

    ////////////////////////////////////////////////////////////////

    public void init(MainActivity activity) {
        appActivity = activity;
        BillingClient.Builder builder = BillingClient.newBuilder(appActivity);
        builder.a(this);
        builder.b();
        billingClient = builder.a();
        connectGooglePlay();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        calling = false;
    }

    //////////////////////////////////////////////////////////////////////////////////////

    public static boolean pay(String msg) {
        // Any exception, such as one from malformed JSON, is only printed, and true is returned
        // either way, so the JS side learns the outcome only through PayCallback.
        try {
            HashMap data = new Gson().fromJson(msg, HashMap.class);
            GooglePayManager instance = getInstance();
            // A new call overwrites any skuId still pending from an earlier call.
            instance.skuId = (String) data.get("skuId");
            Log.d(TAG, msg);
            if (instance.connected) {
                instance.queryDetails();
            } else {
                // While not connected, the sku stays pending, and onBillingSetupFinished queries
                // it after a successful setup.
                instance.connectGooglePlay();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private void queryDetails() {
        List<String> skuList = new ArrayList<>();
        skuList.add(skuId);
        // Builds a details query for this single sku with the type "inapp".
        SkuDetailsParams.Builder builder = SkuDetailsParams.c();
        builder.setSkusList(skuList);
        builder.setType("inapp");
        billingClient.querySkuDetailsAsync(builder.a(), this);
    }

    final void connectGooglePlay() {
        billingClient.a(this);
    }

    private void retryConnect() {
        // The delay in seconds is 10 plus 4 to the power of the attempt count: 11 s, then 14 s, 26
        // s, 74 s, and so on.
        double delay = DEFAULT_DELAY + Math.pow(BASE, timeRetry++);
        // A daemon timer, so a pending retry does not keep the JVM alive.
        new Timer(true).schedule(new ConnectTask(this), (long) delay * 1000);
    }

    void handlePurchase(Purchase purchase) {
        int state = purchase.c();
        // Only a purchase.c() value of 1 sends code 3 with the token, package name and product id,
        // after billingClient.a is called with params built from purchase.d(); a value of 2 is
        // only logged as PENDING, and any other value does nothing.
        if (1 == state) {
            f.a_2 builder = f.b();
            builder.a(purchase.d());
            f acknowledgePurchaseParams = builder.a();
            HashMap<String, String> data = new HashMap<>();
            data.put("token", purchase.d());
            data.put("packageName", purchase.b());
            data.put("productId", purchase.f());
            Gson json = new Gson();
            billingClient.a(acknowledgePurchaseParams, this);
            PayCallback.sendPayCodeWithParams("3", data);
        } else if (2 == state) {
            Log.d(TAG, "PENDING");
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        handlePurchases(billingResult, purchases);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // A billingResult.a() value of 0 counts as success; any other value reports code 1 to the
        // JS side, even when no payment was requested.
        if (billingResult.a() == 0) {
            connected = true;
            timeRetry = 0;
            // Only a pending pay request triggers a details query and a check of existing
            // purchases; a plain reconnect only sets the flag.
            if (null != skuId) {
                queryDetails();
                queryPurchases();
            }
            Log.d(TAG, "google pay connect success.");
        } else {
            Log.d(TAG, "google pay connect fail.");
            PayCallback.sendPayCode("1");
        }
    }

    private void handlePurchases(BillingResult billingResult, List<Purchase> purchases) {
        if (null == billingResult) {
            return;
        }
        // A billingResult.a() value of 1 is reported as code 0 (cancel); any other failure, or a
        // null purchase list with a success code, is reported as 1.
        if (billingResult.a() == 0 && null != purchases) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else {
            // 区分一下用户取消
            String code = (billingResult.a() == 1) ? "0" : "1";
            PayCallback.sendPayCode(code);
        }
    }

    public void queryPurchases() {
        if (connected) {
            // Runs only while connected, and sends the stored purchases through the same handling
            // as live purchase updates.
            Purchase.PurchasesResult purchasesResult = billingClient.a("inapp");
            handlePurchases(purchasesResult.a(), purchasesResult.b());
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        connected = false;
        // Schedules one reconnect through ConnectTask; timeRetry keeps growing until a successful
        // setup resets it.
        retryConnect();
        Log.d(TAG, "Google play disconnected");
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String outToken) {
        int responseCode = billingResult.a();
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        // A response that arrives with no pending sku, for example after an earlier response
        // already cleared it, is ignored.
        if (null == skuId) {
            return;
        }
        skuId = null;
        if (billingResult.a() == 0 && null != skuDetailsList && !skuDetailsList.isEmpty()) {
            for (SkuDetails skuDetails : skuDetailsList) {
                // One billing flow is launched for each details entry returned.
                getInstance().launchBill(skuDetails);
            }
        } else {
            Log.d(TAG, "code:" + billingResult.a());
            PayCallback.sendPayCode("1");
        }
    }

    private void launchBill(SkuDetails skuDetails) {
        MainActivity activity = appActivity;
        BillingFlowParams.Builder builder = BillingFlowParams.e();
        builder.setSkuDetails(skuDetails);
        BillingFlowParams billingFlowParams = builder.a();
        BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);

        int responseCode = billingResult.a();
        // A nonzero result means the flow did not start: 1 becomes code 0 and is not logged, and
        // any other value becomes code 1 and is logged.
        if (responseCode != 0) {
            String code = (1 == responseCode) ? "0" : "1";
            if (1 != responseCode)
                Log.d(TAG, "launchBill failed:" + responseCode);
            PayCallback.sendPayCode(code);
        }
    }
}
