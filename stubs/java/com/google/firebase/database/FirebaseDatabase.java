/*
 * Replacement for Firebase Realtime Database (not served): a small working database in memory.
 * getReference(path) gives a location; setValue/updateChildren store values as the real one does
 * (numbers as Long or Double, POJOs as maps of their properties, lists as maps keyed "0", "1", ...,
 * null deletes and empty maps vanish); value listeners are told on the main looper at once and
 * after each change of the value at their location. Nothing is persisted or sent anywhere.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** The whole tree: a map of maps, or null while empty. */
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    /**
     * No FirebaseApp is needed here; the SDK's getInstance throws until the default app is
     * initialized.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalize(path));
    }

    /** Test hook only (no such member in the real SDK): empties the database and drops its listeners. */
    public synchronized void resetForTest() {
        root = null;
        registrations.clear();
    }

    /** Test hook only (no such member in the real SDK): at how many places a value listener is added. */
    public synchronized int registrationsForTest(ValueEventListener listener) {
        return (int) registrations.stream().filter(r -> !r.once && r.listener == listener).count();
    }

    static String normalize(String path) {
        StringBuilder out = new StringBuilder();
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            if (part.matches(".*[.#$\\[\\]].*")) {
                throw new DatabaseException("Invalid path: " + path);
            }
            out.append(out.length() == 0 ? "" : "/").append(part);
        }
        return out.toString();
    }

    /** Writes each value at path/key (key "" = the path itself), then tells the listeners. */
    synchronized void write(String path, Map<String, ?> values) {
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            String key = normalize(entry.getKey());
            String target = key.isEmpty() ? path : path.isEmpty() ? key : path + "/" + key;
            root = ClassMapper.put(root, target.isEmpty() ? new String[0] : target.split("/"), 0,
                    ClassMapper.toPlain(entry.getValue()));
        }
        for (Registration registration : new ArrayList<>(registrations)) {
            registration.tellIfChanged();
        }
    }

    synchronized Object read(String path) {
        Object node = root;
        if (!path.isEmpty()) {
            for (String part : path.split("/")) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
            }
        }
        return ClassMapper.copy(node);
    }

    synchronized void register(Query query, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(query, listener, once);
        registrations.add(registration);
        registration.tellIfChanged();
    }

    synchronized void unregister(Query query, ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener && r.query.path.equals(query.path));
    }

    private final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;
        boolean told;
        Object last;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }

        void tellIfChanged() {
            Object value = read(query.path);
            if (told && Objects.equals(value, last)) {
                return;
            }
            told = true;
            last = value;
            if (once) {
                registrations.remove(this);
            }
            DatabaseReference ref = new DatabaseReference(FirebaseDatabase.this, query.path);
            DataSnapshot snapshot = new DataSnapshot(ref, ClassMapper.copy(value));
            new Handler(Looper.getMainLooper()).post(() -> {
                boolean active;
                synchronized (FirebaseDatabase.this) {
                    active = once || registrations.contains(this);
                }
                if (active) {
                    listener.onDataChange(snapshot);
                }
            });
        }
    }
}
