/*
 * Debug-only check that a native ad's media view is at least 120 dp in both width and height. It
 * logs the sizes and shows a toast when either side is too small.
 */
package ads;

import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import app.config.DebugConfig;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeSizeValidator implements Runnable {
    public final AdManager owner;
    public final NativeAdView adView;

    @Override
    public final void run() {
        // Skipped entirely unless the debug flag is on and the owner has an application context.
        if (this.owner.appContext != null && DebugConfig.enabled) {
            float valueInDp = 120.0f;
            // Density-independent pixels. For example, at density 2.0, 120 dp is 240 px.
            float valueInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, this.owner.appContext.getResources().getDisplayMetrics());
            Log.e("SampleAdmob", "Native sizeMin: " + valueInPx);
            Log.e("SampleAdmob", "Native w/h media : " + this.adView.getMediaView().getWidth() + "/" + this.adView.getMediaView().getHeight());
            // Either side failing is enough. For example, at density 2.0 a 300×200 px media view
            // fails because 200 is below 240.
            if (this.adView.getMediaView().getWidth() < valueInPx || this.adView.getMediaView().getHeight() < valueInPx) {
                Toast.makeText(this.owner.appContext, "Size media native not valid", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public NativeSizeValidator(AdManager adManager, NativeAdView nativeAdView) {
        this.owner = adManager;
        this.adView = nativeAdView;
    }
}
