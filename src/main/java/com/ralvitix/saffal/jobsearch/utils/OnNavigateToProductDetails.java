/*
 * Callback handing a chosen ProductJobsAvailable to the listener showing its details.
 */
package com.ralvitix.saffal.jobsearch.utils;

import com.ralvitix.saffal.jobsearch.models.ProductJobsAvailable;

public interface OnNavigateToProductDetails {

    void onNavigateToProductDetails(ProductJobsAvailable product);

}
