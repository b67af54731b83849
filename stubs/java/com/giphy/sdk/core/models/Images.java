package com.giphy.sdk.core.models;

/** Stand-in for the Giphy SDK's Images: the renditions of a GIF; only the original here. */
public class Images {
    private final Image original;

    public Images(Image original) {
        this.original = original;
    }

    public Image getOriginal() {
        return original;
    }
}
