/*
 * Robolectric tests that point the ApiService held by the app component at a local CatalogueServer
 * and block on each RxJava result. The server's base URL is written into preferences under
 * ApiService.KEY_BASE_URL before the service is taken. The tests cover category lists, a ranked
 * theme listing, paged keyword search, lookup by tag and by style, a GIF page, a theme zip
 * download, and the error when the server is down.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.model2.ItemRecord;
import app.model2.OnlineKeyboard;
import app.prefs.PreferenceEditor;
import catalogue.CatalogueServer;

import com.android.inputmethod.keyboard.gif.model.GifsMedia;
import com.ixlefen.colorkeyboard.neonled.App;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The catalogue API against the replacement server, reached as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    private final CatalogueServer server = new CatalogueServer();
    private ApiService api;

    @Before
    public void setUp() throws IOException {
        // Port 0 takes any free port, and baseUrl() then gives the address that the preference
        // must hold.
        server.start(0);
        Application app = RuntimeEnvironment.getApplication();
        PreferenceEditor.Companion.getInstance(app).putString(ApiService.KEY_BASE_URL, server.baseUrl());
        api = App.Companion.getComponent().apiHolder.apiService;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * This builds a map from alternating keys and values, e.g. params("tag", "love", "page", 1)
     * gives {tag=love, page=1}. An odd argument count throws ArrayIndexOutOfBoundsException, and a
     * non-String key throws ClassCastException.
     */
    private static HashMap<String, Object> params(Object... keyValues) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    /**
     * It joins names with commas and no spaces, so a whole page can be compared in order as one
     * string, e.g. "Fire Red,Ocean Neon".
     */
    private static String names(List<?> items) {
        StringBuilder sb = new StringBuilder();
        for (Object o : items) sb.append(sb.length() > 0 ? "," : "").append(((OnlineKeyboard) o).getName());
        return sb.toString();
    }

    @Test
    public void collectionsAndACategoryListing() {
        ArrayList<?> collections = api.fetchCategories().blockingGet().getItems();
        assertEquals("LED themes", ((ItemRecord) collections.get(0)).getName());
        // the "led" category, most downloaded first
        List<?> led = api.fetchThemes(params("style", "rank", "category", "led", "page", 1)).blockingGet().getItems();
        assertEquals("Fire Red,Ocean Neon,Neon Blue", names(led));
        OnlineKeyboard first = (OnlineKeyboard) led.get(0);
        assertTrue(first.isPremium());
        // Thumbnail URLs come back absolute, starting with the server's base URL.
        assertTrue(first.getUrlThumbPhoto().startsWith(server.baseUrl() + "storage/themes/"));
    }

    @Test
    public void searchPagesThenRunsDry() {
        // With a page size of 2, three hits split into 2, then 1, then none. The same map is
        // reused, and only page changes between calls.
        HashMap<String, Object> q = params("keyword", "NEON", "page", 1, "size", 2);
        assertEquals("Neon Blue,Mint Gradient", names(api.searchThemes(q).blockingGet().getItems()));
        q.put("page", 2);
        assertEquals("Ocean Neon", names(api.searchThemes(q).blockingGet().getItems()));
        q.put("page", 3);
        assertTrue(api.searchThemes(q).blockingGet().getItems().isEmpty());
        // An unmatched keyword with no page or size yields an empty list, not an error.
        assertTrue(api.searchThemes(params("keyword", "zebra")).blockingGet().getItems().isEmpty());
    }

    @Test
    public void lookupByTagAndStyle() {
        // Several tags are joined by '|', and items for any of them come back.
        assertEquals("Galaxy Purple,Gold Luxury", names(api.getThemesByTag(params("tag", "space|gold")).blockingGet().getItems()));
        // The style lookup by numeric id returns a relative download key rather than a full URL.
        assertEquals("themes/fire_red.zip", api.getThemeStyle(params("id", 547)).blockingGet().getKeyDownload());
    }

    @Test
    public void gifPageAndThemePackage() throws IOException {
        List<?> gifs = api.fetchGifPage(params("tag", "love", "page", 1)).blockingGet().getItems();
        assertEquals(2, gifs.size());
        // GIF URLs are absolute too, and g2 comes first on page 1.
        assertEquals(server.baseUrl() + "storage/gifs/g2.gif", ((GifsMedia) gifs.get(0)).getUrl());
        // The relative key goes straight to downloadFile, which writes into the given temp file
        // and returns the file to open.
        File zip = api.downloadFile("themes/neon_blue.zip", File.createTempFile("theme", ".zip"));
        try (ZipFile file = new ZipFile(zip)) {
            assertTrue(file.getEntry("neon_blue/thumbs_theme/thumb.png") != null);
            assertTrue(file.getEntry("neon_blue/background/bg.png") != null);
        }
    }

    @Test
    public void aStoppedServerIsAnError() {
        // With the server stopped, the call must fail with an IOException, and awaitDone caps the
        // wait at 20 seconds.
        server.stop();
        api.fetchSuggestions().test().awaitDone(20, TimeUnit.SECONDS).assertError(IOException.class);
    }
}
