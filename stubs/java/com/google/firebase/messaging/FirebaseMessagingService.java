/*
 * Stand-in for Firebase Cloud Messaging's service base class (not served). A message reaches it as
 * the system hands it: an intent with action com.google.firebase.MESSAGING_EVENT (or the older
 * com.google.android.c2dm.intent.RECEIVE) whose extras are the message, started on the service.
 * Like the real one, onStartCommand runs handleIntent off the main thread, one intent at a time;
 * handleIntent builds the RemoteMessage and calls onMessageReceived. An intent with action
 * com.google.firebase.messaging.NEW_TOKEN and extra "token" calls onNewToken.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {
    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    static final String ACTION_REMOTE_INTENT = "com.google.android.c2dm.intent.RECEIVE";
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(final Intent intent, int flags, final int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        executor.execute(() -> {
            try {
                handleIntent(intent);
            } finally {
                stopSelf(startId);
            }
        });
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        if (ACTION_NEW_TOKEN.equals(action)) {
            onNewToken(intent.getStringExtra("token"));
        } else if (ACTION_MESSAGING_EVENT.equals(action) || ACTION_REMOTE_INTENT.equals(action)) {
            Bundle extras = intent.getExtras();
            // Every such intent reaches onMessageReceived here; the SDK first drops repeated
            // message ids, routes deleted_messages and send events to their own callbacks, and
            // shows a notification payload itself while the app is in the background.
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        }
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
