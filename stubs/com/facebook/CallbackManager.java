/*
 * Stand-in for the Facebook SDK's callback manager (not rebuilt). It hands
 * each activity result to the callback registered for its request code: RESULT_OK with a result
 * is a success, RESULT_CANCELED a cancel, anything else an error.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class CallbackManager {
    private final Map<Integer, BiConsumer<Integer, Intent>> callbacks = new HashMap<>();

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /** success makes the callback's result from the screen's answer, or null when it holds none. */
    public <T> void register(int requestCode, FacebookCallback<T> callback, Function<Intent, T> success) {
        callbacks.put(requestCode, (resultCode, data) -> {
            T result = resultCode == Activity.RESULT_OK ? success.apply(data) : null;
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (result == null) {
                callback.onError(new FacebookException("The screen answered " + resultCode));
            } else {
                callback.onSuccess(result);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BiConsumer<Integer, Intent> callback = callbacks.get(requestCode);
        if (callback != null) {
            callback.accept(resultCode, data);
        }
    }
}
