/*
 * Stand-in for Firebase Realtime Database's reference (not served): a location in the in-memory
 * database of FirebaseDatabase. Writes apply at once and their Task completes at once.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        String child = FirebaseDatabase.normalize(pathString);
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    /** The last part of the path; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Stores the value (a POJO by its getters and public fields, as a map); null deletes. */
    public Task<Void> setValue(Object value) {
        database.write(path, java.util.Collections.singletonMap("", value));
        return Tasks.forResult(null);
    }

    /** Stores each value at its (relative, possibly nested) path under this one. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        // Entries are written one by one in map order here; the SDK rejects an update in which one
        // path is an ancestor of another.
        database.write(path, update);
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        // Gives only the path; the SDK's toString gives the full database URL.
        return "/" + path;
    }
}
