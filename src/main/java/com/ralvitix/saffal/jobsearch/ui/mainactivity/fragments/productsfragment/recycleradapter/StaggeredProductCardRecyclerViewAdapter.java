/*
 * Binds a list of ProductJobsAvailable records to cards in a RecyclerView and adds a text filter
 * and favorite toggling. setProductList loads the source list, and getFilter narrows it into
 * filteredProductJobsAvailables. Binding, counting and favorite lookups all read that filtered
 * list by adapter position. The "admin" flag in the "MY_PREFERENCES" shared preferences selects
 * which getters fill each card. A favorite tap flips the item's flag here and hands the item to
 * ProductFragment.updateFavoriteProduct; the icon is redrawn only when
 * onFavoritedProductUpdatedToDatabase is called back later.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.productsfragment.recycleradapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.models.ProductEmployees;
import com.ralvitix.saffal.jobsearch.models.ProductJobsAvailable;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.productsfragment.ProductFragment;
import com.ralvitix.saffal.jobsearch.utils.FavoritedProductListener;
import com.ralvitix.saffal.jobsearch.utils.OnNavigateToProductDetails;

import java.util.ArrayList;
import java.util.List;

/********************************************************************************************************
 * StaggeredProductCardRecyclerViewAdapter is a subclass of {@link RecyclerView.Adapter} that will be used to
 * bind the item product data to the correct {@link RecyclerView.ViewHolder}s.
 *******************************************************************************************************/
public class StaggeredProductCardRecyclerViewAdapter extends RecyclerView.Adapter<StaggeredProductCardViewHolder> implements Filterable , FavoritedProductListener {
    private OnNavigateToProductDetails onNavigateToProductDetails;
    /**
     * The list that is shown. After setProductList it is the caller's own list object. After a
     * filter run it is either the full owned list or a new list of matches.
     */
    private List<ProductJobsAvailable> filteredProductJobsAvailables;
    private List<ProductEmployees> filteredEmployeesAvailables;
    /**
     * Adapter-owned copy of the last list passed to setProductList; every filter run starts from
     * it.
     */
    private List<ProductJobsAvailable> productJobsAvailableList;
    private List<ProductEmployees> productEmployeesAvailableList;
    /**
     * Set in onCreateViewHolder and used by onBindViewHolder to read preferences, so it is the
     * context of the RecyclerView that created the holders.
     */
    Context mContext;
    private ProductFragment productFragment;
    /**
     * The holder of the most recent favorite tap, kept so the database callback can redraw that
     * holder's icon.
     */
    private StaggeredProductCardViewHolder favoritedViewHolder;


    public StaggeredProductCardRecyclerViewAdapter(OnNavigateToProductDetails onNavigateToProductDetails, ProductFragment productFragment) {
        this.onNavigateToProductDetails = onNavigateToProductDetails;
        this.productFragment = productFragment;
        this.productJobsAvailableList = new ArrayList<>();
        this.filteredProductJobsAvailables = new ArrayList<>();
    }

    /**
     * Clears and refills the owned copy, then shows the passed list object itself. No change
     * notification is sent here.
     */
    public void setProductList(List<ProductJobsAvailable> productJobsAvailableList) {
        this.productJobsAvailableList.clear();
        this.productJobsAvailableList.addAll(productJobsAvailableList);
        this.filteredProductJobsAvailables = productJobsAvailableList;
    }

    @Override
    public int getItemViewType(int position) {
        // Cycles 0, 1, 2 over the positions; for example, position 7 gives 1. onCreateViewHolder
        // ignores the type and inflates the same layout for all three.
        return position % 3;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so after a filter or reload an id follows the row slot, not the
        // item.
        return position;
    }

