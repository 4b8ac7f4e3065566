// Stand-in for the Firebase Realtime Database client: a node's value as a transaction sees it.
package com.google.firebase.database;

/**
 * Lacks Firebase's child and getChildren methods.
 */
public class MutableData {
    Object value;

    MutableData(Object value) {
        this.value = value;
    }

    /** As DataSnapshot.getValue gives it; null where nothing is stored. */
    public Object getValue() {
        return Tree.toJava(value);
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
