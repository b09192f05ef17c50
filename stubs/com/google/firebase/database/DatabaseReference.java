// Stand-in for Firebase Realtime Database's DatabaseReference (not served here): a place in the
// in-memory tree. Its listeners are told at once, and again on every change at, above or under it,
// until they are removed.
package com.google.firebase.database;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        String[] childPath = Arrays.copyOf(path, path.length + 1);
        childPath[path.length] = name;
        return new DatabaseReference(database, childPath);
    }

    /** A new place under this one, with a key of its own. */
    public DatabaseReference push() { return child(UUID.randomUUID().toString()); }

    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        Map<String, Object> node = database.root;
        for (int i = 0; i < path.length - 1; i++) {
            Object next = node.get(path[i]);
            if (!(next instanceof Map)) {
                next = new HashMap<String, Object>();
                node.put(path[i], next);
            }
            node = (Map<String, Object>) next;
        }
        if (value == null) {
            node.remove(path[path.length - 1]);
        } else {
            // The value is stored as given, with a Map copied one level deep, so a read returns
            // the same object type; real Firebase returns whole numbers as Long.
            node.put(path[path.length - 1], value instanceof Map ? new HashMap<>((Map<String, Object>) value) : value);
        }
        for (Map.Entry<DatabaseReference, ValueEventListener> watch : new ArrayList<>(database.listeners)) {
            String[] other = watch.getKey().path;
            int shared = Math.min(other.length, path.length);
            if (Arrays.equals(other, 0, shared, path, 0, shared)) {
                watch.getValue().onDataChange(watch.getKey().snapshot());
            }
        }
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listeners.add(new AbstractMap.SimpleEntry<>(this, listener));
        // The first snapshot arrives at once, inside this call; Firebase delivers it later, on the
        // main thread.
        listener.onDataChange(snapshot());
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.listeners.removeIf(watch -> watch.getValue() == listener && Arrays.equals(watch.getKey().path, path));
    }

    private DataSnapshot snapshot() {
        DataSnapshot snapshot = new DataSnapshot(database.root);
        for (String name : path) {
            snapshot = snapshot.child(name);
        }
        return snapshot;
    }
}
