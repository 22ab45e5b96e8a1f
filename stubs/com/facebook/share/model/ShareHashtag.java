/*
 * Stand-in for the Facebook SDK's share hashtag (not rebuilt).
 */
package com.facebook.share.model;

public class ShareHashtag {
    final String tag;

    private ShareHashtag(String tag) {
        this.tag = tag;
    }

    public static class Builder {
        private String tag;

        public Builder setHashtag(String tag) {
            this.tag = tag;
            return this;
        }

        public ShareHashtag build() {
            return new ShareHashtag(tag);
        }
    }
}
