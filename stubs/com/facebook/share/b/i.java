/*
 * Stand-in for the Facebook SDK's share hashtag under its minified name (not rebuilt).
 */
package com.facebook.share.b;

public class i {
    final String tag;

    private i(String tag) {
        this.tag = tag;
    }

    public static class a_2 {
        private String tag;

        public a_2 a(String tag) {
            this.tag = tag;
            return this;
        }

        public i a() {
            return new i(tag);
        }
    }
}
