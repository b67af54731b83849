/*
 * Handles incoming Firebase Cloud Messaging intents itself: it logs each intent and its extras,
 * and for a message that carries a notification part it starts a Glide bitmap load of the
 * "thumb_url" data value. It hands the notification and the data map to a ThumbnailListener, which
 * receives the load result. handleIntent does not call super, so the base class's own handling of
 * the intent does not run here. New registration tokens are only logged.
 */
package com.ixlefen.colorkeyboard.neonled.service;

import logging.AdAnalytics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import notification.ThumbnailListener;

public final class RGBFCMService extends FirebaseMessagingService {
    /**
     * Runs for each delivered message intent. All work after the extras check goes through
     * RemoteMessage objects built from the same extras bundle.
     */
    @Override
    public final void handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        AdAnalytics.log("handleIntent", intent.toString());
        Bundle extras = intent.getExtras();
        // An intent without extras is only logged, and no message is built.
        if (extras != null) {
            AdAnalytics.log("bundle", extras.toString());
            RemoteMessage message = new RemoteMessage(extras);
            // The string payload: non-string values are dropped, and so are the reserved
            // "google." and "gcm." prefixes and the from, message_type and collapse_key keys.
            Map<String, String> data = message.getData();
            Intrinsics.checkNotNullExpressionValue(data, "getData(...)");
            // If the message has no "thumb_url" key, thumbUrl is null and is still passed to load.
            String thumbUrl = data.getOrDefault("thumb_url", null);
            try {
                // A second RemoteMessage is built to read the notification part. A data-only
                // message has a null notification, so it starts no image load.
                RemoteMessage notificationMessage = new RemoteMessage(extras);
                RemoteMessage.Notification notification = notificationMessage.getNotification();
                if (notification != null) {
                    // Load the thumbnail as a bitmap; the listener gets the notification and its data.
                    Context context = getBaseContext();
                    RequestManager requestManager = Glide.with(context);
                    RequestBuilder<Bitmap> request = requestManager.asBitmap()
                            .load(thumbUrl).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .listener(new ThumbnailListener(this, notification, data));
                    // submit() starts the load in the background, and the returned future is not
                    // kept. The outcome reaches only the listener.
                    request.submit();
                }
            } catch (Exception e) {
                // Any exception from parsing or starting the load is logged and printed, then
                // swallowed, so handleIntent returns normally.
                AdAnalytics.log("Exception", e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // The token is only sent to the log; it is not stored or sent anywhere else here.
        AdAnalytics.log("onNewToken", token);
    }
}
