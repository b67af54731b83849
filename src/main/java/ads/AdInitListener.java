/*
 * Logs each mediation adapter's initialization status once the Mobile Ads SDK finishes starting,
 * then logs how many milliseconds startup took.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdInitListener implements OnInitializationCompleteListener {
    /**
     * Wall-clock time in milliseconds at which initialization was requested; it is only read in
     * onInitializationComplete to work out the elapsed time.
     */
    public final long startTime;
    public AdInitListener(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Map<String,
                AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        // Entries with a null status are skipped, so only adapters that reported a status are
        // logged.
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus adapterStatus = statusMap.get(adapterClass);
            if (adapterStatus != null) {
                Log.d("SampleAdmob", String.format(
                        "Adapter name: %s, Description: %s, Latency: %d",
                        adapterClass, adapterStatus.getDescription(), adapterStatus.getLatency()));
            }
        }
        // Elapsed time is the current time minus startTime. For example, a start at 1,000 ms and
        // completion at 1,850 ms logs 850.
        Log.e("bc", "init splash: admob success: "+(System.currentTimeMillis()-startTime));
    }
}
