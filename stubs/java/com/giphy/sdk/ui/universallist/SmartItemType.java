/* Stand-in for the Giphy SDK's grid item types (not served). */
package com.giphy.sdk.ui.universallist;

public enum SmartItemType {
    Gif
}
