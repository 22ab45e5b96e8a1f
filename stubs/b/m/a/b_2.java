/*
 * Stand-in for the in-app broadcast manager under its minified name: it hands on to the
 * framework's broadcasts, kept inside the app (receivers not exported, broadcasts sent to the
 * app's own package).
 */
package b.m.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class b_2 {
    private final Context context;

    private b_2(Context context) {
        this.context = context;
    }

    public static b_2 a(Context context) {
        return new b_2(context.getApplicationContext());
    }

    public void a(BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public void a(BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    public void a(Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
