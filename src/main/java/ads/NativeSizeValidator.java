package ads;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import app.config.DebugConfig;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Debug-only check that the native media view is at least 120 dp on each side. It shows a toast if
 * not.
 */
public final class NativeSizeValidator implements Runnable {
    public final AdManager owner;
    public final NativeAdView adView;

    @Override
    public final void run() {
        if (this.owner.appContext != null && DebugConfig.enabled) {
            float valueInDp = 120.0f;
            // Unit 1 is density-independent pixels. For example, at density 2.0, 120 dp is 240 px.
            float valueInPx = TypedValue.applyDimension(1, (float) valueInDp, this.owner.appContext.getResources().getDisplayMetrics());
            Log.e((String) "SampleAdmob", (String) ("Native sizeMin: " + valueInPx));
            Log.e((String) "SampleAdmob", (String) ("Native w/h media : " + this.adView.getMediaView().getWidth() + "/" + this.adView.getMediaView().getHeight()));
            // Sizes are read when run executes. A view not yet laid out reports 0 and triggers the
            // toast.
            if (this.adView.getMediaView().getWidth() < valueInPx || this.adView.getMediaView().getHeight() < valueInPx) {
                Toast.makeText((Context) this.owner.appContext, (CharSequence) "Size media native not valid", (int) 0).show();
            }
        }
    }

    public NativeSizeValidator(AdManager adManager, NativeAdView nativeAdView) {
        this.owner = adManager;
        this.adView = nativeAdView;
    }
}
