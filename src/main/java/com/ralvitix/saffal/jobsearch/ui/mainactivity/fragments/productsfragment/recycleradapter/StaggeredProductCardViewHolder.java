/*
 * Holds the views of one product card and routes its taps. The adapter creates it, fills the
 * public view fields and productJobsAvailable on each bind, and receives favorite taps through
 * FavoritedProductListener with this holder as the argument. Taps on the shop name, image or
 * salary reach onClick, which passes the bound record to the OnNavigateToProductDetails handler.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.productsfragment.recycleradapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.models.ProductEmployees;
import com.ralvitix.saffal.jobsearch.models.ProductJobsAvailable;
import com.ralvitix.saffal.jobsearch.utils.FavoritedProductListener;
import com.ralvitix.saffal.jobsearch.utils.OnNavigateToProductDetails;

/********************************************************************************************************
 * StaggeredProductCardViewHolder is a subclass of {@link RecyclerView.ViewHolder}.
 * Contains the views of a product item in staggered list.
 *******************************************************************************************************/
public class StaggeredProductCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public static String productDetails = "com.ralvitix.saffal.jobsearch.staggeredgridlayout.StaggeredProductCardViewHolder.product";

    public MaterialCardView materialCardView;

    /**
     * This {@link AppCompatImageView} displays the product item's heart icon
     * from the view's resources.
     */
    public final AppCompatImageView imgFavorite;

    public ImageView productImage;
    public TextView shopName;

    public TextView jobProfile;
    public View background;

    private FavoritedProductListener favoritedProductListener;

    private OnNavigateToProductDetails onNavigateToProductDetails;

    /**
     * Starts as an empty record, so a tap before any bind passes a non-null object. The adapter
     * replaces it on every bind.
     */
    public ProductJobsAvailable productJobsAvailable;
    public ProductEmployees productEmployeesAvailable;
    public TextView salary;

    /**
     * Responsible for creating a {@link StaggeredProductCardViewHolder}
     * from inflated XML.
     *
     * @param itemView The inflated XML for a product item
     */
    public StaggeredProductCardViewHolder(View itemView, FavoritedProductListener favoritedProductListener, OnNavigateToProductDetails onNavigateToProductDetails, Context mContext) {
        super(itemView);
        productImage = itemView.findViewById(R.id.item_product_image);
        shopName = itemView.findViewById(R.id.product_shopname);
        jobProfile = itemView.findViewById(R.id.product_jobprofile);
        background = itemView.findViewById(R.id.background);
        salary = itemView.findViewById(R.id.product_salary);
        imgFavorite = itemView.findViewById(R.id.iv_favorite);
        this.favoritedProductListener = favoritedProductListener;
        this.onNavigateToProductDetails = onNavigateToProductDetails;
        productJobsAvailable = new ProductJobsAvailable();
        productEmployeesAvailable = new ProductEmployees();
        shopName.setOnClickListener(this);
        productImage.setOnClickListener(this);
        salary.setOnClickListener(this);
        // The admin flag is read only once here, so a recycled holder keeps the visibility set
        // when it was created. Admin cards hide the favorite icon and its background.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE);
        Boolean admin = sharedPreferences.getBoolean("admin", false);
        if (admin) {
            imgFavorite.setVisibility(View.GONE);
            background.setVisibility(View.GONE);
        } else {
            imgFavorite.setVisibility(View.VISIBLE);
            background.setVisibility(View.VISIBLE);

        }
        // The holder itself is passed, so the listener reads its current adapter position at tap
        // time rather than a position captured here.
        imgFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                favoritedProductListener.onProductFavorited(StaggeredProductCardViewHolder.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(productDetails, productJobsAvailable);
        // Navigation uses the record bound most recently, not the row position.
        onNavigateToProductDetails.onNavigateToProductDetails(productJobsAvailable);
    }
}
