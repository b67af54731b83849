/*
 * Holds the store-wide default payload format and a helper that runs a function over a cursor and
 * releases the cursor afterwards.
 */
package app.persistence;

import android.database.Cursor;

import app.encoding.PayloadFormat;

/** The event store's shared pieces: the default payload format and the cursor helper. */
public final class EventStore {
    /** Events stored without a format of their own are encoded this way. */
    public static final PayloadFormat defaultFormat = new PayloadFormat("proto");

    /** Maps the cursor with the function and closes it, also when the function throws. */
    public static Object withCursor(Cursor cursor, DatabaseFunction function) {
        // The result is handed back only after the finally block has closed the cursor, so the
        // function has to copy out what it needs rather than return the cursor itself.
        try {
            return function.apply(cursor);
        } finally {
            // This runs on a normal return and on an exception; an exception from the function
            // still reaches the caller.
            cursor.close();
        }
    }
}
