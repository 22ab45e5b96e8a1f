/*
 * Stand-in for the Facebook SDK's photo content under its minified name (not rebuilt).
 */
package com.facebook.share.b;

import android.content.Intent;

public class L extends g {
    private final J photo;

    private L(J photo, i hashtag) {
        super(hashtag);
        this.photo = photo;
    }

    @Override
    public void writeTo(Intent intent) {
        super.writeTo(intent);
        intent.putExtra("photo", photo.bitmap);
    }

    public static class a_2 {
        private J photo;
        private i hashtag;

        public a_2 a(J photo) {
            this.photo = photo;
            return this;
        }

        public a_2 a(i hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public L a() {
            return new L(photo, hashtag);
        }
    }
}
