/*
 * On each broadcast, logs a dismiss_notification analytics event carrying the intent's action
 * extra, then writes a debug log line.
 */
package com.ixlefen.colorkeyboard.neonled.receiver;

import logging.AdAnalytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.analytics.Analytics;

public final class DismissNotificationReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context != null) {
            final Bundle bundle = new Bundle();
            // A null intent still sends the event, with an empty bundle. A null context skips the
            // event, but the log line is still written.
            if (intent != null) {
                bundle.putString("action", intent.getStringExtra("action"));
            }
            byte[] bytes = Analytics.KEY_BYTES;
            Analytics.logEvent(context,"dismiss_notification", bundle);
        }
        AdAnalytics.log("DismissNotificationReceiver", "onReceive");
    }
}
