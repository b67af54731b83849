/*
 * An RxJava mapping step that takes a ThemeStyle, has it resolve its values, installs it as the
 * keyboard Settings' theme entity and passes the same object on. The constructor's fields are
 * stored but not read by apply.
 */
package actions;

import android.content.Context;

import com.android.inputmethod.latin.settings.Settings;

import app.theme.ThemeStyle;
import io.reactivex.rxjava3.functions.Function;

/**
 * The last step of a theme broadcast: the theme read from the file becomes the current theme
 * (Settings.setThemeEntity); it is handed on. key is the broadcast's key_theme.
 */
public final class ApplyThemeAction implements Function<Object, Object> {
    public final Object owner;
    public final Context context;
    public final String key;
    public final int kind;

    public ApplyThemeAction(Object owner, Context context, String key, int kind) {
        this.owner = owner;
        this.context = context;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // A value that is not a ThemeStyle throws ClassCastException here, and RxJava delivers it
        // downstream as an error.
        ThemeStyle theme = (ThemeStyle) value;
        // Resolved before setThemeEntity, so the installed theme has already been through
        // resolveValues.
        theme.resolveValues();
        Settings.getInstance().setThemeEntity(theme);
        return theme;
    }
}
