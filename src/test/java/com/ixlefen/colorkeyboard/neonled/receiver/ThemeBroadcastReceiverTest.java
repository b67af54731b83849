/*
 * Calls ThemeBroadcastReceiver.onReceive directly with an intent whose data Uri points at a theme
 * JSON file. RxJava's io scheduler is swapped for the trampoline, so work scheduled there runs at
 * once on the calling thread. The main looper is then idled so anything posted back to it runs
 * before Settings' current theme is read.
 */
package com.ixlefen.colorkeyboard.neonled.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.android.inputmethod.latin.settings.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** A theme broadcast: the theme file at the intent's Uri becomes the current theme. */
@RunWith(RobolectricTestRunner.class)
public class ThemeBroadcastReceiverTest {
    @Before
    public void setUp() {
        // Every scheduler asked for as io becomes the trampoline, which runs tasks synchronously
        // in order.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Restores RxJava's default schedulers so the swap does not reach other tests in the same
        // JVM.
        RxJavaPlugins.reset();
    }

    @Test
    public void appliesTheThemeOfTheFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "theme.json");
        try (FileWriter writer = new FileWriter(file)) {
            // The blank lines inside the JSON object show that line breaks between fields are
            // accepted.
            writer.write("{\"name\":\"Sunset\",\n\n\"background\":\"#FFFF8800\"}");
        }
        // The key theme comes from the "key_theme" extra, not from the file.
        Intent intent = new Intent().setData(Uri.fromFile(file)).putExtra("key_theme", "sunset_key");

        new ThemeBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        ShadowLooper.idleMainLooper();

        assertEquals("Sunset", Settings.getInstance().getThemeEntity().getName());
        assertEquals("sunset_key", Settings.getInstance().getThemeEntity().getKeyTheme());
    }

    @Test
    public void aMissingFileChangesNothing() {
        String before = Settings.getInstance().getThemeEntity().getName();
        // The file cannot be read; onReceive must not throw, and the current theme's name stays as
        // it was.
        Intent intent = new Intent().setData(Uri.fromFile(new File("/nonexistent/theme.json")));
        new ThemeBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);
        ShadowLooper.idleMainLooper();
        assertEquals(before, Settings.getInstance().getThemeEntity().getName());
    }
}
