/* Stand-in for Firebase Realtime Database's Query (not served): the listener calls of a location. */
package com.google.firebase.database;

public class Query {
    final FirebaseDatabase database;
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Told at once of the current value, then after every change of it, on the main looper. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.register(this, listener, false);
        return listener;
    }

    /** Told once of the current value, on the main looper. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.register(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unregister(this, listener);
    }
}
