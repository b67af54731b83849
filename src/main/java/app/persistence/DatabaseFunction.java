/*
 * A single-method step that EventStore.withCursor applies to an open cursor before closing it.
 */
package app.persistence;

/** A step run on a database or one of its cursors, giving a value. */
public interface DatabaseFunction {
    Object apply(Object object);
}
