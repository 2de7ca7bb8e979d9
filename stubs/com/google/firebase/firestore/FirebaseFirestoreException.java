/*
 * Stand-in for the Firebase Firestore FirebaseFirestoreException: a failed operation of the
 * in-process store (e.g. an update of a document that does not exist).
 */
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {

    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
