/*
 * Stand-in for the Freshchat SDK (a support-chat service, not rebuilt). It keeps one user: a user
 * identified with no restore id gets a new one, announced in the app by the broadcast
 * UserRestoreIdGenerated. The conversations screen is only started as an Intent.
 */
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.UUID;

public class Freshchat {
    public static final String ACTION_RESTORE_ID_GENERATED = "com.freshchat.consumer.sdk.UserRestoreIdGenerated";
    private static final String TAG = "Freshchat";
    private static Freshchat instance;

    private Context context;
    private FreshchatConfig config;
    private FreshchatUser user;

    public static Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatUser getUser() {
        if (user == null) {
            user = new FreshchatUser();
        }
        return user;
    }

    public void setUser(FreshchatUser user) {
        this.user = user;
        Log.i(TAG, "user: " + user);
    }

    public void identifyUser(String externalId, String restoreId) {
        FreshchatUser current = getUser();
        current.externalId = externalId;
        if (restoreId == null) {
            current.restoreId = UUID.randomUUID().toString();
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_RESTORE_ID_GENERATED));
        } else {
            current.restoreId = restoreId;
        }
    }

    public static void resetUser(Context context) {
        getInstance(context).user = null;
    }

    public static void showConversations(Context context) {
        context.startActivity(new Intent("com.freshchat.consumer.sdk.CONVERSATIONS"));
    }
}
