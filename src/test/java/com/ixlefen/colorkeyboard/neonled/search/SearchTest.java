/*
 * Tests the theme search, opened from a theme detail's tag chip, against a local CatalogueServer
 * whose URL is stored as the API base URL before each test. openSearch starts
 * KeyboardDetailActivity for theme 541 and calls its tag search, which adds a SearchFragment under
 * "tag_fragment_search". Results arrive off the main thread, so tests poll with waitFor until the
 * fragment's lists or views reach the expected state. Static state shared across tests (the
 * recent-queries singleton, the search page size and the database instance) is reset in setUp or
 * tearDown.
 */
package com.ixlefen.colorkeyboard.neonled.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.gson.Gson;
import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;
import com.ixlefen.colorkeyboard.neonled.ui.main.onlines.detail.KeyboardDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.api.ApiService;
import app.model2.OnlineKeyboard;
import app.pager.SuggestionAdapter;
import app.prefs.PreferenceEditor;
import app.ui.SearchFragment;
import app.ui.StringFlag;
import app.util.RecentQueries;
import catalogue.CatalogueServer;

/** The theme search, opened from a tag chip of the theme detail, against the replacement catalogue. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * JUnit makes a new test instance for each test, so each test starts and stops its own server.
     */
    private final CatalogueServer server = new CatalogueServer();

    @Before
    public void setUp() throws Exception {
        server.start(0);
        PreferenceEditor.Companion.getInstance(RuntimeEnvironment.getApplication())
                .putString(ApiService.KEY_BASE_URL, server.baseUrl());
        // RecentQueries.INSTANCE outlives a single test, so it is emptied to make the counts in
        // recentSearches start from zero.
        RecentQueries.INSTANCE.getQueries().clear();
    }

    @After
    public void tearDown() {
        server.stop();
        // Undoes the page size of 2 that resultsComePageByPage sets, since the field is static.
        SuggestionAdapter.SEARCH_PAGE_SIZE = 20;
        AppDatabase db = AppDatabase.instance;
        if (db != null) db.close();
        // Closed and nulled so the next test opens a new database rather than a closed one.
        AppDatabase.instance = null;
    }

    /**
     * Polls up to 200 times, sleeping 20 ms and then draining the main looper each time, about
     * four seconds in all. The sleep lets background work finish, and the idle runs its
     * main-thread callbacks; the final assert fails if the condition never held.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static int themes(SearchFragment fragment) {
        int n = 0;
        // Counts only OnlineKeyboard entries; suggestions can hold items of other types.
        for (Object item : fragment.suggestions) if (item instanceof OnlineKeyboard) n++;
        return n;
    }

    /** The detail of theme 541, its tag chip "tag" tapped: the search screen over it. */
    private KeyboardDetailActivity detail;

    private SearchFragment openSearch(String tag) {
        // Gson fills only the fields present in the JSON: id 541, the name and the comma-separated
        // tags.
        OnlineKeyboard keyboard = new Gson().fromJson("{\"id\":541,\"name\":\"Neon Blue\",\"tag\":\"neon,blue,led\"}", OnlineKeyboard.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KeyboardDetailActivity.class)
                .putExtra("key_id_keyboard_online", keyboard);
        detail = Robolectric.buildActivity(KeyboardDetailActivity.class, intent).setup().get();
        detail.onSearchTag(tag, true);
        ShadowLooper.idleMainLooper();
        // Null if the tag search added no fragment under this tag.
        return (SearchFragment) detail.getSupportFragmentManager().findFragmentByTag("tag_fragment_search");
    }

    private static void search(SearchFragment fragment, String query) {
        // The text is set first because onEditorAction searches for what the field holds.
        fragment.binding.edtSearch.setText(query);
        // IME_ACTION_SEARCH with a null event mimics pressing the keyboard's search key.
        fragment.onEditorAction(fragment.binding.edtSearch, EditorInfo.IME_ACTION_SEARCH, null);
    }

    @Test
    public void tagChipSearchesAndAResultOpensTheDetail() throws Exception {
        SearchFragment fragment = openSearch("galaxy");
        // The server holds one theme matching "galaxy".
        waitFor(() -> themes(fragment) == 1);
        assertEquals("Galaxy Purple", ((OnlineKeyboard) fragment.suggestions.get(0)).getName());
        assertEquals(View.VISIBLE, fragment.binding.recyclerViewTheme.getVisibility());
        assertEquals(View.GONE, fragment.binding.linearEmpty.getVisibility());

        fragment.onItemClicked((OnlineKeyboard) fragment.suggestions.get(0), "search");
        // The interstitial finds no fill, so the detail of the result opens at once.
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertNotNull(started);
        // The started intent carries the clicked result's own theme, id 551, not the 541 whose
        // detail is open.
        assertEquals(551, ((OnlineKeyboard) started.getSerializableExtra("key_id_keyboard_online")).getId());
    }

    @Test
    public void searchIsDrawnOverTheDetailAndAnEmptiedFieldShowsTheChips() throws Exception {
        SearchFragment fragment = openSearch("galaxy");
        waitFor(() -> themes(fragment) == 1);
        // The search screen lies over the detail's header, which is raised above its own screen.
        View detailHeader = detail.findViewById(com.ixlefen.colorkeyboard.neonled.R.id.app_bar_layout);
        // A higher Z than the raised header is what keeps the search screen drawn on top.
        assertTrue(fragment.getView().getZ() > detailHeader.getZ());

        fragment.binding.edtSearch.setText("");
        // Emptying the field swaps the result list for the suggestion chips, without any search
        // being sent.
        assertEquals(View.VISIBLE, fragment.binding.recyclerViewSuggest.getVisibility());
        assertEquals(View.GONE, fragment.binding.recyclerViewTheme.getVisibility());
        assertTrue(fragment.themeAdapter.getItemCount() > 0);
    }

    @Test
    public void noResultShowsTheEmptyView() throws Exception {
        SearchFragment fragment = openSearch("galaxy");
        waitFor(() -> themes(fragment) == 1);
        search(fragment, "zebra");
        // "zebra" matches nothing, so the empty view shows and the result list is hidden.
        waitFor(() -> fragment.binding.linearEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.binding.recyclerViewTheme.getVisibility());
    }

    @Test
    public void resultsComePageByPage() throws Exception {
        // With two results per page, "neon" fills page 0 with 2 themes, page 1 adds the third, and
        // page 2 returns none.
        SuggestionAdapter.SEARCH_PAGE_SIZE = 2;
        SearchFragment fragment = openSearch("neon");
        waitFor(() -> themes(fragment) == 2);
        fragment.getPresenter().setQuery(1, "neon");
        waitFor(() -> themes(fragment) == 3);
        // Past the last page the results stay and paging stops.
        fragment.getPresenter().setQuery(2, "neon");
        // An empty page turns searchEnabled off, so later scrolls request no more pages.
        waitFor(() -> !fragment.searchEnabled);
        assertEquals(3, fragment.suggestions.size());
        assertEquals(View.VISIBLE, fragment.binding.recyclerViewTheme.getVisibility());
    }

    @Test
    public void recentSearchesAreNewestFirstWithoutRepeatsCappedAndClearable() throws Exception {
        SearchFragment fragment = openSearch("");
        // q1 to q12, then q5 again: q5 moves to the front and q12 follows it.
        for (int i = 1; i <= 12; i++) search(fragment, "q" + i);
        search(fragment, "q5");
        ArrayList<String> recent = RecentQueries.INSTANCE.getQueries();
        assertEquals("q5", recent.get(0));
        assertEquals("q12", recent.get(1));
        assertEquals(1, recent.stream().filter("q5"::equals).count());
        // At most one entry is dropped per search before the repeat is removed: 11 held, then 10.
        assertEquals(10, recent.size());
        // The stored JSON keeps the same newest-first order as the in-memory list.
        assertTrue(RecentQueries.INSTANCE.preferences.getString("KEY_JSON_RECENT", "").startsWith("[\"q5\",\"q12\""));

        // The chips: the recent header (with its clear button), the recent searches, the keyword header and keywords.
        waitFor(() -> fragment.themeAdapter.getItemCount() > 10);
        // Item 0 is the recent-searches header, a StringFlag whose enabled flag is set while
        // recent entries exist.
        assertTrue(((StringFlag) fragment.themeAdapter.getItem(0)).enabled);
        assertEquals("q5", fragment.themeAdapter.getItem(1));
        int keywords = RuntimeEnvironment.getApplication().getResources().getStringArray(com.ixlefen.colorkeyboard.neonled.R.array.search_keywords).length;
        // One recent header, ten recent queries, one keyword header and every keyword from
        // search_keywords.
        assertEquals(1 + 10 + 1 + keywords, fragment.themeAdapter.getItemCount());

        // Empties the list and stores "[]", so cleared searches do not come back from preferences.
        fragment.clearRecentSearches();
        assertTrue(RecentQueries.INSTANCE.getQueries().isEmpty());
        assertEquals("[]", RecentQueries.INSTANCE.preferences.getString("KEY_JSON_RECENT", ""));
        // Only the keyword header and the keywords remain.
        waitFor(() -> fragment.themeAdapter.getItemCount() == 1 + keywords);
    }

    @Test
    public void keywordChipSearchesIt() throws Exception {
        SearchFragment fragment = openSearch("");
        waitFor(() -> fragment.themeAdapter.getItemCount() > 0);
        // A keyword chip puts its word in the search field and runs the search, as typing it and
        // pressing search would.
        fragment.onSearchTag("gold", true);
        waitFor(() -> themes(fragment) == 1);
        assertEquals("gold", fragment.binding.edtSearch.getText().toString());
        assertEquals("Gold Luxury", ((OnlineKeyboard) fragment.suggestions.get(0)).getName());
    }
}
