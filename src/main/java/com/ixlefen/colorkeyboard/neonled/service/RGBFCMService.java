package com.ixlefen.colorkeyboard.neonled.service;

import logging.AdAnalytics;

import params.ProviderSet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Iterator;

import push.PushMessage;
import push.PushNotification;

import runtime.Intrinsics;

import collection.DataMap;

import target.ImageTarget;

import loader.CacheStrategy;

import executor.CallbackExecutors;

import notification.ThumbnailListener;

/**
 * Handles incoming push intents itself: logs the raw intent and extras, then builds a notification
 * with a thumbnail only when the payload carries notification fields.
 */
public final class RGBFCMService extends FirebaseMessagingService {
    @Override
    public final void handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        AdAnalytics.log("handleIntent", intent.toString());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            AdAnalytics.log("bundle", extras.toString());
            PushMessage message = new PushMessage(extras);
            // Fills the data map only when the message has none yet. Non-string values are
            // dropped, and so are the reserved "google." and "gcm." prefixes and the from,
            // message_type and collapse_key keys.
            if (message.data == null) {
                // Collect the string payload, skipping the reserved keys.
                DataMap dataMap = new DataMap();
                Iterator iterator = message.bundle.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    Object value = message.bundle.get(key);
                    if (value instanceof String) {
                        String text = (String) value;
                        if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                            dataMap.put(key, text);
                        }
                    }
                }
                message.data = dataMap;
            }
            DataMap data = message.data;
            Intrinsics.checkNotNullExpressionValue(data, "getData(...)");
            // Null when the payload has no "thumb_url"; the request below is still built with it.
            String thumbUrl = (String) data.getOrDefault("thumb_url", null);
            // Only the notification and image steps are guarded; a failure here is logged and the
            // push is dropped without rethrowing.
            try {
                // A second message is built from the same extras, so the data map filled above is
                // not shared with it.
                PushMessage notificationMessage = new PushMessage(extras);
                if (notificationMessage.notification == null) {
                    Bundle bundle = notificationMessage.bundle;
                    if (ProviderSet.isNotification(bundle)) {
                        notificationMessage.notification = new PushNotification(new ProviderSet(bundle));
                    }
                }
                PushNotification notification = notificationMessage.notification;
                if (notification != null) {
                    // Load the thumbnail as a bitmap; the listener gets the notification and its data.
                    Context context = getBaseContext();
                    RequestManager requestManager = Glide.f(context);
                    requestManager.getClass();
                    RequestBuilder request = ((RequestBuilder) new RequestBuilder(requestManager.a, requestManager, Bitmap.class, requestManager.b)
                            .a(RequestManager.x).y(thumbUrl).d(CacheStrategy.DEFAULT))
                            .r(new ThumbnailListener(this, notification, data));
                    request.getClass();
                    ImageTarget futureTarget = new ImageTarget();
                    request.v(futureTarget, futureTarget, request, CallbackExecutors.DEFAULT);
                }
            } catch (Exception e) {
                AdAnalytics.log("Exception", e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * The token is only logged; nothing here stores or sends it.
     */
    @Override
    public final void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        AdAnalytics.log("onNewToken", token);
    }
}
