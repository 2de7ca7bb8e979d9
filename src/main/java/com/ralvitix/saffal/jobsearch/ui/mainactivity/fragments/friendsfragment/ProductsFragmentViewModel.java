package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.friendsfragment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.ralvitix.saffal.jobsearch.data.Repository;
import com.ralvitix.saffal.jobsearch.models.ProductJobsAvailableFriends;
import com.ralvitix.saffal.jobsearch.models.Response;
import com.ralvitix.saffal.jobsearch.utils.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * Thin layer over the shared Repository for the Friends list, the users collection read as
 * ProductJobsAvailableFriends. Every method forwards to the repository; the favourites come
 * as a copy, which the repository's own changes leave alone.
 */
public class ProductsFragmentViewModel extends AndroidViewModel {

    private Repository repository;

    public ProductsFragmentViewModel(@NonNull Application application) {
        super(application);
        repository = Repository.getRepository(application);
    }

    /**
     * The flag is not read; the repository loads the users list along with the products.
     */
    public void getProducts(boolean refresh) {
        repository.getProducts();
    }

    public void getFavAndCartProducts() {
        repository.getFavAndCartProducts();
    }

    public LiveData<List<ProductJobsAvailableFriends>> products() {
        return repository.productListFriends();
    }

    public LiveData<Event<Response>> getResponse() {
        return repository.getResponse();
    }

    public void getUser() {
        repository.getUser();
    }

    public LiveData<String> getUserProfileImage() {
        return repository.userProfileImage();
    }

    public ArrayList<ProductJobsAvailableFriends> getFavoriteProducts() {
        return new ArrayList<>(repository.getFavoriteProductsFriends());
    }

    public void updateFavorites(ProductJobsAvailableFriends product) {
        repository.updateFavoritesFriends(product);
    }
}
