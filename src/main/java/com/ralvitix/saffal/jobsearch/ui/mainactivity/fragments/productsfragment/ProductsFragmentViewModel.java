package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.productsfragment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.ralvitix.saffal.jobsearch.data.Repository;
import com.ralvitix.saffal.jobsearch.models.ProductJobsAvailable;
import com.ralvitix.saffal.jobsearch.models.Response;
import com.ralvitix.saffal.jobsearch.models.User;
import com.ralvitix.saffal.jobsearch.utils.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * Thin layer over the shared Repository for the job list. Every method forwards to the
 * repository; the favourites come as a copy, which the repository's own changes leave alone.
 */
public class ProductsFragmentViewModel extends AndroidViewModel {

    private Repository repository;

    public ProductsFragmentViewModel(@NonNull Application application) {
        super(application);
        repository = Repository.getRepository(application);
    }

    /**
     * The flag is not read: the repository decides from the cached admin flag which list to load.
     */
    public void getProducts(boolean refresh) {
        repository.getProducts();
    }

    public void getFavAndCartProducts() {
        repository.getFavAndCartProducts();
    }

    public LiveData<List<ProductJobsAvailable>> products() {
        return repository.productList();
    }

    public LiveData<Event<Response>> getResponse() {
        return repository.getResponse();
    }

    public void getUser() {
        repository.getUser();
    }

    public ArrayList<ProductJobsAvailable> getFavoriteProducts() {
        return new ArrayList<>(repository.getFavoriteProducts());
    }

    public void updateFavorites(ProductJobsAvailable product) {
        repository.updateFavorites(product);
    }
}
