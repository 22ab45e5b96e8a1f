/*
 * Stand-in for the Facebook SDK's Messenger dialog (not rebuilt).
 */
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.ShareContent;

public class MessageDialog extends FacebookDialogBase {
    public MessageDialog(Activity activity) {
        super(activity, "com.facebook.orca.SHARE");
    }

    /**
     * True for any content type here; the SDK also checks what Messenger supports.
     */
    public static boolean canShow(Class<?> contentType) {
        return ShareContent.class.isAssignableFrom(contentType);
    }
}
