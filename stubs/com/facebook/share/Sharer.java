/*
 * Stand-in for the Facebook SDK's sharer (not rebuilt); Result is a share's result.
 */
package com.facebook.share;

public final class Sharer {
    public static final class Result {
    }
}
