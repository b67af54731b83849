/*
 * Two RxJava mapping steps chosen by kind. Kind 1 ignores its input and reads text from the Uri in
 * value. Every other kind parses its input string with Gson into a ThemeStyle. Failures are thrown
 * as IOException, so the chain ends in an error rather than emitting null.
 */
package themes;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.gson.Gson;
import com.ixlefen.colorkeyboard.neonled.receiver.ThemeBroadcastReceiver;

import java.io.FileInputStream;
import java.io.IOException;

import app.theme.ThemeStyle;
import io.reactivex.rxjava3.functions.Function;

/**
 * The steps of a theme broadcast (ThemeBroadcastReceiver): kind 1 reads the theme file at the Uri
 * (value) into its text; kind 2 turns that JSON into the theme, keyed by the broadcast's key_theme
 * (value) when one was sent.
 */
public final class ThemeStep implements Function<Object, Object> {
    public final int kind;
    public final Context context;
    public final Object value;

    public ThemeStep(int kind, Context context, Object value) {
        this.kind = kind;
        this.context = context;
        this.value = value;
    }

    @Override
    public Object apply(Object input) throws IOException {
        if (kind == 1) {
            Uri uri = (Uri) value;
            // A file Uri is opened directly by its path; any other scheme goes through the
            // ContentResolver.
            if ("file".equals(uri.getScheme())) {
                return ThemeBroadcastReceiver.readStream(new FileInputStream(uri.getPath()));
            }
            // openFileDescriptor may return null, and that case becomes an IOException.
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            if (descriptor == null) {
                throw new IOException("No theme file at " + uri);
            }
            // Closing this stream also closes the descriptor.
            try (ParcelFileDescriptor.AutoCloseInputStream in = new ParcelFileDescriptor.AutoCloseInputStream(descriptor)) {
                return ThemeBroadcastReceiver.readStream(in);
            }
        }
        ThemeStyle theme = new Gson().fromJson((String) input, ThemeStyle.class);
        // Gson returns null for empty input, so a blank file fails here instead of yielding an
        // empty theme.
        if (theme == null) {
            throw new IOException("No theme in the file");
        }
        // A null or empty key keeps whatever key_theme the JSON carried.
        if (value != null && !((String) value).isEmpty()) {
            theme.setKeyTheme((String) value);
        }
        return theme;
    }
}
