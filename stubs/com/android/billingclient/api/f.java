/*
 * Stand-in for the Play billing library's consume parameters, under its minified name (billing is not rebuilt).
 */
package com.android.billingclient.api;

public class f {
    final String token;

    private f(String token) {
        this.token = token;
    }

    public static a_2 b() {
        return new a_2();
    }

    public static class a_2 {
        private String token;

        public a_2 a(String token) {
            this.token = token;
            return this;
        }

        public f a() {
            return new f(token);
        }
    }
}
