/*
 * Stand-in for the Facebook SDK's login manager (a sign-in service, not
 * rebuilt). Login starts the login screen for a result; a RESULT_OK answer with an access_token
 * extra makes that token the current one, for 60 days.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    static final int REQUEST_CODE = 0xface;
    private static final long TOKEN_LIFETIME_MILLIS = 60L * 24 * 60 * 60 * 1000;
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent("com.facebook.LOGIN");
        intent.putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.register(REQUEST_CODE, callback, data -> {
            String token = data == null ? null : data.getStringExtra("access_token");
            if (token == null) {
                return null;
            }
            AccessToken.setCurrentAccessToken(new AccessToken(token, System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS));
            return new LoginResult(AccessToken.getCurrentAccessToken());
        });
    }
}
