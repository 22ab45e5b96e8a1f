/*
 * Stand-in for the Facebook SDK's link content (not rebuilt).
 */
package com.facebook.share.model;

import android.content.Intent;
import android.net.Uri;

public class ShareLinkContent extends ShareContent {
    private final Uri link;

    private ShareLinkContent(Uri link, ShareHashtag hashtag) {
        super(hashtag);
        this.link = link;
    }

    /**
     * writeTo is this stub's own way of handing content to its dialogs; the SDK's link content has
     * no such method.
     */
    @Override
    public void writeTo(Intent intent) {
        super.writeTo(intent);
        intent.putExtra("link", link);
    }

    public static class Builder {
        private Uri link;
        private ShareHashtag hashtag;

        public Builder setContentUrl(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setShareHashtag(ShareHashtag hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(link, hashtag);
        }
    }
}
