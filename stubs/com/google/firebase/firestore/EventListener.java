/*
 * Stand-in for the Firebase Firestore EventListener: receives snapshots of the in-process store.
 */
package com.google.firebase.firestore;

public interface EventListener<T> {

    void onEvent(T value, FirebaseFirestoreException error);
}
