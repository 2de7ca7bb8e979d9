package com.ralvitix.saffal.jobsearch.utils;

/**
 * An event listener to notify the app when the user has just logged in or out.
 */
public interface OnAuthenticationChangedListener {

    /**
     * Called when a user has logged in.
     */
    void onUserLoggedIn();

    /**
     * Called when a user has logged out of the app.
     *
     */
    void onUserLoggedOut();
}