    // Inflate the view and return the correct StaggeredProductCardViewHolder.
    @Override
    public StaggeredProductCardViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        mContext = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product, viewGroup, false);
        return new StaggeredProductCardViewHolder(view, this, onNavigateToProductDetails, mContext);
    }

    @Override
    public void onBindViewHolder(StaggeredProductCardViewHolder viewHolder, int position) {
        String shopName;
        String salary;
        String category = "";
        // Preferences are read on every bind, so a change to the admin flag appears as rows are
        // rebound.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE);

        Boolean admin = sharedPreferences.getBoolean("admin", false);
        // Non-admin cards show the posting's shop name, job salary and product category. Otherwise
        // the card shows the record's name, salary and the job categories it is interested in.
        if (filteredProductJobsAvailables != null && position < filteredProductJobsAvailables.size() && !admin) {
            ProductJobsAvailable productJobsAvailable = filteredProductJobsAvailables.get(position);
            // The salary is prefixed with the rupee sign; for example, 15000 shows as ₹15000.
            salary = "₹" + productJobsAvailable.getJobSalary();
            shopName = productJobsAvailable.getShopName();
            viewHolder.shopName.setText(shopName);
            viewHolder.salary.setText(salary);
            viewHolder.productJobsAvailable = filteredProductJobsAvailables.get(position);
            category = productJobsAvailable.getProductCategory();
            viewHolder.jobProfile.setText(category);
            if (productJobsAvailable.isFavorite())
                viewHolder.imgFavorite.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.icon_favorite_filled));
            else
                viewHolder.imgFavorite.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.icon_favorite_border));
            RequestOptions requestOptions = new RequestOptions().optionalCenterCrop()
                .placeholder(ContextCompat.getDrawable(viewHolder.itemView.getContext(), android.R.drawable.ic_menu_gallery));
            // Both image sources can load into the same view. When the images list is not empty,
            // its first entry is requested after the single image, so Glide replaces the earlier
            // request with that one.
            if (productJobsAvailable.getImage() != null) {
                Glide.with(viewHolder.productImage).load(productJobsAvailable.getImage()).apply(requestOptions).into(viewHolder.productImage);
            }
             if (productJobsAvailable.getImages() != null && productJobsAvailable.getImages().size() != 0){
                Glide.with(viewHolder.productImage).load(productJobsAvailable.getImages().get(0)).apply(requestOptions).into(viewHolder.productImage);

            }
        } else {
            ProductJobsAvailable productJobsAvailable = filteredProductJobsAvailables.get(position);
            salary = "₹" + productJobsAvailable.getSalary();
            shopName = productJobsAvailable.getName();
            viewHolder.shopName.setText(shopName);
            viewHolder.salary.setText(salary);
            viewHolder.productJobsAvailable = filteredProductJobsAvailables.get(position);
            ArrayList<String> jobsList = productJobsAvailable.getJobCategoriesInterested();

            if (jobsList != null) {
                // Each category is followed by a newline; for example, [Cook, Driver] becomes
                // "Cook\nDriver\n". A null list leaves the text empty.
                for (int i = 0; i < jobsList.size(); i ++){
                    category = category + jobsList.get(i) + "\n";
                }
            }
            viewHolder.jobProfile.setText(category);
            if (productJobsAvailable.isFavorite())
                viewHolder.imgFavorite.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.icon_favorite_filled));
            else
                viewHolder.imgFavorite.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.icon_favorite_border));
            RequestOptions requestOptions = new RequestOptions().optionalCenterCrop()
                .placeholder(ContextCompat.getDrawable(viewHolder.itemView.getContext(), android.R.drawable.ic_menu_gallery));
            if (productJobsAvailable.getImage() != null) {
                Glide.with(viewHolder.productImage).load(productJobsAvailable.getImage()).apply(requestOptions).into(viewHolder.productImage);
            }
             if (productJobsAvailable.getImages() != null && productJobsAvailable.getImages().size() != 0){
                Glide.with(viewHolder.productImage).load(productJobsAvailable.getImages().get(0)).apply(requestOptions).into(viewHolder.productImage);

            }
        }
    }

    /**
     * @return the number of items in {@link #filteredProductJobsAvailables}.
     */
    @Override
    public int getItemCount() {
        if (filteredProductJobsAvailables != null) {
            return filteredProductJobsAvailables.size();
        } else
            return 0;
    }



    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Both the query and each candidate text are lowercased, so matching ignores case.
                String charString = constraint.toString().toLowerCase();
                // performFiltering runs on a worker thread, so the result is only handed on here;
                // publishResults makes it the displayed list on the main thread and notifies.
                List<ProductJobsAvailable> result;
                if (charString.isEmpty() ){
                    // An empty query restores the whole owned list itself, not a copy.
                    result = productJobsAvailableList;
                }else {
                    ArrayList<ProductJobsAvailable> filteringList = new ArrayList<>();
                    for (int i = 0; i < productJobsAvailableList.size(); i ++){
                       // A record matches when the text form of its categories list contains the
                       // query; for example, "dri" is found in "[cook, driver]". The shop name is
                       // checked only when that test fails, so a record is added at most once.
                       if (productJobsAvailableList.get(i).getJobCategoriesInterested() != null
                               && productJobsAvailableList.get(i).getJobCategoriesInterested().toString().toLowerCase().contains(charString)){
                           filteringList.add(productJobsAvailableList.get(i));
                       }else if  (productJobsAvailableList.get(i).getShopName() != null){
                           if (productJobsAvailableList.get(i).getShopName().toLowerCase().contains(charString)){
                               filteringList.add(productJobsAvailableList.get(i));
                           }
                       }
                    }
                    result = filteringList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds in both cases, because the owned list and the match list are both
                // ArrayList instances.
                filteredProductJobsAvailables = (ArrayList< ProductJobsAvailable>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onProductFavorited(RecyclerView.ViewHolder viewHolder) {
        // The item is found by the holder's current position in the filtered list, and its flag is
        // flipped in memory before the fragment is asked to save it. The icon keeps its old look
        // until the save callback arrives.
        favoritedViewHolder = (StaggeredProductCardViewHolder) viewHolder;
        ProductJobsAvailable favoritedProductJobs=filteredProductJobsAvailables.get(viewHolder.getAdapterPosition());
            favoritedProductJobs.setFavorite(!favoritedProductJobs.isFavorite());
        productFragment.updateFavoriteProduct(favoritedProductJobs);
    }

    @Override
    public void onFavoritedProductUpdatedToDatabase() {
        // The position is read again at callback time, because the holder may have been rebound
        // to another row since the tap; a holder with no position now has no row to redraw.
        if (favoritedViewHolder != null && favoritedViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            if (filteredProductJobsAvailables.get(favoritedViewHolder.getAdapterPosition()).isFavorite())
                favoritedViewHolder.imgFavorite.setImageDrawable(ContextCompat.getDrawable(favoritedViewHolder.itemView.getContext(), R.drawable.icon_favorite_filled));
            else
                favoritedViewHolder.imgFavorite.setImageDrawable(ContextCompat.getDrawable(favoritedViewHolder.itemView.getContext(), R.drawable.icon_favorite_border));
        }
    }
}
