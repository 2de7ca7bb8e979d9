package com.ralvitix.saffal.jobsearch.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An event listener to notify the app when a product has just been favorited or when a favorited product is
 * updated in the database.
 */
public interface FavoritedProductListener {

    /**
     * Called when the user has just favorited a product.
     */
    void onProductFavorited(RecyclerView.ViewHolder viewHolder);

    /**
     * Called when a favorited product is updated in the database.
     */
    void onFavoritedProductUpdatedToDatabase();

}
