/*
 * Stand-in for the Facebook SDK's share content (not rebuilt).
 */
package com.facebook.share.model;

import android.content.Intent;

public abstract class ShareContent {
    private final ShareHashtag hashtag;

    ShareContent(ShareHashtag hashtag) {
        this.hashtag = hashtag;
    }

    /** Puts the content in the extras of the share screen's intent. */
    public void writeTo(Intent intent) {
        if (hashtag != null) {
            intent.putExtra("hashtag", hashtag.tag);
        }
    }
}
