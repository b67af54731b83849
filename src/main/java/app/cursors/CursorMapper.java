/*
 * Turns the rows of a dropped-event query into grouped lists and hands the grouped map to
 * EventBus.build. The cursor is read front to back exactly once, and nothing here closes it.
 */
package app.cursors;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.events.EventBus;
import app.persistence.DatabaseFunction;
import app.persistence.EventStore;

/**
 * Maps a cursor; kind picks the mapping. Kind 7 reads the dropped-event rows (log source, reason,
 * count) into the map, a list of {reason, count} per source, and builds the snapshot from it.
 */
public final class CursorMapper implements DatabaseFunction {
    public final EventStore eventStore;
    public final Map map;
    public final EventBus eventBus;
    public final int kind;

    public CursorMapper(EventStore eventStore, Map map, EventBus eventBus, int kind) {
        this.eventStore = eventStore;
        this.map = map;
        this.eventBus = eventBus;
        this.kind = kind;
    }

    @Override
    public Object apply(Object object) {
        Cursor cursor = (Cursor) object;
        // moveToNext starts before the first row, so every row is visited once. An empty cursor
        // adds nothing, and the map is passed on unchanged.
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            // Column 1 is read as int and widened to long. For example, the row ("src", 3, 5)
            // becomes {3, 5}, which computeIfAbsent appends to the list for "src", creating that
            // list on the source's first row.
            long[] counted = {cursor.getInt(1), cursor.getLong(2)};
            ((List) map.computeIfAbsent(logSource, key -> new ArrayList())).add(counted);
        }
        // Entries already in the map before this call are passed to build along with the new rows.
        return eventBus.build(map);
    }
}
