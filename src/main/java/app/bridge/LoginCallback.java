/*
 * Receives the Facebook login outcome from callbackManager and forwards it to JS through
 * FacebookBridge.callJsLoginCb. A success is sent with the access token string, while a cancel or
 * error carries a null token, which leaves the token key out of the JSON.
 */
package app.bridge;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

class LoginCallback implements FacebookCallback<LoginResult> {
    final FacebookBridge owner;
    final FacebookBridge bridge;

    LoginCallback(FacebookBridge owner, FacebookBridge instanceBridge) {
        this.owner = owner;
        this.bridge = instanceBridge;
    }

    @Override
    public void onError(FacebookException error) {
        bridge.callJsLoginCb(FacebookBridge.ResultCode.ERROR, FacebookBridge.MSG_login_ERROR, null);
    }

    @Override
    public void onSuccess(LoginResult result) {
        String fbLoginToken = result.getAccessToken().getToken();
        bridge.callJsLoginCb(FacebookBridge.ResultCode.SUCCESS, FacebookBridge.MSG_login_SUCCESS, fbLoginToken);
    }

    @Override
    public void onCancel() {
        bridge.callJsLoginCb(FacebookBridge.ResultCode.CANCEL, FacebookBridge.MSG_login_CANCEL, null);
    }
}
