/*
 * Stand-in for the Facebook SDK's dialog base (not rebuilt): showing
 * content starts the dialog's share screen for a result, with the content in its extras.
 */
package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareContent;

public abstract class FacebookDialogBase {
    protected static final int REQUEST_CODE = 0xface + 1;

    private final Activity activity;
    private final String action;

    protected FacebookDialogBase(Activity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    public void show(ShareContent content) {
        Intent intent = new Intent(action);
        content.writeTo(intent);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
