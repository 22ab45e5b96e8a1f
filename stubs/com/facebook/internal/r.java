/*
 * Stand-in for the Facebook SDK's dialog base under its minified name (not rebuilt): showing
 * content starts the dialog's share screen for a result, with the content in its extras.
 */
package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.b.g;

public abstract class r {
    protected static final int REQUEST_CODE = 0xface + 1;

    private final Activity activity;
    private final String action;

    protected r(Activity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    public void a(g content) {
        Intent intent = new Intent(action);
        content.writeTo(intent);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
