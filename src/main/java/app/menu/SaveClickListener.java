package app.menu;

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
import app.callback.WeakCallback;
import app.content.cache.CacheObserver;
import app.core.AppContext;
import app.database.dao.ShortcutDao;
import app.database.dao.ShortcutStyleDao;
import app.database.dao.ViewBindingHolder;
import app.notes.NoteListAdapter;
import app.pager.SuggestionAdapter;
import app.presenter.SearchPresenter;
import app.shortcuts.ShortcutCallback;
import app.tasks.NoteInsertTask;
import app.theme.NoteEntity;
import app.theme.ShortcutEntity;

import V0.C_2;
import V0.f_2;

import java.util.ArrayList;

/**
 * Save button. Mode 0 handles notes and other modes handle shortcuts. A null entity means create;
 * otherwise the item at position is edited. The owner must be a SuggestionAdapter.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final int mode;
    public final int position;
    public final Object binding;
    public final Context context;
    public final Object entity;
    public final SearchPresenter owner;
    public final ArrayList list;
    public final i.j_2 dialog;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                NoteEditBinding noteEditBinding = (NoteEditBinding) this.binding;
                NoteEntity noteEntity = (NoteEntity) this.entity;
                SearchPresenter searchPresenter = (SuggestionAdapter) this.owner;
                s7.c_2.u(noteEditBinding, "$binding");
                s7.c_2.u(this.context, "$context");
                s7.c_2.u(searchPresenter, "this$0");
                s7.c_2.u(this.list, "$arrayList");
                s7.c_2.u(this.dialog, "$alertDialog");
                String string = String.valueOf(((RGBEditTextView) noteEditBinding.editText).getText());
                // Empty text saves nothing, logs nothing and leaves the dialog open.
                if (string.length() <= 0) {
                    return;
                }
                Analytics.logClickEvent(this.context, "click_edit_note_save");
                if (noteEntity == null) {
                    noteEntity = new NoteEntity();
                    noteEntity.setContent(string);
                    // A new note is appended. With three notes listed, it gets position 3.
                    noteEntity.setPosition(this.list.size());
                    ShortcutDao shortcutDao = AppDatabase.companion.getDatabase(this.context).shortcutDao();
                    NoteInsertTask insertTask = new NoteInsertTask(2, shortcutDao, noteEntity);
                    // insert off the main thread, then deliver the result on the main thread
                    da.c_2 subscribed = new da.a_2(insertTask, 1).c(ha.e_2.b);
                    R9.p_2 mainThread = Q9.c_2.a();
                    // The dialog closes before the insert finishes. The list is not changed here;
                    // it is handed to the observer with the entity.
                    new da.c_2(subscribed, mainThread, 0).a(new CacheObserver(noteEntity, this.list, searchPresenter, 8));
                    this.dialog.e();
                } else {
                    NoteEntity noteEntity3 = noteEntity.copy();
                    noteEntity3.setContent(string);
                    int index = this.position;
                    // Position -1 stops the edit after the click is logged. Nothing is written and
                    // the dialog stays open.
                    if (index == -1) return;
                    // The list entry is replaced before the database write, so a failed update
                    // still leaves the new text in memory.
                    this.list.set(index, noteEntity3);
                    ShortcutDao shortcutDao = AppDatabase.companion.getDatabase(this.context).shortcutDao();
                    ((C_2) shortcutDao.database).b();
                    ((C_2) shortcutDao.database).c();
                    // g() always runs through finally, while i() is reached only if the update
                    // returns normally.
                    try {
                        ((f_2) shortcutDao.updateAdapter).e(noteEntity3);
                        ((C_2) shortcutDao.database).i();
                    } finally {
                        ((C_2) shortcutDao.database).g();
                    }

                    // The callback may be null. When it is present it must be a NoteActivity, and
                    // its adapter is refreshed from that activity's notes.
                    NoteCallback noteCallback = (NoteCallback) (WeakCallback) searchPresenter.callback;
                    if (noteCallback != null) {
                        NoteActivity noteActivity = (NoteActivity) noteCallback;
                        NoteListAdapter adapter = noteActivity.adapter;
                        if (adapter != null) {
                            adapter.setItems(noteActivity.notes);
                        }
                    }

                    this.dialog.e();
                }
                break;
            }

            default: {
                ViewBindingHolder binding = (ViewBindingHolder) this.binding;
                ShortcutEntity shortcutEntity = (ShortcutEntity) this.entity;
                SearchPresenter searchPresenter = (SuggestionAdapter) this.owner;
                s7.c_2.u(binding, "$binding");
                s7.c_2.u(this.context, "$context");
                s7.c_2.u(searchPresenter, "this$0");
                s7.c_2.u(this.list, "$arrayList");
                s7.c_2.u(this.dialog, "$alertDialog");
                String string = String.valueOf(((RGBEditTextView) binding.keyInput).getText());
                String value = String.valueOf(((RGBEditTextView) binding.valueInput).getText());
                // Both key and value must be non-empty. Otherwise nothing is logged and the dialog
                // stays open.
                if (string.length() <= 0) return;
                if (value.length() <= 0) return;
                Analytics.logClickEvent(this.context, "click_edit_shortcut_save");
                if (shortcutEntity == null) {
                    AppContext companion = AppDatabase.companion;
                    // An existing key blocks the insert. A long toast is shown instead and the
                    // dialog stays open.
                    if (((ShortcutStyleDao) companion.getDatabase(this.context).styleDao()).findShortcuts(string).length == 0) {
                        ShortcutEntity newEntity = new ShortcutEntity();
                        newEntity.setValue(value);
                        newEntity.setKey(string);
                        ShortcutStyleDao styleDao = (ShortcutStyleDao) companion.getDatabase(this.context).styleDao();
                        C_2 database = styleDao.database;
                        database.b();
                        database.c();
                        long id;
                        try {
                            id = styleDao.insertAdapter.i(newEntity);
                            database.i();
                        } finally {
                            database.g();
                        }
                        // The long row id is truncated to int.
                        newEntity.setId((int) id);
                        // Reached only if the insert returned, so a throwing insert leaves the
                        // list unchanged.
                        this.list.add(newEntity);
                        ShortcutCallback shortcutCallback = (ShortcutCallback) (WeakCallback) searchPresenter.callback;
                        if (shortcutCallback != null) {
                            ShortcutActivity shortcutActivity = (ShortcutActivity) shortcutCallback;
                            EntryListAdapter adapter = shortcutActivity.adapter;
                            if (adapter != null) {
                                adapter.updateWorkEntities(shortcutActivity.shortcuts);
                            }
                        }
                        this.dialog.e();
                    } else {
                        ShortcutCallback shortcutCallback = (ShortcutCallback) (WeakCallback) searchPresenter.callback;
                        if (shortcutCallback != null) {
                            String message = this.context.getString(2132083589);
                            s7.c_2.t(message, "getString(...)");
                            // Duration 1 is the long toast length.
                            Toast.makeText((BaseActivity) shortcutCallback, message, 1).show();
                        }
                    }
                } else {
                    // Edits skip the duplicate-key lookup that creation performs.
                    ShortcutEntity updated = shortcutEntity.copy();
                    updated.setKey(string);
                    updated.setValue(value);
                    int index = this.position;
                    // Position -1 aborts the edit here as well, with the dialog left open.
                    if (index == -1) return;
                    this.list.set(index, updated);
                    ShortcutStyleDao styleDao = (ShortcutStyleDao) AppDatabase.companion.getDatabase(this.context).styleDao();
                    C_2 database = styleDao.database;
                    database.b();
                    database.c();
                    try {
                        // As with creation, g() always runs and i() only follows a successful
                        // update.
                        styleDao.updateAdapter.e(updated);
                        database.i();
                    } finally {
                        database.g();
                    }
                    ShortcutCallback shortcutCallback = (ShortcutCallback) (WeakCallback) searchPresenter.callback;
                    if (shortcutCallback != null) {
                        ShortcutActivity shortcutActivity = (ShortcutActivity) shortcutCallback;
                        EntryListAdapter adapter = shortcutActivity.adapter;
                        if (adapter != null) {
                            adapter.updateWorkEntities(shortcutActivity.shortcuts);
                        }
                    }
                    this.dialog.e();
                }
            }
        }
        return;
    }

    /**
     * Position matters only when entity is non-null. A value of -1 there means the save does
     * nothing.
     */
    public SaveClickListener(Object binding, Context context, Object entity, SearchPresenter owner, ArrayList arrayList, i.j_2 alertDialog, int position, int mode) {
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
