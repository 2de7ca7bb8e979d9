/*
 * Stand-in for the Firebase Auth AuthResult: the user a sign-in or sign-up of the in-memory
 * sign-in service (FirebaseAuth) gave.
 */
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
