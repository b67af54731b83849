// Stands for androidx.core.provider.FontRequest (final, so held) for a downloadable font of the Google
// fonts provider. No provider certificates are in the project, so the request carries none.
package R;

import androidx.core.provider.FontRequest;

import java.util.Collections;
import java.util.List;

public final class FontRequestConfig {
    public final FontRequest request;

    public FontRequestConfig(String query) {
        List<List<byte[]>> certificates = Collections.emptyList();
        this.request = new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", query, certificates);
    }
}
