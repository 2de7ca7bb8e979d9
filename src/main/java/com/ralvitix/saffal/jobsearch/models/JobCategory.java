package com.ralvitix.saffal.jobsearch.models;

import com.google.firebase.firestore.Exclude;

/**
 * A document of the product_categories collection, e.g. {"name": "Accountant"}. The favourite
 * flag is local to the screen and is not part of the document.
 */
public class JobCategory {

    private String name;
    private boolean favorite;

    public JobCategory() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Exclude
    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
