/*
 * Handles the Freshchat restore-ID broadcast. It ignores the intent's contents, reads the current
 * restore ID from the SDK's user, and sends it to JS through the FreshchatBridge singleton's
 * callJs.
 */
package app.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.freshchat.consumer.sdk.Freshchat;

import org.cocos2dx.lib.Cocos2dxActivity;

class RestoreIdReceiver extends BroadcastReceiver {
    final FreshchatBridge owner;

    RestoreIdReceiver(FreshchatBridge owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The ID comes from the SDK user rather than the intent, so whatever the SDK holds at this
        // moment is reported.
        String restoreId = Freshchat.getInstance(Cocos2dxActivity.getContext()).getUser().getRestoreId();
        FreshchatBridge manager = FreshchatBridge.getInstance();
        manager.callJs(restoreId);
    }
}
