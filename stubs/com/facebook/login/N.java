/*
 * Stand-in for the Facebook SDK's login result under its minified name (not rebuilt).
 */
package com.facebook.login;

import com.facebook.b_2;

public class N {
    private final b_2 token;

    N(b_2 token) {
        this.token = token;
    }

    public b_2 a() {
        return token;
    }
}
