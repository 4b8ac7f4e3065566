// Stand-in for the Firebase Realtime Database client: names what DataSnapshot.getValue gives.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
