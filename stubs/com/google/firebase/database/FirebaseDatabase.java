// Stand-in for the Firebase Realtime Database client: one in-memory JSON tree per process.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** For tests: empties the tree and drops every listener. */
    public static void reset() {
        Tree.reset();
    }
}
