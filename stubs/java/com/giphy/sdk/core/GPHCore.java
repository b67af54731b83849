package com.giphy.sdk.core;

import com.android.inputmethod.keyboard.gif.model.GifsMedia;
import com.giphy.sdk.core.models.Image;
import com.giphy.sdk.core.models.Images;
import com.giphy.sdk.core.models.Media;
import com.giphy.sdk.core.network.api.CompletionHandler;
import com.giphy.sdk.core.network.response.ListMediaResponse;
import com.ixlefen.colorkeyboard.neonled.App;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stand-in for the Giphy SDK's entry point. Searches go to the catalogue replacement server
 * (ApiService.fetchGifPage, tag and page), not to Giphy; the handler runs on the main thread with
 * the page's GIFs, or with the error when the server can't be reached.
 */
public final class GPHCore {
    public static final GPHCore INSTANCE = new GPHCore();

    private GPHCore() {
    }

    /** GIFs of a topic: limit per page, from offset (a multiple of limit). */
    public void search(String query, int limit, int offset, CompletionHandler<? super ListMediaResponse> handler) {
        Map<String, Object> params = new HashMap<>();
        params.put("tag", query);
        // The offset becomes a 1-based page: limit 25 and offset 50 give page 3. An offset that is
        // not a multiple of limit rounds down, and limit 0 throws ArithmeticException, unlike
        // Giphy, which sends the offset as given.
        params.put("page", offset / limit + 1);
        params.put("size", limit);
        App.get().apiClient.apiService.fetchGifPage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<Media> media = new ArrayList<>();
                    for (Object item : response.getItems()) {
                        GifsMedia gif = (GifsMedia) item;
                        media.add(new Media(gif.getId(), gif.getUrl(),
                                new Images(new Image(gif.getUrl(), gif.getWidth(), gif.getHeight()))));
                    }
                    handler.onComplete(new ListMediaResponse(media), null);
                }, error -> handler.onComplete(null, error));
    }
}
