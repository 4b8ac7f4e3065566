// Stand-in for the Firebase Realtime Database client: a read of a node's children, ordered and
// filtered as Firebase does.
package com.google.firebase.database;

import java.util.Map;

/** Children are ordered by key, or by the value of the child named in orderByChild. */
public class Query {
    final String path;
    final String orderBy, start, end;
    final int last;

    Query(String path, String orderBy, String start, String end, int last) {
        this.path = path;
        this.orderBy = orderBy;
        this.start = start;
        this.end = end;
        this.last = last;
    }

    public Query orderByChild(String child) {
        return new Query(path, child, start, end, last);
    }

    /**
     * String bounds only; Firebase also takes numbers, booleans and a key.
     */
    public Query startAt(String value) {
        return new Query(path, orderBy, value, end, last);
    }

    public Query endAt(String value) {
        return new Query(path, orderBy, start, value, last);
    }

    public Query limitToLast(int limit) {
        return new Query(path, orderBy, start, end, limit);
    }

    /** One snapshot of the data as it is now, handed over on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Object node = Tree.get(path);
        if (node instanceof Map) {
            node = Tree.children(this);
            if (((Map<?, ?>) node).isEmpty()) node = null;
        }
        DataSnapshot snapshot = new DataSnapshot(Tree.key(path), node);
        Tree.post(() -> listener.onDataChange(snapshot));
    }

    /** Hears each child present now, then each child added, changed or removed. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        Tree.add(this, listener);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        Tree.remove(listener);
    }
}
