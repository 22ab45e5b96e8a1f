/*
 * Stand-in for the Facebook SDK's login manager under its minified name (a sign-in service, not
 * rebuilt). Login starts the login screen for a result; a RESULT_OK answer with an access_token
 * extra makes that token the current one, for 60 days.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.b_2;
import com.facebook.j;
import com.facebook.n;

import java.util.ArrayList;
import java.util.Collection;

public class L {
    static final int REQUEST_CODE = 0xface;
    private static final long TOKEN_LIFETIME_MILLIS = 60L * 24 * 60 * 60 * 1000;
    private static final L INSTANCE = new L();

    public static L a() {
        return INSTANCE;
    }

    public void b() {
        b_2.setCurrent(null);
    }

    public void b(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent("com.facebook.LOGIN");
        intent.putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void a(j callbackManager, n<N> callback) {
        callbackManager.register(REQUEST_CODE, callback, data -> {
            String token = data == null ? null : data.getStringExtra("access_token");
            if (token == null) {
                return null;
            }
            b_2.setCurrent(new b_2(token, System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS));
            return new N(b_2.c());
        });
    }
}
