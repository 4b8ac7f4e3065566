// Stand-in for the Firebase Realtime Database client: a node's value as a transaction sees it.
package com.google.firebase.database;

public class MutableData {
    private final String key;
    Object value;

    MutableData(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** As DataSnapshot.getValue gives it; null where nothing is stored. */
    public Object getValue() {
        return Tree.toJava(value);
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
