/*
 * Stand-in for the Facebook SDK's access token (not rebuilt).
 */
package com.facebook;

public class AccessToken {
    /**
     * The current token lives only in this field, while the SDK also keeps it across app launches.
     */
    private static AccessToken current;

    private final String token;
    private final long expiresAtMillis;

    public AccessToken(String token, long expiresAtMillis) {
        this.token = token;
        this.expiresAtMillis = expiresAtMillis;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expiresAtMillis;
    }

    public String getToken() {
        return token;
    }
}
