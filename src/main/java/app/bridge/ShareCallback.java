package app.bridge;

import com.facebook.n;
import com.facebook.r;

/**
 * Maps share outcomes onto ResultCode values for JS. The result object itself is never read.
 */
class ShareCallback implements n<com.facebook.share.b_2.a_2> {
    final FacebookBridge owner;
    final FacebookBridge bridge;

    ShareCallback(FacebookBridge owner, FacebookBridge instanceBridge) {
        this.owner = owner;
        this.bridge = instanceBridge;
    }

    @Override
    public void a(r error) {
        bridge.callJsShareCb(FacebookBridge.ResultCode.ERROR, FacebookBridge.MSG_SHARE_ERROR);
    }

    @Override
    public void a(com.facebook.share.b_2.a_2 result) {
        // Success reports the same message whatever the result holds.
        bridge.callJsShareCb(FacebookBridge.ResultCode.SUCCESS, FacebookBridge.MSG_SHARE_SUCCESS);
    }

    @Override
    public void onCancel() {
        bridge.callJsShareCb(FacebookBridge.ResultCode.CANCEL, FacebookBridge.MSG_SHARE_CANCEL);
    }
}
