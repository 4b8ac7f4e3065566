// Stand-in for the Firebase Realtime Database client: the data at one place, as it was when read.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    public boolean exists() {
        return node != null;
    }

    public String getKey() {
        return key;
    }

    /** A HashMap, an ArrayList (keys 0..n-1), String, Boolean, Long, Double, or null. */
    public Object getValue() {
        return Tree.toJava(node);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(GenericTypeIndicator<T> type) {
        // Casts without converting, unlike Firebase, which deserializes into the indicated type.
        return (T) getValue();
    }

    public DataSnapshot child(String path) {
        String p = path.replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new DataSnapshot(Tree.key(p), Tree.at(node, p));
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public boolean hasChildren() {
        return node instanceof Map;
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    /** The children in key order, or in the query's order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> list = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                list.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return list;
    }
}
