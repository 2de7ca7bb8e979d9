package com.ralvitix.saffal.jobsearch.models;

/**
 * A users document shown in the Friends list. It maps the same profile keys as the job-seeker
 * form of ProductJobsAvailable. A user has no shop or job category of their own: the name stands
 * for the shop name (the key the favourites are kept under) and the interested job categories
 * for the category the chips filter on.
 */
public class ProductJobsAvailableFriends extends ProductJobsAvailable {

    public ProductJobsAvailableFriends() {
    }

    @Override
    public String getShopName() {
        return getName();
    }

    @Override
    public String getProductCategory() {
        return String.valueOf(getJobCategoriesInterested());
    }
}
