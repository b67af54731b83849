/* Stand-in for the Giphy SDK's media actions popup (not served): never shown in this build, so dismiss does nothing. */
package com.giphy.sdk.ui.views;

public final class GPHMediaActionsView {
    public void dismiss() {
    }
}
