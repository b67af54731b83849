/*
 * Row callbacks: a tap gives the note and its position, and "more" gives the note and the button
 * view.
 */
package notelist;

import android.view.View;

import app.theme.NoteEntity;

/** What a row of the note list reports: a tap on the note, or on its "more" button. */
public interface NoteItemListener {
    void onClickItemNote(NoteEntity noteEntity, int position);

    void onClickItemMore(NoteEntity noteEntity, View anchor);
}
