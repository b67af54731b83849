/*
 * Robolectric test of the emoji endpoints against a local CatalogueServer, reached through the
 * App's apiClient once the server's base URL is saved to preferences. It checks the category names
 * in order, the three emoji of the love tag, the mapping of the first emoji into a favourite
 * entity, and that an unknown tag gives an empty list.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.model2.EmojiItem;
import app.prefs.PreferenceEditor;
import app.theme.EmojiFavouriteEntity;
import catalogue.CatalogueServer;

import com.ixlefen.colorkeyboard.neonled.App;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The emoji tab's catalogue calls: the categories, a category's emoji, and an emoji as a favourite row. */
@RunWith(RobolectricTestRunner.class)
public class EmojiApiTest {
    private final CatalogueServer server = new CatalogueServer();
    private ApiService api;

    @Before
    public void setUp() throws IOException {
        server.start(0);
        Application app = RuntimeEnvironment.getApplication();
        PreferenceEditor.Companion.getInstance(app).putString(ApiService.KEY_BASE_URL, server.baseUrl());
        api = App.get().apiClient.apiService;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void categoriesAndTheEmojiOfOne() {
        assertEquals(Arrays.asList("smile", "love", "animal"), api.fetchEmojiCategories().blockingGet());
        HashMap<String, Object> params = new HashMap<>();
        params.put("tag", "love");
        ArrayList<EmojiItem> love = api.fetchEmojis(params).blockingGet();
        assertEquals(3, love.size());
        // toKeyboardModel carries the id, the emoji text, the tag and the favourite count across
        // unchanged.
        EmojiFavouriteEntity row = love.get(0).toKeyboardModel();
        assertEquals(201, row.id());
        assertEquals("😍", row.contentEmoji());
        assertEquals("love", row.tag());
        assertEquals(47, row.numFavourite());
        // The same map is reused with only the tag changed. An unmatched tag returns an empty
        // list, not an error.
        params.put("tag", "none");
        assertEquals(0, api.fetchEmojis(params).blockingGet().size());
    }
}
