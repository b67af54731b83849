// Stands for androidx.core.content.res.ResourcesCompat.FontCallback: apply(typeface) is its onFontRetrieved.
package app.theme;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public abstract class TypefaceHolder extends ResourcesCompat.FontCallback {
    public final void apply(Typeface typeface) {
        onFontRetrieved(typeface);
    }
}
