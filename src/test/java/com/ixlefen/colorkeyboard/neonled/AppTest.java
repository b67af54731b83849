/*
 * Checks under Robolectric that App.getInstance() is the running application. It also checks that
 * start-up has stored key_notify_update_remote_config as true in the default preferences file,
 * whose name is the package name plus "_preferences".
 */
package com.ixlefen.colorkeyboard.neonled;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void appIsTheApplication() {
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
    }

    @Test
    public void startUpLetsRemoteConfigUpdatesBeNotified() {
        App app = App.getInstance();
        // The default false makes the check fail when the key was never written.
        assertTrue(app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getBoolean("key_notify_update_remote_config", false));
    }
}
