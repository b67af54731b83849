/*
 * Click handler for the Save button of the note and shortcut edit dialogs: mode 0 handles notes
 * and any other mode handles shortcuts. It reads text from the dialog binding and ignores the
 * click when a required field is empty. It then either creates a row or updates the edited entity
 * at position in the caller's list. New notes are inserted on an IO thread and handed to
 * CacheObserver on the main thread, while every other write runs synchronously in a Room
 * transaction. A shortcut key already held by another row brings up a toast and keeps the dialog
 * open.
 */
package app.menu;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.ixlefen.colorkeyboard.neonled.database.AppDatabase;
import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.note.NoteActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.shortcut.ShortcutActivity;
import com.ixlefen.colorkeyboard.neonled.views.RGBEditTextView;

import app.adapter2.EntryListAdapter;
import app.analytics.Analytics;
import app.binding.NoteEditBinding;
import app.content.cache.CacheObserver;
import com.ixlefen.colorkeyboard.neonled.database.DatabaseProvider;
import app.database.dao.RecaptchaClientProvider;
import app.database.dao.ShortcutStyleDao;
import app.database.dao.ViewBindingHolder;
import notelist.NoteListAdapter;
import app.pager.SuggestionAdapter;
import app.presenter.SearchPresenter;
import app.shortcuts.ShortcutCallback;
import app.tasks.NoteInsertTask;
import app.theme.NoteEntity;
import app.theme.ShortcutEntity;

