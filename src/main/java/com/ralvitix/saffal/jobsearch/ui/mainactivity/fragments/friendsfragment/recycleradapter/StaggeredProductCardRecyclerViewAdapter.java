package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.friendsfragment.recycleradapter;

import android.content.Context;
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
import com.ralvitix.saffal.jobsearch.models.ProductJobsAvailableFriends;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.friendsfragment.FriendsFragment;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.productsfragment.recycleradapter.StaggeredProductCardViewHolder;
import com.ralvitix.saffal.jobsearch.utils.FavoritedProductListener;
import com.ralvitix.saffal.jobsearch.utils.OnNavigateToFriendsDetails;

import java.util.ArrayList;
import java.util.List;

/********************************************************************************************************
 * Binds the users of the Friends list to item_friends cards. The cards have the views of a
 * product card, so they use the products list's {@link StaggeredProductCardViewHolder}. Every card
 * shows a user: name, expected salary, interested job categories and image.
 *******************************************************************************************************/
public class StaggeredProductCardRecyclerViewAdapter extends RecyclerView.Adapter<StaggeredProductCardViewHolder> implements Filterable, FavoritedProductListener {
    private OnNavigateToFriendsDetails onNavigateToFriendsDetails;
    /**
     * The displayed list. productJobsAvailableList holds the full set that the filter searches.
     */
    private List<ProductJobsAvailableFriends> filteredProductJobsAvailables;
    private List<ProductJobsAvailableFriends> productJobsAvailableList;
    private FriendsFragment friendsFragment;
    private StaggeredProductCardViewHolder favoritedViewHolder;

    public StaggeredProductCardRecyclerViewAdapter(OnNavigateToFriendsDetails onNavigateToFriendsDetails, FriendsFragment friendsFragment) {
        this.onNavigateToFriendsDetails = onNavigateToFriendsDetails;
        this.friendsFragment = friendsFragment;
        this.productJobsAvailableList = new ArrayList<>();
        this.filteredProductJobsAvailables = new ArrayList<>();
    }

    /**
     * Same as the products adapter: the full list is copied, the displayed list is the caller's
     * list, and nothing is notified here.
     */
    public void setProductList(List<ProductJobsAvailableFriends> productJobsAvailableList) {
        this.productJobsAvailableList.clear();
        this.productJobsAvailableList.addAll(productJobsAvailableList);
        this.filteredProductJobsAvailables = productJobsAvailableList;
    }

    @Override
    public StaggeredProductCardViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_friends, viewGroup, false);
        // The holder hands over the model bound to it, which here is always a friend.
        return new StaggeredProductCardViewHolder(view, this,
                product -> onNavigateToFriendsDetails.onNavigateToProductDetails((ProductJobsAvailableFriends) product), context);
    }

    @Override
    public void onBindViewHolder(StaggeredProductCardViewHolder viewHolder, int position) {
        ProductJobsAvailableFriends friend = filteredProductJobsAvailables.get(position);
        viewHolder.productJobsAvailable = friend;
        viewHolder.shopName.setText(friend.getName());
        viewHolder.salary.setText("₹" + friend.getSalary());

        // One interested category per line, e.g. ["Cook", "Driver"] gives "Cook\nDriver\n".
        String category = "";
        List<String> jobsList = friend.getJobCategoriesInterested();
        if (jobsList != null) {
            for (int i = 0; i < jobsList.size(); i++) {
                category = category + jobsList.get(i) + "\n";
            }
        }
        viewHolder.jobProfile.setText(category);

        if (friend.isFavorite())
            viewHolder.imgFavorite.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.icon_favorite_filled));
        else
            viewHolder.imgFavorite.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.icon_favorite_border));

        RequestOptions requestOptions = new RequestOptions().optionalCenterCrop()
                .placeholder(ContextCompat.getDrawable(viewHolder.itemView.getContext(), android.R.drawable.ic_menu_gallery));
        if (friend.getImage() != null) {
            Glide.with(viewHolder.productImage).load(friend.getImage()).apply(requestOptions).into(viewHolder.productImage);
        }
    }

    @Override
    public int getItemCount() {
        if (filteredProductJobsAvailables != null) {
            return filteredProductJobsAvailables.size();
        } else
            return 0;
    }

    /**
     * Keeps the users whose name contains the query, ignoring case; an empty query restores the
     * full list.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString().toLowerCase();
                List<ProductJobsAvailableFriends> result;
                if (charString.isEmpty()) {
                    result = productJobsAvailableList;
                } else {
                    ArrayList<ProductJobsAvailableFriends> filteringList = new ArrayList<>();
                    for (ProductJobsAvailableFriends friend : productJobsAvailableList) {
                        if (friend.getName() != null && friend.getName().toLowerCase().contains(charString)) {
                            filteringList.add(friend);
                        }
                    }
                    result = filteringList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filteredProductJobsAvailables = (List<ProductJobsAvailableFriends>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onProductFavorited(RecyclerView.ViewHolder viewHolder) {
        // As in the products adapter: the model is toggled first, then saved through the
        // fragment, and the holder is redrawn when the save reports back.
        favoritedViewHolder = (StaggeredProductCardViewHolder) viewHolder;
        ProductJobsAvailableFriends favoritedFriend = filteredProductJobsAvailables.get(viewHolder.getAdapterPosition());
        favoritedFriend.setFavorite(!favoritedFriend.isFavorite());
        friendsFragment.updateFavoriteProduct(favoritedFriend);
    }

    @Override
    public void onFavoritedProductUpdatedToDatabase() {
        // A holder with no position (its row changed since the tap) has no row to redraw.
        if (favoritedViewHolder != null && favoritedViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            if (filteredProductJobsAvailables.get(favoritedViewHolder.getAdapterPosition()).isFavorite())
                favoritedViewHolder.imgFavorite.setImageDrawable(ContextCompat.getDrawable(favoritedViewHolder.itemView.getContext(), R.drawable.icon_favorite_filled));
            else
                favoritedViewHolder.imgFavorite.setImageDrawable(ContextCompat.getDrawable(favoritedViewHolder.itemView.getContext(), R.drawable.icon_favorite_border));
        }
    }
}
