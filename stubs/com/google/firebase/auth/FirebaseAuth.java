// Stand-in for Firebase Authentication: email and anonymous accounts kept in memory, no server.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** Refusals are failed Tasks; listeners hear each sign-in and sign-out on the main thread. */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseUser currentUser;

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // Only checks for an @ sign, which is looser than Firebase's email validation.
        if (!email.contains("@")) return refuse("The email address is badly formatted.");
        if (password.length() < 6) return refuse("The password needs 6 characters or more.");
        if (users.containsKey(email)) return refuse("The email address is already in use.");
        passwords.put(email, password);
        users.put(email, new FirebaseUser(UUID.randomUUID().toString(), email));
        return signIn(users.get(email));
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!users.containsKey(email)) return refuse("No account has this email address.");
        if (!passwords.get(email).equals(password)) return refuse("The password is wrong.");
        return signIn(users.get(email));
    }

    public Task<AuthResult> signInAnonymously() {
        return signIn(new FirebaseUser(UUID.randomUUID().toString(), null));
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        post(listener);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /** Drops the account of a user; signs it out if it is the current one. */
    void delete(FirebaseUser user) {
        if (user.email != null) {
            users.remove(user.email);
            passwords.remove(user.email);
        }
        if (user == currentUser) signOut();
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        notifyListeners();
        return Tasks.forResult(() -> user);
    }

    private static Task<AuthResult> refuse(String message) {
        // Fails with a plain Exception here, where Firebase uses FirebaseAuthException subclasses
        // such as FirebaseAuthUserCollisionException.
        return Tasks.forException(new Exception(message));
    }

    private void notifyListeners() {
        for (AuthStateListener l : listeners) post(l);
    }

    private void post(AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listeners.contains(listener)) listener.onAuthStateChanged(this);
        });
    }
}
