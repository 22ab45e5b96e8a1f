/*
 * Stand-in for the Facebook SDK's share dialog under its minified name (not rebuilt). Its callback
 * also hears shares made through the Messenger dialog, which answer to the same request code.
 */
package com.facebook.share.c;

import android.app.Activity;

import com.facebook.internal.r;
import com.facebook.j;
import com.facebook.n;
import com.facebook.share.b.g;
import com.facebook.share.b_2;

public class f extends r {
    public f(Activity activity) {
        super(activity, "com.facebook.SHARE");
    }

    public static boolean c(Class<?> contentType) {
        return g.class.isAssignableFrom(contentType);
    }

    public void a(j callbackManager, n<b_2.a_2> callback) {
        callbackManager.register(REQUEST_CODE, callback, data -> new b_2.a_2());
    }
}
