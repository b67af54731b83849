/* Stand-in for the Giphy SDK's GIF tracking (not served): no analytics leave this build, so trackMedia (track an action on a GIF) does nothing. */
package com.giphy.sdk.tracking;

import com.giphy.sdk.analytics.models.enums.ActionType;
import com.giphy.sdk.core.models.Media;

public final class GifTrackingManager {
    public void trackMedia(Media media, ActionType actionType) {
    }
}
