/*
 * Navigation callback taking ProductJobsAvailableFriends; its method name matches
 * OnNavigateToProductDetails, so implementers of both get overloads.
 */
package com.ralvitix.saffal.jobsearch.utils;

import com.ralvitix.saffal.jobsearch.models.ProductJobsAvailableFriends;

public interface OnNavigateToFriendsDetails {

    void onNavigateToProductDetails(ProductJobsAvailableFriends product);

}
