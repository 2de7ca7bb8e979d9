/*
 * Stand-in for the Firebase Auth FirebaseAuthException: a refused request of the in-memory
 * sign-in service (email taken, unknown user, wrong password), with a plain English message.
 */
package com.google.firebase.auth;

public class FirebaseAuthException extends Exception {

    public FirebaseAuthException(String message) {
        super(message);
    }
}
