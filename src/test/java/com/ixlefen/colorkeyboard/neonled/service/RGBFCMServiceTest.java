/*
 * Drives RGBFCMService through Robolectric with hand-built Firebase messaging intents, then checks
 * the notification it posts, where its tap and dismiss intents lead, and what it logs. setUp
 * serves one 8x6 PNG from a local HttpServer, so the thumb_url extra can point at a real picture
 * or at a path that answers 404. The service posts its notification from other threads, so tests
 * poll the shadow NotificationManager while idling the main looper, up to a fixed bound. tearDown
 * stops the server and Glide after every test.
 */
package com.ixlefen.colorkeyboard.neonled.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;

import javax.imageio.ImageIO;

import notification.ThumbnailListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

/** A push message handed to RGBFCMService as the system hands it, and what the user then sees. */
@RunWith(RobolectricTestRunner.class)
public class RGBFCMServiceTest {
    private HttpServer server;
    private String base;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The 8x6 size is asserted later against the notification's bitmap, which shows that the
        // picture shown is the one this server sent.
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // Port 0 lets the system pick a free port, so base is built at the end from the port
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only /thumb.png is found; every other path gets a 404 with length -1, which sends no
            // body, so writing the empty array is harmless.
            boolean found = exchange.getRequestURI().getPath().equals("/thumb.png");
            byte[] body = found ? png.toByteArray() : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Glide keeps a global instance, so it is torn down here so that one test's loads do not
        // carry into the next.
        Glide.tearDown();
    }

    private static Intent message(String thumbUrl, boolean withNotification) {
        // Extras are shaped the way the messaging library passes them in; action and thumb_url are
        // the data fields the service reads.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "/topics/register_notification_theme")
                .putExtra("google.message_id", "0:1")
                .putExtra("action", "open_theme_42")
                .putExtra("thumb_url", thumbUrl);
        // The gcm.n.* extras mark a notification message; without them the message is data-only,
        // and dataOnlyMessagePostsNothing expects nothing to be posted.
        if (withNotification) {
            intent.putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "New theme")
                    .putExtra("gcm.n.body", "Neon waves is here");
        }
        return intent;
    }

    private ServiceController<RGBFCMService> deliver(Intent intent) {
        // Start flags 0 and startId 1; the service later stops itself against that id.
        return Robolectric.buildService(RGBFCMService.class, intent).create().startCommand(0, 1);
    }

    /** Waits for the service's worker and Glide's threads, idling the main looper meanwhile. */
    private List<Notification> awaitNotifications() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // At most 500 rounds of 20 ms, about 10 s; the loop ends as soon as any notification is
        // posted.
        for (int i = 0; i < 500 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return shadowOf(manager).getAllNotifications();
    }

    private Notification post(String thumbUrl) throws Exception {
        deliver(message(thumbUrl, true));
        List<Notification> posted = awaitNotifications();
        // Exactly one notification is required, so a duplicate post fails here.
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    @Test
    public void messageWithPicturePostsNotificationWithTitleTextAndPicture() throws Exception {
        Notification notification = post(base + "thumb.png");

        assertEquals(ThumbnailListener.CHANNEL_ID, notification.getChannelId());
        assertEquals("New theme", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Neon waves is here", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Bitmap picture = notification.extras.getParcelable(Notification.EXTRA_PICTURE);
        assertNotNull(picture);
        assertEquals(8, picture.getWidth());
        assertEquals(6, picture.getHeight());
    }

    @Test
    public void tappingTheNotificationOpensTheAppWithTheAction() throws Exception {
        Notification notification = post(base + "thumb.png");

        // Sending the content PendingIntent records the started activity on the application's
        // shadow.
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.ixlefen.colorkeyboard.neonled.ui.flash.SplashActivity", opened.getComponent().getClassName());
        assertEquals("open_theme_42", opened.getStringExtra("action"));
    }

    @Test
    public void dismissingTheNotificationLogsTheDismissalWithTheAction() throws Exception {
        Notification notification = post(base + "thumb.png");
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        // The event count is read first, so only the event logged by the dismissal is counted.
        int before = analytics.names.size();

        notification.deleteIntent.send();
        // The delete intent is handled on the main looper, so it must be idled before the event
        // exists.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before + 1, analytics.names.size());
        assertEquals("dismiss_notification", analytics.names.get(before));
        // Other tests clear the event names alone: the dismissal's parameters are the last ones logged.
        assertEquals("open_theme_42", analytics.params.get(analytics.params.size() - 1).getString("action"));
    }

    @Test
    public void pictureThatFailsToLoadStillPostsWithoutIt() throws Exception {
        // missing.png gets a 404, so the picture fails to load; the title and the delete intent
        // must still be there.
        Notification notification = post(base + "missing.png");

        assertEquals("New theme", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertNotNull(notification.deleteIntent);
    }

    @Test
    public void dataOnlyMessagePostsNothing() throws Exception {
        ServiceController<RGBFCMService> service = deliver(message(base + "thumb.png", false));
        // Up to 250 rounds of 20 ms (about 5 s) wait for the service to stop itself, which here
        // takes the place of waiting for a post.
        for (int i = 0; i < 250 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
            Thread.sleep(20);
        }
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(awaitNotificationsBriefly().isEmpty());
    }

    /**
     * Does one idle and a single read with no polling, so it only shows something once the service
     * has already stopped itself.
     */
    private List<Notification> awaitNotificationsBriefly() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    /** RGBFCMService takes every intent in its own handleIntent, so a new token reaches the log there. */
    @Test
    public void newTokenIsLogged() throws Exception {
        ServiceController<RGBFCMService> service = deliver(
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok-123"));
        for (int i = 0; i < 250 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
            Thread.sleep(20);
        }
        boolean logged = false;
        // The token only has to appear somewhere in any message logged under the AdAnalytics tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdAnalytics")) {
            logged |= item.msg.contains("tok-123");
        }
        assertTrue(logged);
        assertTrue(awaitNotificationsBriefly().isEmpty());
    }
}
