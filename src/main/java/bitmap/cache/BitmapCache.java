package bitmap.cache;

import com.airbnb.lottie.LottieImageAsset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class BitmapCache
{

    /**
     * Static, so one lock serialises setBitmap across every BitmapCache instance, not just this
     * one.
     */
    public static final Object lock = new Object();

    public final Map entries;

    public final Context context;

    public final String baseUrl;

    /**
     * A base of "assets/img" is stored as "assets/img/". Null and "" are stored unchanged.
     */
    public BitmapCache(Drawable.Callback callback, String baseUrl, Map entries)
    {
        // Make sure a non-empty base path always ends with a slash
        if (!TextUtils.isEmpty(baseUrl) && baseUrl.charAt(baseUrl.length() - 1) != '/')
            this.baseUrl = baseUrl + '/';
        else
            this.baseUrl = baseUrl;
        this.entries = entries;
        // Only a View callback yields a context. Any other callback, including null, leaves
        // context null.
        if (!(callback instanceof View))
        {
            context = null;
            return;
        } else
        {
            // The application context is kept rather than the view's own context, so the cache
            // holds no reference to the view's context.
            context = ((View)callback).getContext().getApplicationContext();
            return;
        }
    }

    /**
     * The key must already map to a LottieImageAsset. A missing key makes get return null, and
     * setBitmap on it then throws NullPointerException.
     */
    public final void setBitmap(String key, Bitmap bitmap)
    {
        synchronized (lock)
        {
            ((LottieImageAsset)entries.get(key)).setBitmap(bitmap);
        }
    }
}
