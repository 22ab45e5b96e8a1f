package app.pay;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import app.bridge.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class GooglePayManager implements PurchasesUpdatedListener, BillingClientStateListener, SkuDetailsResponseListener, ConsumeResponseListener {

    private static String TAG = "====GooglePay";
    private MainActivity appActivity = null;
    private BillingClient billingClient = null;
    private int timeRetry = 0;
    private boolean connected = false;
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
        builder.setListener(this);
        builder.enablePendingPurchases();
        billingClient = builder.build();
        connectGooglePlay();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        calling = false;
    }

    //////////////////////////////////////////////////////////////////////////////////////

    public static boolean pay(String msg) {
        try {
            HashMap data = new Gson().fromJson(msg, HashMap.class);
            GooglePayManager instance = getInstance();
            instance.skuId = (String) data.get("skuId");
            Log.d(TAG, msg);
            if (instance.connected) {
                instance.queryDetails();
            } else {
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
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(skuList);
        builder.setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(builder.build(), this);
    }

    final void connectGooglePlay() {
        billingClient.startConnection(this);
    }

    private void retryConnect() {
        double delay = DEFAULT_DELAY + Math.pow(BASE, timeRetry++);
        new Timer(true).schedule(new ConnectTask(this), (long) delay * 1000);
    }

    void handlePurchase(Purchase purchase) {
        int state = purchase.getPurchaseState();
        if (Purchase.PurchaseState.PURCHASED == state) {
            ConsumeParams.Builder builder = ConsumeParams.newBuilder();
            builder.setPurchaseToken(purchase.getPurchaseToken());
            ConsumeParams consumeParams = builder.build();
            HashMap<String, String> data = new HashMap<>();
            data.put("token", purchase.getPurchaseToken());
            data.put("packageName", purchase.getPackageName());
            data.put("productId", purchase.getSku());
            billingClient.consumeAsync(consumeParams, this);
            PayCallback.sendPayCodeWithParams("3", data);
        } else if (Purchase.PurchaseState.PENDING == state) {
            Log.d(TAG, "PENDING");
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        handlePurchases(billingResult, purchases);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingResponseCode.OK) {
            connected = true;
            timeRetry = 0;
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
        if (billingResult.getResponseCode() == BillingResponseCode.OK && null != purchases) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else {
            // 区分一下用户取消
            String code = (billingResult.getResponseCode() == BillingResponseCode.USER_CANCELED) ? "0" : "1";
            PayCallback.sendPayCode(code);
        }
    }

    public void queryPurchases() {
        if (connected) {
            Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            handlePurchases(purchasesResult.getBillingResult(), purchasesResult.getPurchasesList());
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        connected = false;
        retryConnect();
        Log.d(TAG, "Google play disconnected");
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String outToken) {
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (null == skuId) {
            return;
        }
        skuId = null;
        if (billingResult.getResponseCode() == BillingResponseCode.OK && null != skuDetailsList && !skuDetailsList.isEmpty()) {
            for (SkuDetails skuDetails : skuDetailsList) {
                getInstance().launchBill(skuDetails);
            }
        } else {
            Log.d(TAG, "code:" + billingResult.getResponseCode());
            PayCallback.sendPayCode("1");
        }
    }

    private void launchBill(SkuDetails skuDetails) {
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        builder.setSkuDetails(skuDetails);
        BillingFlowParams billingFlowParams = builder.build();
        BillingResult billingResult = billingClient.launchBillingFlow(appActivity, billingFlowParams);

        int responseCode = billingResult.getResponseCode();
        if (responseCode != BillingResponseCode.OK) {
            String code = (BillingResponseCode.USER_CANCELED == responseCode) ? "0" : "1";
            if (BillingResponseCode.USER_CANCELED != responseCode)
                Log.d(TAG, "launchBill failed:" + responseCode);
            PayCallback.sendPayCode(code);
        }
    }
}
