/*
 * Stand-in for the Facebook SDK's access token under its minified name (not rebuilt).
 */
package com.facebook;

public class b_2 {
    private static b_2 current;

    private final String token;
    private final long expiresAtMillis;

    public b_2(String token, long expiresAtMillis) {
        this.token = token;
        this.expiresAtMillis = expiresAtMillis;
    }

    public static b_2 c() {
        return current;
    }

    public static void setCurrent(b_2 token) {
        current = token;
    }

    public boolean o() {
        return System.currentTimeMillis() >= expiresAtMillis;
    }

    public String l() {
        return token;
    }
}
