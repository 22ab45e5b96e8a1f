/*
 * Stand-in for the Facebook SDK's link content under its minified name (not rebuilt).
 */
package com.facebook.share.b;

import android.content.Intent;
import android.net.Uri;

public class k extends g {
    private final Uri link;

    private k(Uri link, i hashtag) {
        super(hashtag);
        this.link = link;
    }

    @Override
    public void writeTo(Intent intent) {
        super.writeTo(intent);
        intent.putExtra("link", link);
    }

    public static class a_2 {
        private Uri link;
        private i hashtag;

        public a_2 a(Uri link) {
            this.link = link;
            return this;
        }

        public a_2 a(i hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public k a() {
            return new k(link, hashtag);
        }
    }
}
