/*
 * Stand-in for the Facebook SDK's photo under its minified name (not rebuilt).
 */
package com.facebook.share.b;

import android.graphics.Bitmap;

public class J {
    final Bitmap bitmap;

    private J(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static class a_2 {
        private Bitmap bitmap;

        public a_2 a(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public J a() {
            return new J(bitmap);
        }
    }
}
