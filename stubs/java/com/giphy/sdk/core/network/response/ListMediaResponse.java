package com.giphy.sdk.core.network.response;

import com.giphy.sdk.core.models.Media;

import java.util.List;

/** Stand-in for the Giphy SDK's list answer: the GIFs of one page. */
public class ListMediaResponse {
    private final List<Media> data;

    public ListMediaResponse(List<Media> data) {
        this.data = data;
    }

    public List<Media> getData() {
        return data;
    }
}
