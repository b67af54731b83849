/*
 * Stand-in for AndroidX media's MediaBrowserCompat (not served): there is no media browser service
 * to reach, so a browser never connects and never calls its connection callback; disconnect does
 * nothing.
 */
package android.support.v4.media;

public class MediaBrowserCompat {
    public void disconnect() {
    }

    public static class ConnectionCallback {
        public ConnectionCallback() {
        }
    }
}
