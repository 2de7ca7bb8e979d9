package com.ralvitix.saffal.jobsearch.utils;

/**
 * An event listener to notify the app when the cart has changed.
 */
public interface CartItemsChangedListener {

    /**
     * Called when the user has added/removed items in the cart.
     */
    void onCartItemsChanged();
}
