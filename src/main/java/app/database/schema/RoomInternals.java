/*
 * Reaches two private members of RoomDatabase through reflection. The lookups go by member name,
 * so if Room lacks a name, the call throws IllegalStateException that wraps the reflection error.
 */
package app.database.schema;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Reaches the protected open-time members of a RoomDatabase that the app does not subclass itself
 * (WorkManager's WorkDatabase_Impl), for the WorkManager branch of DatabaseOpenDelegate. The app's
 * own AppDatabase_Impl exposes the same members directly.
 */
final class RoomInternals {
    /**
     * Private, because the class only offers static helpers.
     */
    private RoomInternals() {
    }

    /** The callbacks given to the database's builder, or null when none were given. */
    static List callbacks(RoomDatabase database) {
        try {
            // The field is looked up on RoomDatabase.class and not on database.getClass(), because
            // getDeclaredField only sees fields declared on that exact class and not those of its
            // superclasses.
            Field field = RoomDatabase.class.getDeclaredField("mCallbacks");
            field.setAccessible(true);
            return (List) field.get(database);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps the opened connection on the database and starts its invalidation tracker. */
    static void onDatabaseOpened(RoomDatabase database, SupportSQLiteDatabase db) {
        try {
            Field field = RoomDatabase.class.getDeclaredField("mDatabase");
            field.setAccessible(true);
            // The connection is stored first, then the same connection is handed to the tracker
            // initialisation below.
            field.set(database, db);
            Method init = RoomDatabase.class.getDeclaredMethod("internalInitInvalidationTracker", SupportSQLiteDatabase.class);
            init.setAccessible(true);
            // If the invoked method itself throws, invoke wraps it in InvocationTargetException, a
            // ReflectiveOperationException, so it also ends up as IllegalStateException.
            init.invoke(database, db);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
