/*
 * Stand-in for the Facebook SDK's photo content (not rebuilt).
 */
package com.facebook.share.model;

import android.content.Intent;

public class SharePhotoContent extends ShareContent {
    private final SharePhoto photo;

    private SharePhotoContent(SharePhoto photo, ShareHashtag hashtag) {
        super(hashtag);
        this.photo = photo;
    }

    @Override
    public void writeTo(Intent intent) {
        super.writeTo(intent);
        intent.putExtra("photo", photo.bitmap);
    }

    public static class Builder {
        private SharePhoto photo;
        private ShareHashtag hashtag;

        /**
         * Each call replaces the one photo kept, while the SDK's addPhoto appends to a list of
         * photos.
         */
        public Builder addPhoto(SharePhoto photo) {
            this.photo = photo;
            return this;
        }

        public Builder setShareHashtag(ShareHashtag hashtag) {
            this.hashtag = hashtag;
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent(photo, hashtag);
        }
    }
}
