/*
 * Stand-in for the Facebook SDK's sharer under its minified name (not rebuilt); a_2 is a share's
 * result.
 */
package com.facebook.share;

public final class b_2 {
    public static final class a_2 {
    }
}
