/*
 * One method that replaces the contents of a notes list.
 */
package note;

import java.util.List;

/** A notes list as the notes screen's loader fills it (SingleObserverAdapter case 9). */
public interface NoteListAdapter {
    void setItems(List notes);
}
