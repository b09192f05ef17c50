// Stand-in for Firebase Realtime Database (a server, not served here): one tree of maps in this
// process.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();
    final Map<String, Object> root = new HashMap<>();
    /** Each listener with the place it watches. */
    final List<Map.Entry<DatabaseReference, ValueEventListener>> listeners = new ArrayList<>();

    public static FirebaseDatabase getInstance() { return instance; }

    public DatabaseReference getReference() { return new DatabaseReference(this, new String[0]); }
}
