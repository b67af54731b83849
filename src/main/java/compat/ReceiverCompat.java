/*
 * Registers a receiver with RECEIVER_NOT_EXPORTED, so it hears broadcasts only from this app and
 * the system, never from other apps.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/** Receiver registration on API 33+, where the exported flag must be given. */
public final class ReceiverCompat {
    private ReceiverCompat() {
    }

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
