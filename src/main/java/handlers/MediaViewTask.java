/*
 * Adapts a swipe callback taking a position and an anchor view to Kotlin's Function2. Only kind 10
 * acts, and it casts owner to NoteActivity, so that kind needs a NoteActivity owner; every kind
 * returns Unit.
 */
package handlers;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.ixlefen.colorkeyboard.neonled.ui.main.settings.note.NoteActivity;

/**
 * Swipe callbacks by kind. Kind 10: a note row swiped on the notes screen opens that note's menu,
 * anchored at the row's target view.
 */
public final class MediaViewTask implements Function2<Integer, View, Unit> {
    public final Object owner;
    public final int kind;

    public MediaViewTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Integer position, View anchor) {
        if (kind == 10) {
            NoteActivity activity = (NoteActivity) owner;
            // A missing adapter or a position with no note drops the swipe instead of opening a
            // menu.
            if (activity.adapter != null && activity.adapter.getNote(position) != null) {
                activity.onClickItemMore(activity.adapter.getNote(position), anchor);
            }
        }
        return Unit.INSTANCE;
    }
}
