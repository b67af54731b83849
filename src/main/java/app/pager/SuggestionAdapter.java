package app.pager;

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
    }

    // ---- kind 0: splash ----

    // ---- kind 1: main ----

    // ---- kind 7: emoji tab ----

    // ---- kind 9: sticker page (theme editor) ----

    // ---- kind 12: theme detail ----

    // ---- kind 14: search ----

    // ---- kind 15: account ----

    // ---- kind 16: settings ----

    /** The languages screen's loads, as it names them. */
    public io.reactivex.rxjava3.disposables.CompositeDisposable getCompositeDisposable() {
        return disposables;
    }

    // ---- kind 17: notes ----

    /** The screen (notes, text shortcuts, languages), as those screens set it. */
    public Object getListener() {
        return view;
    }

    public void setListener(Object listener) {
        view = listener;
    }

    /** Reads tbl_note off the main thread; the rows reach the screen through SingleObserverAdapter 9. */
    public void loadNotes(android.content.Context context) {
        io.reactivex.rxjava3.core.Single.fromCallable(new app.content.cache.DefaultDataLoader(context.getApplicationContext(), 8))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new app.observer.SingleObserverAdapter(this, 9));
    }

    /** Reads tbl_shortcut off the main thread; the rows reach the screen through SingleObserverAdapter 10. */
    public void loadShortcuts(android.content.Context context) {
        io.reactivex.rxjava3.core.Single.fromCallable(new app.content.cache.DefaultDataLoader(context.getApplicationContext(), 5))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new app.observer.SingleObserverAdapter(this, 10));
    }

    /** The note edit dialog: a new note when note is null, else the note at position of notes. */
    public void openNote(app.theme.NoteEntity note, android.app.Activity activity, java.util.ArrayList notes, int position) {
        app.binding.NoteEditBinding binding = app.binding.NoteEditBinding.inflate(activity.getLayoutInflater());
        if (note != null) {
            ((android.widget.EditText) binding.editText).setText(note.getContent());
        }
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(activity).setView(binding.root).create();
        binding.saveButton.setOnClickListener(new app.menu.SaveClickListener(binding, activity, note, this, notes, dialog, position, 0));
        binding.cancelButton.setOnClickListener(new app.menu.CancelDialogListener(dialog, activity, 0));
        dialog.show();
    }

    public void editNote(app.theme.NoteEntity note, android.app.Activity activity, java.util.ArrayList notes, int position) {
        openNote(note, activity, notes, position);
    }

    /** The shortcut edit dialog: a new shortcut when shortcut is null, else the one at position. */
    public void openShortcut(app.theme.ShortcutEntity shortcut, android.app.Activity activity, java.util.ArrayList shortcuts, int position) {
        android.view.View root = activity.getLayoutInflater().inflate(com.ixlefen.colorkeyboard.neonled.R.layout.dialog_shortcut_edit, null, false);
        android.widget.EditText key = root.findViewById(com.ixlefen.colorkeyboard.neonled.R.id.edit_shortcut_key);
        android.widget.EditText value = root.findViewById(com.ixlefen.colorkeyboard.neonled.R.id.edit_shortcut_value);
        if (shortcut != null) {
            key.setText(shortcut.getInput());
            value.setText(shortcut.getOutput());
        }
        app.database.dao.ViewBindingHolder binding = new app.database.dao.ViewBindingHolder(root, key, value, null, null, null, 4);
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(activity).setView(root).create();
        root.findViewById(com.ixlefen.colorkeyboard.neonled.R.id.btn_save).setOnClickListener(
                new app.menu.SaveClickListener(binding, activity, shortcut, this, shortcuts, dialog, position, 1));
        root.findViewById(com.ixlefen.colorkeyboard.neonled.R.id.btn_cancel).setOnClickListener(new app.menu.CancelDialogListener(dialog, activity, 1));
        dialog.show();
    }
}
