package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.productdetailsfragment;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.ralvitix.saffal.jobsearch.data.Repository;
import com.ralvitix.saffal.jobsearch.models.ProductJobsAvailable;
import com.ralvitix.saffal.jobsearch.models.Response;
import com.ralvitix.saffal.jobsearch.utils.Event;

import pl.droidsonroids.gif.GifImageView;

/**
 * Thin layer over the shared Repository for the job details screen. The screen scopes this view
 * model to itself, so the cart-reminder flag is kept in a static field to last across screens
 * for the life of the process.
 */
public class ProductDetailsViewModel extends AndroidViewModel {

    private static boolean cartReminderScheduled = false;
    private Repository repository;

    public ProductDetailsViewModel(@NonNull Application application) {
        super(application);
        repository = Repository.getRepository(application);
    }

    /**
     * Applies for the job: the repository adds it to the user's productsInCart. view is the
     * clicked button (the confetti starts from it) and rootView the screen's root.
     */
    public void addProductToCart(ProductJobsAvailable product, Context context, View view, View rootView, GifImageView gifImageView, MaterialCardView cardView) {
        repository.updateCart(product, true, context, view, rootView, gifImageView, cardView);
    }

    public LiveData<Event<Response>> getResponse() {
        return repository.getResponse();
    }

    public boolean getCartReminderStatus() {
        return cartReminderScheduled;
    }

    public void setCartReminderScheduled(boolean scheduled) {
        cartReminderScheduled = scheduled;
    }
}
