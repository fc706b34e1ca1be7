/*
 * A single shared instance forwards receiver registration, unregistration and broadcast sending to
 * the given Activity. Each registration is tied to that Activity and needs a matching unregister
 * on the same one.
 */
package app.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

public class BroadcastHelper {

    /**
     * Created eagerly at class load, so getInstance never returns null and needs no locking.
     */
    private static BroadcastHelper instance = new BroadcastHelper();

    public static BroadcastHelper getInstance() {
        return instance;
    }

    public void registerReceiver(Activity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter);
    }

    public void sendBroadcast(Activity activity, Intent intent) {
        activity.sendBroadcast(intent);
    }

    public void unregisterReceiver(Activity activity, BroadcastReceiver receiver) {
        activity.unregisterReceiver(receiver);
    }
}
