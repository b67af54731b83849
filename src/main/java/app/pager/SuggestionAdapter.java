package app.pager;

import app.content.cache.FileDeleter;
import app.presenter.SearchPresenter;

/**
 * The presenter of the app's screens; kind picks the screen: 0 splash, 1 main, 7 emoji, 9 sticker
 * page, 12 theme detail, 14 search, 15 account, 16 settings, 17 notes. Each screen's loads are in
 * its own section below.
 */
public final class SuggestionAdapter extends SearchPresenter {
    public final int kind;

    public SuggestionAdapter(int kind) {
        this.kind = kind;
        if (kind == 0) {
            cacheHandler = FileDeleter.INSTANCE;
        }
    }

    // ---- kind 0: splash ----

    // ---- kind 1: main ----

    // ---- kind 7: emoji tab ----
    // The tab (emoji.EmojiFragment) loads the categories and marks or unmarks favourites (observer
    // case 0); a category page (emojilist.EmojiListFragment) loads its emoji (case 2) and the
    // favourites page (favourite.EmojiFavouriteFragment) the rows of tbl_emoji_favourite (case 1).

    /** The categories from the catalogue, handed to callback; null when they could not be loaded. */
    public void loadEmojiCategories(app.observer.ListResultConsumer callback) {
        disposables.add(com.ixlefen.colorkeyboard.neonled.App.get().apiClient.apiService.fetchEmojiCategories()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(list -> callback.invoke((java.util.ArrayList) list), error -> callback.invoke((java.util.ArrayList) null)));
    }

    /** The emoji of one category, those stored as favourites marked selected. */
    public void loadEmojis(android.content.Context context, String category) {
        java.util.HashMap<String, Object> params = new java.util.HashMap<>();
        params.put("tag", category);
        params.put("size", 200);
        com.ixlefen.colorkeyboard.neonled.App.get().apiClient.apiService.fetchEmojis(params)
                .map(list -> {
                    java.util.ArrayList<Integer> favouriteIds = new java.util.ArrayList<>();
                    for (Object row : (java.util.ArrayList) new app.content.cache.DefaultDataLoader(context, 7).call()) {
                        favouriteIds.add(((app.theme.EmojiFavouriteEntity) row).id());
                    }
                    for (app.model2.EmojiItem item : list) {
                        item.selected = favouriteIds.contains(item.getId());
                    }
                    return list;
                })
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new app.observer.SingleObserverAdapter(this, 2));
    }

    /** The favourites, in the order they were stored. */
    public void loadFavourites(android.content.Context context) {
        io.reactivex.rxjava3.core.Single.fromCallable(new app.content.cache.DefaultDataLoader(context, 7))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new app.observer.SingleObserverAdapter(this, 1));
    }

    /** Stores the emoji in tbl_emoji_favourite; the observer gets the new row id. */
    public void addFavourite(android.content.Context context, app.model2.EmojiItem item) {
        io.reactivex.rxjava3.core.Single.fromCallable(() -> insertFavourite(context, item))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new app.observer.SingleObserverAdapter(this, 0));
    }

    /** Removes the favourite with this id; the observer gets the number of rows removed. */
    public void removeFavourite(android.content.Context context, int id) {
        io.reactivex.rxjava3.core.Single.fromCallable(() -> deleteFavourite(context, id))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new app.observer.SingleObserverAdapter(this, 0));
    }

    public static long insertFavourite(android.content.Context context, app.model2.EmojiItem item) {
        app.theme.EmojiFavouriteEntity entity = item.toKeyboardModel();
        entity.setFavorite(true);
        app.database.dao.ViewBindingHolder dao = com.ixlefen.colorkeyboard.neonled.database.AppDatabase.getInstance(context).noteDao();
        androidx.room.RoomDatabase db = (androidx.room.RoomDatabase) dao.primary;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            long rowId = ((androidx.room.EntityInsertionAdapter) dao.secondary).insertAndReturnId(entity);
            db.setTransactionSuccessful();
            return rowId;
        } finally {
            db.endTransaction();
        }
    }

    public static int deleteFavourite(android.content.Context context, int id) {
        app.database.dao.ViewBindingHolder dao = com.ixlefen.colorkeyboard.neonled.database.AppDatabase.getInstance(context).noteDao();
        androidx.room.RoomDatabase db = (androidx.room.RoomDatabase) dao.primary;
        androidx.room.SharedSQLiteStatement deleteById = (androidx.room.SharedSQLiteStatement) dao.senary;
        db.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteStatement statement = deleteById.acquire();
        statement.bindLong(1, id);
        db.beginTransaction();
        try {
            int rows = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
            return rows;
        } finally {
            db.endTransaction();
            deleteById.release(statement);
        }
    }

    // ---- kind 9: sticker page (theme editor) ----

    // ---- kind 12: theme detail ----

    // ---- kind 14: search ----

    // ---- kind 15: account ----
    // The account screen; it has no loads of its own (its data comes from the Realtime Database).
    public Object owner;

    // ---- kind 16: settings ----

    // ---- kind 17: notes ----
}
