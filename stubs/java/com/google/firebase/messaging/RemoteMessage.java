/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (not served), read from the intent extras
 * the way the real one reads them: getData() is every string extra except the reserved ones
 * ("google." and "gcm." prefixes, from, message_type, collapse_key); getNotification() is present
 * only when the extras carry a notification payload (gcm.n.e = "1"), with its title, body, image
 * and channel from gcm.n.title, gcm.n.body, gcm.n.image and gcm.n.android_channel_id (the older
 * "gcm.notification." prefix is read too).
 */
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        // Fills the data map only when the message has none yet. Non-string values are
        // dropped, and so are the reserved "google." and "gcm." prefixes and the from,
        // message_type and collapse_key keys.
        if (data == null) {
            // Collect the string payload, skipping the reserved keys.
            Map<String, String> map = new ArrayMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = map;
        }
        return data;
    }

    public Notification getNotification() {
        if (notification == null && "1".equals(param(bundle, "e"))) {
            notification = new Notification(bundle);
        }
        return notification;
    }

    static String param(Bundle bundle, String name) {
        String value = bundle.getString("gcm.n." + name);
        return value != null ? value : bundle.getString("gcm.notification." + name);
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String imageUrl;
        private final String channelId;

        Notification(Bundle bundle) {
            title = param(bundle, "title");
            body = param(bundle, "body");
            imageUrl = param(bundle, "image");
            channelId = param(bundle, "android_channel_id");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl != null ? Uri.parse(imageUrl) : null;
        }

        public String getChannelId() {
            return channelId;
        }
    }
}
