/*
 * Wires the Freshchat support chat SDK into the game. init configures the SDK from AppConfig and
 * registers a local broadcast receiver for restore-ID events. showConversations updates the chat
 * user from a JSON profile and then opens the conversation screen. RestoreIdReceiver passes new
 * restore IDs back to JS through callJs, which needs the activity stored by init on the single
 * instance, so init must run before any broadcast arrives.
 */
package app.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatUser;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

public class FreshchatBridge {
    private static FreshchatBridge fcInstance;
    private  MainActivity appActivity = null;
    private String restoreId = null;
    BroadcastReceiver broadcastReceiver;

    public FreshchatBridge(){
        broadcastReceiver = new RestoreIdReceiver(this);
    }

    /**
     * JS receives the ID through ThirdParty.storeRestoreId. showConversations accepts a restoreId
     * from JS in its JSON.
     */
    final void callJs(String restoreId) {
        this.appActivity.executeJsCode("ThirdParty.storeRestoreId", restoreId);
    }

    public static FreshchatBridge getInstance() {
        if (fcInstance == null) {
            fcInstance = new FreshchatBridge();
        }

        return fcInstance;
    }

    /**
     * Clears the current Freshchat user in the SDK.
     */
    public static void resetUserData(){
        Freshchat.resetUser(Cocos2dxActivity.getContext());
    }

    /**
     * Expects JSON with restoreId, userId, nickname, phone, email and area. area is passed to
     * setPhone as the first argument, ahead of the number.
     */
    public static void showConversations(String params) {
        Context context = Cocos2dxActivity.getContext();
        final Freshchat fcInstance = Freshchat.getInstance(context);
        FreshchatUser freshchatUser = fcInstance.getUser();
        try {
            Gson gson = new Gson();
            HashMap<String, Object> dict = gson.fromJson(params, HashMap.class);

            String restoreId = (String) dict.get("restoreId");
            // userId must be present as a number. Otherwise the catch skips all user updates,
            // but conversations still open.
            int userId = ((Number) dict.get("userId")).intValue();

            String nickname = (String) dict.get("nickname");
            String phone = (String) dict.get("phone");
            String email = (String) dict.get("email");
            String area = (String) dict.get("area");

            freshchatUser.setFirstName(nickname);
            freshchatUser.setEmail(email);
            freshchatUser.setPhone(area, phone);

            // A userId of 0 skips identifyUser, so only the profile fields are set. A nonzero id
            // with a non-empty restoreId identifies the user with that restore ID. Without one,
            // e.g. userId 42 with restoreId "", identifyUser("42", null) runs, and the SDK later
            // broadcasts a generated restore ID to RestoreIdReceiver.
            if (userId != 0 && restoreId != null && restoreId.length() > 0) {
                Freshchat.getInstance(Cocos2dxActivity.getContext()).identifyUser("" + userId, restoreId);
            } else if(userId != 0){
                Freshchat.getInstance(Cocos2dxActivity.getContext()).identifyUser("" + userId, null);
            }

            // 然后设置用户
            fcInstance.setUser(freshchatUser);


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs whether or not the user update above succeeded.
        Freshchat.showConversations(context);
    }

    public void init(MainActivity activity) {
        FreshchatConfig freshchatConfig = new FreshchatConfig(AppConfig.appId, AppConfig.appKey);
        freshchatConfig.setDomain(AppConfig.domain);
        freshchatConfig.setCameraCaptureEnabled(true);
        freshchatConfig.setGallerySelectionEnabled(true);
        freshchatConfig.setResponseExpectationEnabled(true);

        this.appActivity = activity;
        Freshchat.getInstance(activity).init(freshchatConfig);
        this.registerReceiver();
    }

    public void registerReceiver(){
        // Registers through LocalBroadcastManager, so only in-process broadcasts with the SDK's
        // restore-ID action reach the receiver.
        IntentFilter filter = new IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated");
        LocalBroadcastManager.getInstance(Cocos2dxActivity.getContext()).registerReceiver(broadcastReceiver, filter);
    }

    public void unregisterReceiver(){
        LocalBroadcastManager.getInstance(Cocos2dxActivity.getContext()).unregisterReceiver(broadcastReceiver);
    }
}
