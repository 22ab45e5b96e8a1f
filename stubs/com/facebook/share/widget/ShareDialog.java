/*
 * Stand-in for the Facebook SDK's share dialog (not rebuilt). Its callback
 * also hears shares made through the Messenger dialog, which answer to the same request code.
 */
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog extends FacebookDialogBase {
    public ShareDialog(Activity activity) {
        super(activity, "com.facebook.SHARE");
    }

    public static boolean canShow(Class<?> contentType) {
        return ShareContent.class.isAssignableFrom(contentType);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.register(REQUEST_CODE, callback, data -> new Sharer.Result());
    }
}
