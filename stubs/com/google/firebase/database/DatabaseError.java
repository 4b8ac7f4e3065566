// Stand-in for the Firebase Realtime Database client: a failed read or write.
package com.google.firebase.database;

/**
 * Lacks Firebase's error codes.
 */
public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError(e.getMessage());
    }

    public String getMessage() {
        return message;
    }
}
