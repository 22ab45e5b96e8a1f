/*
 * Stand-in for the Facebook SDK's Messenger dialog under its minified name (not rebuilt).
 */
package com.facebook.share.c;

import android.app.Activity;

import com.facebook.internal.r;
import com.facebook.share.b.g;

public class c_2 extends r {
    public c_2(Activity activity) {
        super(activity, "com.facebook.orca.SHARE");
    }

    public static boolean b(Class<?> contentType) {
        return g.class.isAssignableFrom(contentType);
    }
}
