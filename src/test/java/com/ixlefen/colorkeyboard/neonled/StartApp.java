/*
 * Walks the app's screens in the order the app itself opens them. A local CatalogueServer is
 * started and its URL is stored as the API base URL. The launcher intent is then followed, and
 * after it each activity's next started activity, for at most eight screens. Each activity is
 * built through its full lifecycle, the main looper is advanced three seconds so posted and
 * delayed work runs, and show prints and renders the screen. The keyboard path sets up the IME as
 * LatinIMETest does, feeds characters straight to onCodeInput, and renders the keyboard view the
 * same way.
 */
package com.ixlefen.colorkeyboard.neonled;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.api.ApiService;
import app.prefs.PreferenceEditor;
import catalogue.CatalogueServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import com.android.inputmethod.latin.LatinIMETest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app as the system would, from the manifest's launcher
 * activity on through each activity it starts, printing every screen's text and writing a PNG of
 * it under target/screens/. With -Dstart=keyboard it starts the keyboard (LatinIME) on an editor
 * instead, types on it and shows it. Not a test of its own (the name keeps Surefire from picking it up).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Any value other than "keyboard", including no property at all, takes the screen walk.
        if ("keyboard".equals(System.getProperty("start"))) {
            startKeyboard();
            return;
        }
        CatalogueServer catalogue = new CatalogueServer();
        catalogue.start(0);
        // Stored before the first activity starts, so its API calls already go to the local
        // server.
        PreferenceEditor.Companion.getInstance(RuntimeEnvironment.getApplication())
                .putString(ApiService.KEY_BASE_URL, catalogue.baseUrl());
        Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Ends when an activity starts nothing further, or after screen 8, so a chain that loops
        // back on itself still stops.
        for (int screen = 1; next != null && screen <= 8; screen++) {
            // asSubclass throws ClassCastException if the intent's component class is not an
            // Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Advances the main looper's clock by three seconds and runs what falls due, so
            // delayed posts fire before the screen is printed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            show(screen, activity);
            // Returns the intent this activity started during setup and idling, or null, which
            // ends the loop.
            next = shadowOf(activity).getNextStartedActivity();
        }
        catalogue.stop();
    }

    /** The keyboard on an editor, as the system starts it: its keys typed, its view drawn. */
    static void startKeyboard() throws Exception {
        // Like LatinIMETest.setUp, but onCreate is called directly on the service object rather
        // than through the controller.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText editor = new EditText(activity);
        activity.setContentView(editor);
        EditorInfo editorInfo = new EditorInfo();
        LatinIMETest.EditorIME ime = Robolectric.buildService(LatinIMETest.EditorIME.class).get();
        // Set before onCreate, for the same reason as in LatinIMETest.setUp.
        ime.connection = editor.onCreateInputConnection(editorInfo);
        ime.onCreate();
        View keyboard = ime.onCreateInputView();
        ime.onStartInput(editorInfo, false);
        ime.onStartInputView(editorInfo, false);
        // 720 px wide with free height, so the keyboard's height comes from its own measurement.
        keyboard.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        keyboard.layout(0, 0, keyboard.getMeasuredWidth(), keyboard.getMeasuredHeight());
        // Each character goes straight to onCodeInput with coordinates 0, 0, so no touch events or
        // hit boxes are involved.
        for (char c : "hello".toCharArray()) {
            ime.onCodeInput(c, 0, 0, false);
        }
        System.out.println("== keyboard: " + ime.mKeyboardSwitcher.getKeyboard().getSortedKeys().size()
                + " keys; editor text after typing: " + editor.getText());
        // Sized from the laid-out view; Bitmap.createBitmap rejects a width or height of 0, so the
        // layout above must come first.
        Bitmap bitmap = Bitmap.createBitmap(keyboard.getWidth(), keyboard.getHeight(), Bitmap.Config.ARGB_8888);
        keyboard.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "keyboard.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Prints the screen number and activity class name, then the visible text, then forces the
     * decor view to exactly 720x1280 whatever its window size. It draws it into an ARGB_8888
     * bitmap and writes it as "<screen>-<name>.png"; screen 2 of class Foo gives 2-Foo.png. PNG is
     * lossless, so the 100 quality argument does not change the output.
     */
    static void show(int screen, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("== screen " + screen + ": " + name);
        printText(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, screen + "-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first, in child order: an INVISIBLE or GONE view is skipped with its whole subtree.
     * Any TextView subclass with non-empty text, such as a Button or EditText, prints indented by
     * two spaces.
     */
    static void printText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
