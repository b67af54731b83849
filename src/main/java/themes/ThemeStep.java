package themes;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.ixlefen.colorkeyboard.neonled.receiver.ThemeBroadcastReceiver;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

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
            InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath())
                    : context.getContentResolver().openInputStream(uri);
            if (!(in instanceof FileInputStream)) {
                throw new IOException("Not a theme file: " + uri);
            }
            return ThemeBroadcastReceiver.readStream((FileInputStream) in);
        }
        ThemeStyle theme = new Gson().fromJson((String) input, ThemeStyle.class);
        if (theme == null) {
            throw new IOException("No theme in the file");
        }
        if (value != null && !((String) value).isEmpty()) {
            theme.setKeyTheme((String) value);
        }
        return theme;
    }
}
