/*
 * Stand-in for the Facebook SDK's share content under its minified name (not rebuilt).
 */
package com.facebook.share.b;

import android.content.Intent;

public abstract class g {
    private final i hashtag;

    g(i hashtag) {
        this.hashtag = hashtag;
    }

    /** Puts the content in the extras of the share screen's intent. */
    public void writeTo(Intent intent) {
        if (hashtag != null) {
            intent.putExtra("hashtag", hashtag.tag);
        }
    }
}
