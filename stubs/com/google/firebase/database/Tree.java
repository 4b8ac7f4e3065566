// Stand-in for the Firebase Realtime Database's storage: the process's one JSON tree, in memory.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Maps are never changed once stored: a write copies the maps along its path, so a snapshot is
 * just the node it was taken from. Child listeners hear the difference each write makes.
 */
@SuppressWarnings("unchecked")
final class Tree {
    /** Firebase key order: 32-bit integer keys by value first, then the others as strings. */
    static final Comparator<String> KEYS = (a, b) -> {
        Integer x = index(a), y = index(b);
        if (x != null && y != null) return x.compareTo(y);
        return x != null ? -1 : y != null ? 1 : a.compareTo(b);
    };
    private static final List<Reg> regs = new CopyOnWriteArrayList<>();
    private static Object root;

    private static final class Reg {
        final Query query;
        final ChildEventListener listener;
        Map<String, Object> last = new LinkedHashMap<>();

        Reg(Query query, ChildEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    static synchronized void reset() {
        root = null;
        regs.clear();
    }

    static Integer index(String key) {
        try {
            int i = Integer.parseInt(key);
            return String.valueOf(i).equals(key) ? i : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String key(String path) {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    static String[] segs(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    static Object at(Object node, String path) {
        for (String s : segs(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(s) : null;
        }
        return node;
    }

    static synchronized Object get(String path) {
        return at(root, path);
    }

    static synchronized void set(String path, Object value) {
        root = put(root, segs(path), 0, norm(value));
        for (Reg r : regs) {
            update(r);
        }
    }

    private static Object put(Object node, String[] path, int i, Object value) {
        if (i == path.length) return value;
        TreeMap<String, Object> m = new TreeMap<>(KEYS);
        if (node instanceof Map) m.putAll((Map<String, Object>) node);
        Object c = put(m.get(path[i]), path, i + 1, value);
        if (c == null) m.remove(path[i]);
        else m.put(path[i], c);
        return m.isEmpty() ? null : m;
    }

    /** The stored form: sorted maps (a List gives keys "0", "1", ...), Long, Double, String, Boolean. */
    private static Object norm(Object v) {
        if (v instanceof List) {
            Map<String, Object> m = new HashMap<>();
            List<?> list = (List<?>) v;
            for (int i = 0; i < list.size(); i++) m.put(String.valueOf(i), list.get(i));
            v = m;
        }
        if (v instanceof Map) {
            TreeMap<String, Object> m = new TreeMap<>(KEYS);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                Object c = norm(e.getValue());
                if (c != null) m.put(String.valueOf(e.getKey()), c);
            }
            return m.isEmpty() ? null : m;
        }
        if (v instanceof Float || v instanceof Double) {
            double d = ((Number) v).doubleValue();
            return (double) (long) d == d ? (Object) (long) d : (Object) d;
        }
        if (v instanceof Number) return ((Number) v).longValue();
        if (v == null || v instanceof String || v instanceof Boolean) return v;
        // Firebase would map other objects as beans; this stub throws for them.
        throw new IllegalArgumentException("Unsupported value type: " + v.getClass());
    }

    /** A stored node as the client hands it out: HashMap, or ArrayList where keys are 0..n-1. */
    static Object toJava(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> m = (Map<String, Object>) node;
        Map<String, Object> map = new HashMap<>();
        Object[] list = new Object[m.size()];
        boolean isList = true;
        for (Map.Entry<String, Object> e : m.entrySet()) {
            Object v = toJava(e.getValue());
            map.put(e.getKey(), v);
            Integer i = index(e.getKey());
            if (i != null && i >= 0 && i < list.length) list[i] = v;
            else isList = false;
        }
        // Gives a list only when the keys are exactly 0 to n-1; Firebase also gives a list, with
        // nulls in the gaps, when integer keys fill more than half the range.
        return isList ? new ArrayList<>(Arrays.asList(list)) : map;
    }

    /** The children that a query selects, in its order. */
    static synchronized Map<String, Object> children(Query q) {
        Object node = get(q.path);
        List<Map.Entry<String, Object>> list = new ArrayList<>();
        if (node instanceof Map) list.addAll(((Map<String, Object>) node).entrySet());
        if (q.orderBy != null) {
            list.sort((a, b) -> {
                int c = compare(at(a.getValue(), q.orderBy), at(b.getValue(), q.orderBy));
                return c != 0 ? c : KEYS.compare(a.getKey(), b.getKey());
            });
        }
        list.removeIf(e -> q.start != null && bound(q, e, q.start) < 0
                || q.end != null && bound(q, e, q.end) > 0);
        if (q.last > 0 && list.size() > q.last) list = list.subList(list.size() - q.last, list.size());
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : list) m.put(e.getKey(), e.getValue());
        return m;
    }

    private static int bound(Query q, Map.Entry<String, Object> e, String value) {
        return q.orderBy == null ? KEYS.compare(e.getKey(), value)
                : compare(at(e.getValue(), q.orderBy), value);
    }

    /** Firebase value order: null, false, true, numbers, strings, objects. */
    private static int compare(Object a, Object b) {
        int c = Integer.compare(rank(a), rank(b));
        if (c != 0) return c;
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a instanceof String ? ((String) a).compareTo((String) b) : 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        return v instanceof Number ? 3 : v instanceof String ? 4 : 5;
    }

    static synchronized void add(Query q, ChildEventListener l) {
        Reg r = new Reg(q, l);
        regs.add(r);
        update(r);
    }

    static void remove(ChildEventListener l) {
        for (Reg r : regs) {
            if (r.listener == l) regs.remove(r);
        }
    }

    private static void update(Reg r) {
        Map<String, Object> now = children(r.query);
        for (Map.Entry<String, Object> e : r.last.entrySet()) {
            if (!now.containsKey(e.getKey())) {
                DataSnapshot s = new DataSnapshot(e.getKey(), e.getValue());
                post(r, () -> r.listener.onChildRemoved(s));
            }
        }
        String prev = null;
        // Never reports onChildMoved, unlike Firebase, which fires it when a change shifts a
        // child's place in the query's order.
        for (Map.Entry<String, Object> e : now.entrySet()) {
            Object old = r.last.get(e.getKey());
            DataSnapshot s = new DataSnapshot(e.getKey(), e.getValue());
            String p = prev;
            if (old == null) post(r, () -> r.listener.onChildAdded(s, p));
            else if (!old.equals(e.getValue())) post(r, () -> r.listener.onChildChanged(s, p));
            prev = e.getKey();
        }
        r.last = now;
    }

    /** Runs later on the main thread, unless the listener has been removed by then. */
    private static void post(Reg r, Runnable event) {
        post(() -> {
            if (regs.contains(r)) event.run();
        });
    }

    static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
