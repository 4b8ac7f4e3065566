// Stand-in for the Firebase Realtime Database client: hears a node's children come, change and go.
package com.google.firebase.database;

/** previousChildName: the key of the child just before, in the query's order (null if first). */
public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
