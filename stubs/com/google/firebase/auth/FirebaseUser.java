/*
 * Stand-in for the Firebase Auth FirebaseUser: one account of the in-memory sign-in service
 * (FirebaseAuth). It has no display name.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final FirebaseAuth auth;
    private final String uid;
    private String email;
    String password;

    FirebaseUser(FirebaseAuth auth, String uid, String email, String password) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Always null here; the real FirebaseUser returns the profile's display name once one is set.
     */
    public String getDisplayName() {
        return null;
    }

    /**
     * Always succeeds, while the real call can fail, for example when the last sign-in is not
     * recent enough.
     */
    public Task<Void> updatePassword(String password) {
        synchronized (auth) {
            this.password = password;
        }
        return Tasks.forResult(null);
    }

    /** Fails when another account already uses the email. */
    public Task<Void> updateEmail(String email) {
        synchronized (auth) {
            FirebaseUser other = auth.accounts.get(email);
            if (other != null && other != this) {
                return Tasks.forException(new FirebaseAuthException("The email address is already in use by another account."));
            }
            auth.accounts.remove(this.email);
            auth.accounts.put(email, this);
            this.email = email;
        }
        return Tasks.forResult(null);
    }
}
