/*
 * Builds every emoji page up front, in the constructor, from three sources: the stored recents,
 * the favourites loaded from the app's data and the category strings in resources. Each source is
 * a space-separated string that keys turns into one key per emoji. Only the recents page gets
 * preferences, so only it is saved on a flush; the other pages stay fixed for the life of the
 * object.
 */
package com.android.inputmethod.keyboard.emoji;

import android.content.Context;
import android.preference.PreferenceManager;
import android.content.SharedPreferences;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.Keyboard;
import com.ixlefen.colorkeyboard.neonled.R;

import app.content.cache.DefaultDataLoader;
import app.theme.EmojiFavouriteEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel's pages: page 0 the recents (kept in the preferences), page 1
 * (EmojiContainer.ID_TAB_FAVORITE) the favourites marked in the app's Emoji tab, then one page per
 * item of R.array.emoji_categories. A key's code is its emoji's first code point, its label the emoji.
 */
public final class EmojiCategory {
    public static final String PREF_RECENTS = "key_emoji_recents";

    private final ArrayList<DynamicGridKeyboard> mKeyboards = new ArrayList<>();

    public EmojiCategory(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing preference reads as "", which keys turns into an empty page.
        mKeyboards.add(new DynamicGridKeyboard(0, keys(prefs.getString(PREF_RECENTS, "")), prefs, PREF_RECENTS));
        String[] categories = context.getResources().getStringArray(R.array.emoji_categories);
        // Id categories.length + 1 keeps the favourites apart from the recents (0) and the
        // category ids 1 to n; so a category page sits at position i + 2 with id i + 1.
        mKeyboards.add(new DynamicGridKeyboard(categories.length + 1, keys(favourites(context)), null, null));
        for (int i = 0; i < categories.length; i++) {
            mKeyboards.add(new DynamicGridKeyboard(i + 1, keys(categories[i]), null, null));
        }
    }

    /** The favourites of tbl_emoji_favourite, as the Emoji tab loads them, space separated. */
    private static String favourites(Context context) {
        StringBuilder emoji = new StringBuilder();
        // Loaded synchronously, while the constructor runs; every element is cast to
        // EmojiFavouriteEntity.
        for (Object favourite : (List<?>) new DefaultDataLoader(context, 7).call()) {
            emoji.append(' ').append(((EmojiFavouriteEntity) favourite).contentEmoji());
        }
        return emoji.toString();
    }

    private static List<Key> keys(String emoji) {
        ArrayList<Key> keys = new ArrayList<>();
        // trim and the " +" pattern keep leading, trailing and repeated spaces from making keys;
        // only an empty input still yields one empty piece, which is skipped below.
        for (String label : emoji.trim().split(" +")) {
            if (!label.isEmpty()) {
                // The code is the label's first code point, so an emoji written as a surrogate
                // pair gets its whole code point, while later code points of a sequence appear
                // only in the label.
                keys.add(new Key(label.codePointAt(0), label, label, 0, 0, 0, 0));
            }
        }
        return keys;
    }

    public int getCategoriesSize() {
        return mKeyboards.size();
    }

    public DynamicGridKeyboard getKeyboard(int position) {
        return mKeyboards.get(position);
    }

    public Keyboard getKeyboardFromPagePosition(int position) {
        // Same page as getKeyboard; a position outside 0 to getCategoriesSize() - 1 throws from
        // ArrayList.get.
        return getKeyboard(position);
    }
}