import androidx.room.RoomDatabase;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public final class SaveClickListener implements View.OnClickListener {
    /**
     * 0 selects the note path; every other value selects the shortcut path, which casts binding
     * and entity to the shortcut types.
     */
    public final int mode;
    /**
     * Index in list of the entity being edited; at -1 the edit paths return after logging, without
     * saving or closing the dialog.
     */
    public final int position;
    /**
     * A NoteEditBinding in mode 0, and a ViewBindingHolder otherwise.
     */
    public final Object binding;
    public final Context context;
    /**
     * The note or shortcut being edited, or null when the dialog creates a new one.
     */
    public final Object entity;
    /**
     * Its view field, when set, is the activity whose adapter is refreshed after a synchronous
     * save; it is cast to SuggestionAdapter at click time.
     */
    public final SearchPresenter owner;
    /**
     * The caller's in-memory entities; edits replace the element at position and new shortcuts are
     * appended.
     */
    public final ArrayList list;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                NoteEditBinding noteEditBinding = (NoteEditBinding) this.binding;
                NoteEntity noteEntity = (NoteEntity) this.entity;
                SearchPresenter searchPresenter = (SuggestionAdapter) this.owner;
                // These throw at click time if any captured value is null; entity is the only one
                // allowed to be null.
                Intrinsics.checkNotNullParameter(noteEditBinding, "$binding");
                Intrinsics.checkNotNullParameter(this.context, "$context");
                Intrinsics.checkNotNullParameter(searchPresenter, "this$0");
                Intrinsics.checkNotNullParameter(this.list, "$arrayList");
                Intrinsics.checkNotNullParameter(this.dialog, "$alertDialog");
                // String.valueOf turns a null text into the four characters "null", which would
                // pass the emptiness check.
                String string = String.valueOf(((RGBEditTextView) noteEditBinding.editText).getText());
                // An empty note returns before logging, so the dialog stays open.
                if (string.length() <= 0) {
                    return;
                }
                Analytics.logClickEvent(this.context, "click_edit_note_save");
                if (noteEntity == null) {
                    noteEntity = new NoteEntity();
                    noteEntity.setContent(string);
                    // The new note is ordered after all existing entries: with 3 notes in list it
                    // gets position 3.
                    noteEntity.setPosition(this.list.size());
                    RecaptchaClientProvider shortcutDao = AppDatabase.companion.getDatabase(this.context).shortcutDao();
                    NoteInsertTask insertTask = new NoteInsertTask(2, shortcutDao, noteEntity);
                    // insert off the main thread, then deliver the result on the main thread
                    Single<Long> subscribed = Single.fromCallable(insertTask).subscribeOn(Schedulers.io());
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    // This path does not add the note to list or refresh an adapter itself; that
                    // is left to CacheObserver, which receives the entity, list and presenter.
                    subscribed.observeOn(mainThread).subscribe(new CacheObserver(noteEntity, this.list, searchPresenter, 8));
                    // The dialog closes at once, before the asynchronous insert has finished.
                    this.dialog.dismiss();
                } else {
                    NoteEntity updated = noteEntity.copy();
                    updated.setContent(string);
                    int index = this.position;
                    // Checked after the copy is built, so a -1 position leaves list, database and
                    // dialog untouched.
                    if (index == -1) return;
                    this.list.set(index, updated);
                    RecaptchaClientProvider shortcutDao = AppDatabase.companion.getDatabase(this.context).shortcutDao();
                    // Room's guard against running this blocking write inside a suspending
                    // transaction; the update runs on the clicking thread.
                    shortcutDao.database.assertNotSuspendingTransaction();
                    shortcutDao.database.beginTransaction();
                    // endTransaction always runs through finally, while setTransactionSuccessful is
                    // reached only if the update returns normally.
                    try {
                        shortcutDao.updateAdapter.handle(updated);
                        shortcutDao.database.setTransactionSuccessful();
                    } finally {
                        shortcutDao.database.endTransaction();
                    }

                    // A non-null view must be a NoteActivity; when the view is null the refresh is
                    // skipped, but the dialog still closes.
                    NoteCallback noteCallback = (NoteCallback) searchPresenter.view;
                    if (noteCallback != null) {
                        NoteActivity noteActivity = (NoteActivity) noteCallback;
                        NoteListAdapter adapter = noteActivity.adapter;
                        if (adapter != null) {
                            // The adapter is refilled from noteActivity.notes rather than list, so
                            // the edit shows only if both refer to the same list.
                            adapter.setItems(noteActivity.notes);
                        }
                    }

                    this.dialog.dismiss();
                }
                break;
            }

            default: {
                ViewBindingHolder binding = (ViewBindingHolder) this.binding;
                ShortcutEntity shortcutEntity = (ShortcutEntity) this.entity;
                SearchPresenter searchPresenter = (SuggestionAdapter) this.owner;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(this.context, "$context");
                Intrinsics.checkNotNullParameter(searchPresenter, "this$0");
                Intrinsics.checkNotNullParameter(this.list, "$arrayList");
                Intrinsics.checkNotNullParameter(this.dialog, "$alertDialog");
                // keyInput supplies the shortcut key, and valueInput the text it stands for.
                String string = String.valueOf(((RGBEditTextView) binding.keyInput).getText());
                String value = String.valueOf(((RGBEditTextView) binding.valueInput).getText());
                // Both key and value must be non-empty; otherwise the click does nothing and the
                // dialog stays open.
                if (string.length() <= 0) return;
                if (value.length() <= 0) return;
                Analytics.logClickEvent(this.context, "click_edit_shortcut_save");
                if (shortcutEntity == null) {
                    DatabaseProvider companion = AppDatabase.companion;
                    // A new shortcut is created only when findShortcuts returns an empty array for
                    // this key.
                    if (((ShortcutStyleDao) companion.getDatabase(this.context).styleDao()).findShortcuts(string).length == 0) {
                        ShortcutEntity newEntity = new ShortcutEntity();
                        newEntity.setValue(value);
                        newEntity.setKey(string);
                        ShortcutStyleDao styleDao = (ShortcutStyleDao) companion.getDatabase(this.context).styleDao();
                        RoomDatabase database = styleDao.database;
                        database.assertNotSuspendingTransaction();
                        database.beginTransaction();
                        long id;
                        try {
                            id = styleDao.insertionAdapter.insertAndReturnId(newEntity);
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                        // The row id is narrowed to int, so an id above Integer.MAX_VALUE would
                        // wrap: 2147483648 becomes -2147483648.
                        newEntity.setId((int) id);
                        // Unlike the note path, the new shortcut is appended to list here, and the
                        // adapter is then refilled from shortcutActivity.shortcuts.
                        this.list.add(newEntity);
                        ShortcutCallback shortcutCallback = (ShortcutCallback) searchPresenter.view;
                        if (shortcutCallback != null) {
                            ShortcutActivity shortcutActivity = (ShortcutActivity) shortcutCallback;
                            EntryListAdapter adapter = shortcutActivity.adapter;
                            if (adapter != null) {
                                adapter.updateWorkEntities(shortcutActivity.shortcuts);
                            }
                        }
                        this.dialog.dismiss();
                    } else {
                        ShortcutCallback shortcutCallback = (ShortcutCallback) searchPresenter.view;
                        if (shortcutCallback != null) {
                            // The message text comes from a string resource; a null view skips the
                            // toast, and the dialog stays open either way.
                            String message = this.context.getString(2132083589);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            Toast.makeText((BaseActivity) shortcutCallback, message, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    // An edit onto a key that another row has is refused as creation refuses it.
                    for (ShortcutEntity other : ((ShortcutStyleDao) AppDatabase.companion.getDatabase(this.context).styleDao()).findShortcuts(string)) {
                        // A row with the entity's own id is skipped, so re-saving under the
                        // unchanged key passes; the first match with another id shows the toast
                        // and returns.
                        if (other.getId() != shortcutEntity.getId()) {
                            ShortcutCallback shortcutCallback = (ShortcutCallback) searchPresenter.view;
                            if (shortcutCallback != null) {
                                Toast.makeText((BaseActivity) shortcutCallback, this.context.getString(2132083589), Toast.LENGTH_LONG).show();
                            }
                            return;
                        }
                    }
                    ShortcutEntity updated = shortcutEntity.copy();
                    updated.setKey(string);
                    updated.setValue(value);
                    int index = this.position;
                    // As in the note path, -1 returns after the duplicate check, with list,
                    // database and dialog left unchanged.
                    if (index == -1) return;
                    this.list.set(index, updated);
                    ShortcutStyleDao styleDao = (ShortcutStyleDao) AppDatabase.companion.getDatabase(this.context).styleDao();
                    RoomDatabase database = styleDao.database;
                    database.assertNotSuspendingTransaction();
                    database.beginTransaction();
                    try {
                        // As with creation, endTransaction always runs and setTransactionSuccessful
                        // only follows a successful update.
                        styleDao.updateAdapter.handle(updated);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // Same refresh as after creation: a non-null view must be a ShortcutActivity,
                    // and its adapter is refilled from its shortcuts list.
                    ShortcutCallback shortcutCallback = (ShortcutCallback) searchPresenter.view;
                    if (shortcutCallback != null) {
                        ShortcutActivity shortcutActivity = (ShortcutActivity) shortcutCallback;
                        EntryListAdapter adapter = shortcutActivity.adapter;
                        if (adapter != null) {
                            adapter.updateWorkEntities(shortcutActivity.shortcuts);
                        }
                    }
                    this.dialog.dismiss();
                }
            }
        }
        return;
    }

    /**
     * Arguments are stored unchecked; the null checks run in onClick, so a null binding, context,
     * presenter, list or dialog fails only when Save is clicked.
     */
    public SaveClickListener(Object binding, Context context, Object entity, SearchPresenter owner, ArrayList arrayList, AlertDialog alertDialog, int position, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.context = context;
        this.entity = entity;
        this.owner = owner;
        this.list = arrayList;
        this.dialog = alertDialog;
        this.position = position;
    }

}
