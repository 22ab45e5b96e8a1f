/*
 * Stand-in for the Facebook SDK's exception under its minified name (not rebuilt).
 */
package com.facebook;

public class r extends RuntimeException {
    public r(String message) {
        super(message);
    }
}
