/*
 * Glide's completion listener for a push message's thumbnail. Both success and failure lead to
 * post, which builds and shows one notification. The bitmap becomes the big picture when it
 * loaded. An atomic flag lets only the first call post. Both callbacks return false, so Glide
 * still delivers the result to its target as usual.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.receiver.DismissNotificationReceiver;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Posts a push message's notification once its thumbnail has loaded: the picture shown large, or,
 * when it fails to load, the same notification without it. Tapping it opens the app with the
 * message's data as extras (so "action" and "key_tag_intent" reach the first screen); swiping it
 * away sends DismissNotificationReceiver the "action".
 */
public final class ThumbnailListener implements RequestListener<Bitmap> {
    public static final String CHANNEL_ID = "channel_notification_theme";
    /**
     * The launcher screen is named by a class-name string and opened with setClassName.
     */
    static final String LAUNCHER = "com.ixlefen.colorkeyboard.neonled.ui.flash.SplashActivity";

    private final FirebaseMessagingService service;
    private final RemoteMessage.Notification notification;
    private final Map<String, String> data;
    /**
     * getAndSet checks and sets in one step, so two threads can never both post.
     */
    private final AtomicBoolean posted = new AtomicBoolean();

    public ThumbnailListener(FirebaseMessagingService service, RemoteMessage.Notification notification,
                             Map<String, String> data) {
        this.service = service;
        this.notification = notification;
        this.data = data;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                   DataSource dataSource, boolean isFirstResource) {
        post(resource);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target,
                                boolean isFirstResource) {
        post(null);
        return false;
    }

    private void post(Bitmap picture) {
        // Glide may report one load more than once (a failed source, then the failed request):
        // the message's notification is posted once.
        if (posted.getAndSet(true)) {
            return;
        }
        Context context = service.getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O (API 26). Creating a channel whose id
        // already exists makes no duplicate, so it is safe to repeat on every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        // The current time in milliseconds, cut to an int, serves as the notification id and as
        // the request code of both pending intents. Each message therefore gets its own
        // notification instead of replacing the last one.
        int id = (int) System.currentTimeMillis();
        // FLAG_IMMUTABLE is required for pending intents on Android 12 and later.
        // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        // NEW_TASK is required to start an activity from a service context. CLEAR_TOP brings an
        // existing launcher screen up instead of stacking a new one.
        Intent open = new Intent().setClassName(context, LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Intent dismiss = new Intent(context, DismissNotificationReceiver.class);
        // Every data pair becomes a string extra for the launcher screen to read.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            open.putExtra(entry.getKey(), entry.getValue());
        }
        // Only the action goes to the dismiss receiver; when the data has no action, the extra is
        // null.
        dismiss.putExtra("action", data.get("action"));

        // Auto-cancel removes the notification on a tap. The delete intent fires only when the
        // notification is swiped away or cleared.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, open, flags))
                .setDeleteIntent(PendingIntent.getBroadcast(context, id, dismiss, flags));
        if (picture != null) {
            // While collapsed, the picture is the large icon. Expanded, it shows as the big
            // picture, and bigLargeIcon(null) hides the large icon so the picture is not shown
            // twice.
            builder.setLargeIcon(picture)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture).bigLargeIcon((Bitmap) null));
        }
        manager.notify(id, builder.build());
    }
}
