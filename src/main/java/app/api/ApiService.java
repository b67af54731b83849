/*
 * Every public call goes through get(). It builds the URL from the stored base address, the path
 * and URL-encoded query pairs, and opens it with 10 s connect and 15 s read timeouts. It rejects
 * any status but 200 and returns the body as UTF-8 text. Listing calls take the items array from
 * the JSON object and let Gson turn it into a list of the element type, while single-object calls
 * map the whole body. downloadFile shares open() but streams into a file, and it runs at once on
 * the caller's thread rather than inside a Single.
 */
package app.api;

import android.content.Context;

import app.model2.DictionaryLanguage;
import app.model2.EmojiAsset;
import app.model2.EmojiItem;
import app.model2.ItemRecord;
import app.model2.OnlineKeyboard;
import app.model2.ThemeStyle;
import app.prefs.PreferenceEditor;
import app.response.CollectionsResponse;
import app.response.DictionaryResponse;
import app.response.GifListResponse;
import app.response.SearchResponse;

import com.android.inputmethod.keyboard.gif.model.GifsMedia;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.Single;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

/**
 * The theme catalogue's API: HTTP GET and JSON to the address held by the preference
 * {@link #KEY_BASE_URL}. Each call is a cold Single that runs the request when subscribed (callers
 * subscribe on the io scheduler) and fails with an IOException when no address is set, the server
 * cannot be reached or answers other than 200. Pages start at 1; "size" is optional.
 */
public final class ApiService {
    /** Preference holding the catalogue's base URL, e.g. "http://127.0.0.1:8080/". */
    public static final String KEY_BASE_URL = "key_api_base_url";

    /**
     * Holds the application context only, so keeping this service does not keep an activity alive.
     */
    private final Context context;
    /**
     * One Gson instance is shared by all calls; Gson is thread-safe, so concurrent Singles may use
     * it.
     */
    private final Gson gson = new Gson();

    public ApiService(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The collections shown in the shop. */
    public Single<CollectionsResponse> fetchCategories() {
        return Single.fromCallable(() -> new CollectionsResponse(list(get("collections", null), ItemRecord.class)));
    }

    /** One page of GIF entries of a tag: "tag", "page". */
    public Single<GifListResponse> fetchGifPage(Map<String, ?> params) {
        return Single.fromCallable(() -> new GifListResponse(list(get("gifs", params), GifsMedia.class)));
    }

    /** Themes by id: "idSuggests" = comma-separated ids, answered in that order. */
    public Single<GifListResponse> fetchSuggestionsByIds(Map<String, ?> params) {
        return themes("themes/ids", params);
    }

    public Single<GifListResponse> fetchSuggestions() {
        return themes("themes/suggest", null);
    }

    public Single<GifListResponse> fetchTrending() {
        return themes("themes/trending", null);
    }

    /** Themes carrying any of the tags: "tag" = tags joined by '|'. */
    public Single<GifListResponse> getThemesByTag(Map<String, ?> params) {
        return themes("themes/tag", params);
    }

    /** A theme's emoji asset: "id"; fails (HTTP 404) for a theme without one. */
    public Single<EmojiAsset> getThemeInfo(Map<String, ?> params) {
        return Single.fromCallable(() -> gson.fromJson(get("theme/info", params), EmojiAsset.class));
    }

    /** A theme's style, with the key of its package: "id". */
    public Single<ThemeStyle> getThemeStyle(Map<String, ?> params) {
        return Single.fromCallable(() -> gson.fromJson(get("theme/style", params), ThemeStyle.class));
    }

    /** One page of the themes whose name, tags or description contain "keyword": "keyword", "page", "size". */
    public Single<SearchResponse> searchThemes(Map<String, ?> params) {
        return Single.fromCallable(() -> new SearchResponse(list(get("themes/search", params), OnlineKeyboard.class)));
    }

    /**
     * One page of a shop listing: "style" (new = newest first, premium = premium only, rank = most
     * downloaded first), "category" (empty for all), "page", "size".
     */
    public Single<SearchResponse> fetchThemes(Map<String, ?> params) {
        return Single.fromCallable(() -> new SearchResponse(list(get("themes", params), OnlineKeyboard.class)));
    }

    public Single<DictionaryResponse> loadDictionaries() {
        return Single.fromCallable(() -> new DictionaryResponse(list(get("dictionaries", null), DictionaryLanguage.class)));
    }

    /** The emoji tab's categories (the emoji tags), in the server's order. */
    public Single<ArrayList<String>> fetchEmojiCategories() {
        return Single.fromCallable(() -> (ArrayList<String>) list(get("emojis/categories", null), String.class));
    }

    /** One page of the emoji of a category: "tag", "page", "size". */
    public Single<ArrayList<EmojiItem>> fetchEmojis(Map<String, ?> params) {
        return Single.fromCallable(() -> (ArrayList<EmojiItem>) list(get("emojis", params), EmojiItem.class));
    }

    /** Downloads the stored file under key (e.g. a theme package) into target; returns target. */
    public File downloadFile(String key, File target) throws IOException {
        HttpURLConnection connection = open("storage/" + key, null);
        // Bytes are written as they arrive, so an exception partway through leaves a partial file
        // at target.
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        } finally {
            connection.disconnect();
        }
        return target;
    }

    private Single<GifListResponse> themes(String path, Map<String, ?> params) {
        return Single.fromCallable(() -> new GifListResponse(list(get(path, params), OnlineKeyboard.class)));
    }

    private ArrayList list(String body, Class<?> type) {
        // The body must be a JSON object. Any other shape throws from getAsJsonObject, and a
        // missing items member hands null to Gson, which returns null.
        JsonElement items = JsonParser.parseString(body).getAsJsonObject().get("items");
        // getParameterized keeps the element type, so Gson builds objects such as OnlineKeyboard
        // rather than plain maps.
        return gson.fromJson(items, TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    private String get(String path, Map<String, ?> params) throws IOException {
        HttpURLConnection connection = open(path, params);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // Decoded as UTF-8 whatever charset the server declares.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private HttpURLConnection open(String path, Map<String, ?> params) throws IOException {
        // Read on every request, so a changed address applies to the next call; a null or empty
        // value fails before any network use.
        String base = PreferenceEditor.Companion.getInstance(context).getString(KEY_BASE_URL, "");
        if (base == null || base.isEmpty()) {
            throw new IOException("No catalogue address set (preference " + KEY_BASE_URL + ")");
        }
        // Joins with exactly one slash: a base ending in api, with or without a trailing slash,
        // plus path themes gives api/themes.
        StringBuilder url = new StringBuilder(base.endsWith("/") ? base : base + "/").append(path);
        if (params != null) {
            // The first pair opens the query with ? and the rest join with &, in the map's
            // iteration order. For example tag=a|b and page=2 give ?tag=a%7Cb&page=2.
            char separator = '?';
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Keys and values are form-encoded, so a space becomes +, and a null value becomes
                // the word null through String.valueOf.
                url.append(separator).append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                separator = '&';
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        // getResponseCode sends the request, so a failure to connect or a timeout surfaces here as
        // an IOException.
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            // Disconnected before throwing, because no caller receives this connection to close
            // it.
            connection.disconnect();
            throw new IOException("HTTP " + code + " for " + path);
        }
        return connection;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks; read returns -1 at end of stream, which ends the loop.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
