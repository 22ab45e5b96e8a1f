package app.bridge;

import com.facebook.login.N;
import com.facebook.n;
import com.facebook.r;

/**
 * Forwards login outcomes to JS. Only success carries a token; error and cancel send null.
 */
class LoginCallback implements n<N> {
    final FacebookBridge owner;
    final FacebookBridge bridge;

    LoginCallback(FacebookBridge owner, FacebookBridge instanceBridge) {
        this.owner = owner;
        this.bridge = instanceBridge;
    }

    @Override
    public void a(r error) {
        bridge.callJsLoginCb(FacebookBridge.ResultCode.ERROR, FacebookBridge.MSG_login_ERROR, null);
    }

    @Override
    public void a(N result) {
        // This token string is what JS receives as "token".
        String fbLoginToken = result.a().l();
        bridge.callJsLoginCb(FacebookBridge.ResultCode.SUCCESS, FacebookBridge.MSG_login_SUCCESS, fbLoginToken);
    }

    @Override
    public void onCancel() {
        bridge.callJsLoginCb(FacebookBridge.ResultCode.CANCEL, FacebookBridge.MSG_login_CANCEL, null);
    }
}
