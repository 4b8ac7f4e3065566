// Stand-in for the Firebase Realtime Database client: a place in the process's one in-memory tree.
// runTransaction reads, changes and writes the node in one step under the tree's lock.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Values are Maps, Lists, Strings, Booleans, Numbers or null; null removes the node. */
public class DatabaseReference extends Query {
    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastTime, pushCount;

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(String path) {
        super(path, null, null, null, 0);
    }

    public DatabaseReference child(String path) {
        String p = this.path + "/" + path;
        return new DatabaseReference(p.replaceAll("/+", "/").replaceAll("^/|/$", ""));
    }

    public String getKey() {
        return Tree.key(path);
    }

    /** A new child whose key is unique and sorts after every key pushed before it. */
    public DatabaseReference push() {
        long time, count;
        synchronized (DatabaseReference.class) {
            lastTime = time = Math.max(System.currentTimeMillis(), lastTime);
            count = ++pushCount;
        }
        // Uses twelve counter characters, where Firebase appends twelve random characters after
        // the eight time characters.
        return child(encode(time, 8) + encode(count, 12));
    }

    private static String encode(long n, int length) {
        char[] c = new char[length];
        for (int i = length - 1; i >= 0; i--, n >>>= 6) c[i] = PUSH_CHARS.charAt((int) (n & 63));
        return new String(c);
    }

    public Task<Void> setValue(Object value) {
        Tree.set(path, value);
        // Already complete here; Firebase completes it once the server confirms the write.
        return Tasks.forResult(null);
    }

    public void setValue(Object value, CompletionListener listener) {
        Tree.set(path, value);
        Tree.post(() -> listener.onComplete(null, this));
    }

    /** doTransaction runs at once on the caller's thread; onComplete is posted to the main thread. */
    public void runTransaction(Transaction.Handler handler) {
        Transaction.Result result;
        DataSnapshot snapshot;
        synchronized (Tree.class) {
            // Runs once; Firebase may run doTransaction again when the server's value differs.
            result = handler.doTransaction(new MutableData(Tree.get(path)));
            if (result.success) Tree.set(path, result.data.value);
            snapshot = new DataSnapshot(getKey(), Tree.get(path));
        }
        Tree.post(() -> handler.onComplete(null, result.success, snapshot));
    }

    /** Priorities are not kept: queries order by key or by a child's value. */
    public void setValue(Object value, Object priority, CompletionListener listener) {
        setValue(value, listener);
    }
}
