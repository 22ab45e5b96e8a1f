/*
 * Stand-in for the Facebook SDK's callback under its minified name (not rebuilt).
 */
package com.facebook;

public interface n<RESULT> {
    void a(RESULT result);

    void onCancel();

    void a(r error);
}
