/*
 * Click listener for two NoteActivity buttons. Mode 0 asks the activity's presenter to open the
 * note editor for a new note and logs the create click. Any other mode sends the click through the
 * activity's back-press dispatcher.
 */
package app.menu;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity;
import com.ixlefen.colorkeyboard.neonled.ui.main.settings.note.NoteActivity;

import app.pager.SuggestionAdapter;

public final class NoteClickListener implements View.OnClickListener {
    public final int mode;
    public final NoteActivity activity;

    public NoteClickListener(NoteActivity noteActivity, int mode) {
        this.mode = mode;
        this.activity = noteActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                NoteActivity noteActivity = this.activity;
                Intrinsics.checkNotNullParameter(noteActivity, "this$0");
                SuggestionAdapter presenter = noteActivity.presenter;
                // With no presenter nothing opens, but the create click is still logged below.
                if (presenter != null) {
                    // Passes a null note, the activity's notes list and position -1, the same
                    // position value that the save handler's edit path treats as no list slot.
                    presenter.openNote(null, noteActivity, noteActivity.notes, -1);
                }

                BaseActivity.logScreenEvent(noteActivity, "click_create_note");
                return;
            }
            default: {
                NoteActivity noteActivity = this.activity;
                Intrinsics.checkNotNullParameter(noteActivity, "this$0");
                // Going through the dispatcher lets any registered back callbacks handle the press
                // before the default behaviour.
                noteActivity.getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }
}
