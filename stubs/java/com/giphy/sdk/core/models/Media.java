package com.giphy.sdk.core.models;

/** Stand-in for the Giphy SDK's Media: one GIF, as the catalogue server lists it. */
public class Media {
    private final String id;
    private final String url;
    private final Images images;

    public Media(String id, String url, Images images) {
        this.id = id;
        this.url = url;
        this.images = images;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public Images getImages() {
        return images;
    }
}
