/*
 * Receives a Facebook share dialog outcome from callbackManager and reports it to JS through
 * FacebookBridge.callJsShareCb. Success maps to code 0, cancel to 1 and error to 2, each with its
 * fixed message. Neither the Sharer result nor the exception details are passed on.
 */
package app.bridge;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

class ShareCallback implements FacebookCallback<Sharer.Result> {
    final FacebookBridge owner;
    final FacebookBridge bridge;

    ShareCallback(FacebookBridge owner, FacebookBridge instanceBridge) {
        this.owner = owner;
        this.bridge = instanceBridge;
    }

    @Override
    public void onError(FacebookException error) {
        bridge.callJsShareCb(FacebookBridge.ResultCode.ERROR, FacebookBridge.MSG_SHARE_ERROR);
    }

    @Override
    public void onSuccess(Sharer.Result result) {
        bridge.callJsShareCb(FacebookBridge.ResultCode.SUCCESS, FacebookBridge.MSG_SHARE_SUCCESS);
    }

    @Override
    public void onCancel() {
        bridge.callJsShareCb(FacebookBridge.ResultCode.CANCEL, FacebookBridge.MSG_SHARE_CANCEL);
    }
}
