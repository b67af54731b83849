/*
 * Immutable holder for one tab; an icon of 0 leaves the tab's image empty.
 */
package com.ixlefen.colorkeyboard.neonled.views.bottomview;

/** One tab of a SpaceNavigationView: its title and icon drawable id. */
public class SpaceItem {
    public final String title;
    public final int icon;

    public SpaceItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
