/*
 * Wires the single activity: it finds the nav host and bottom bar, keeps the bar's selection and
 * visibility in step with the current destination, and routes bar taps through navigateTo. Its
 * LiveData observer receives users/{uid} from Repository. setUserDetails then copies each field
 * into JobConstant, saves the admin flag and application count to MY_PREFERENCES, and updates the
 * Responses badge. Fragments call its public methods to show or recolour the bar, toggle the
 * loading layer and read the user's image. SignInUtil keeps a reference to it so a registration
 * can finish here.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.data.Repository;
import com.ralvitix.saffal.jobsearch.models.User;
import com.ralvitix.saffal.jobsearch.utils.EventObserver;
import com.ralvitix.saffal.jobsearch.utils.JobConstant;
import com.ralvitix.saffal.jobsearch.utils.OnEventChanged;

/**
 * Hosts nav_graph_logged_out (login first) and the bottom navigation. Once a user is signed in it
 * loads users/{uid} and copies it into JobConstant, which the other screens read.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Wraps the bottom bar, so hiding this hides the bar.
     */
    private ConstraintLayout conLayout;
    private BottomNavigationView bottomNavigationView;
    private View layoutLoading;
    private NavController navController;
    private Repository repository;
    /**
     * MY_PREFERENCES holds PRODUCTS_IN_CART and admin; SignInUtil writes admin to the same file.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Every snapshot of users/{uid} refreshes JobConstant; a missing document gives null and is
     * skipped.
     */
    EventObserver<User> userObserver = new EventObserver<>(new OnEventChanged<User>() {
        @Override
        public void onUnhandledContent(User user) {
            if (user != null) {
                setUserDetails(user);
            }
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        conLayout = findViewById(R.id.conLayout);
        bottomNavigationView = findViewById(R.id.bottom_navigation);
        layoutLoading = findViewById(R.id.layout_loading);
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();
        repository = Repository.getRepository(getApplication());
        sharedPreferences = getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE);
        // SignInUtil.openJobList calls loadUser and navigates through this instance when
        // registration happens without the profile activity.
        SignInUtil.getSignInUtil().setMainActivity(this);

        setUpBottomNavigation();
        // Shows the count saved on the last run until the user document arrives.
        setUpCartCount(sharedPreferences.getInt("PRODUCTS_IN_CART", 0));

        // Observed before loadUser so the first snapshot is delivered; the observer stops with
        // this activity's lifecycle.
        repository.getUserLiveData().observe(this, userObserver);
        // When signed out, nothing is loaded here; SignInUtil.openJobList calls loadUser after an
        // account is created.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            loadUser();
        }
    }

    /**
     * Starts listening to users/{uid} of the signed-in user.
     */
    public void loadUser() {
        // Needs a signed-in user. With none, getCurrentUser() is null and this throws
        // NullPointerException.
        JobConstant.userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        repository.getUser();
    }

    private void setUserDetails(User user) {
        JobConstant.name = valueOrEmpty(user.getName());
        JobConstant.image = valueOrEmpty(user.getImage());
        JobConstant.companyname = valueOrEmpty(user.getCompanyname());
        JobConstant.mobile = valueOrEmpty(user.getMobile());
        JobConstant.email = valueOrEmpty(user.getEmail());
        JobConstant.address = valueOrEmpty(user.getAddress());
        JobConstant.nationality = valueOrEmpty(user.getNationality());
        JobConstant.city = valueOrEmpty(user.getCity());
        JobConstant.state = valueOrEmpty(user.getState());
        JobConstant.salary = valueOrEmpty(user.getSalary());
        JobConstant.workExperience = valueOrEmpty(user.getWorkExperience());
        JobConstant.education = valueOrEmpty(user.getEducation());
        JobConstant.jobprofile = valueOrEmpty(user.getJobprofile());
        JobConstant.gender = valueOrEmpty(user.getGender());
        JobConstant.description = valueOrEmpty(user.getDescription());
        JobConstant.aboutYourself = valueOrEmpty(user.getAboutYourself());
        JobConstant.admin = user.getAdmin();
        JobConstant.favoriteProducts = user.getFavoriteProducts();
        JobConstant.jobCategoriesInterested = user.getJobCategoriesInterested();
        JobConstant.productsInCart = user.getProductsInCart();

        // A document without productsInCart counts as 0 applications.
        int productsInCart = user.getProductsInCart() != null ? user.getProductsInCart().size() : 0;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null admin is stored as false.
        editor.putBoolean("admin", Boolean.TRUE.equals(user.getAdmin()));
        editor.putInt("PRODUCTS_IN_CART", productsInCart);
        editor.apply();
        setUpCartCount(productsInCart);
    }

    // The profile screen calls equals on these, so a missing value becomes "".
    private String valueOrEmpty(String value) {
        return value != null ? value : "";
    }

    /**
     * Jobs, Friends and Responses replace whatever sits above the job list; Profile opens its
     * activity and stays unselected. The bar is hidden on the signed-out screens.
     */
    private void setUpBottomNavigation() {
        bottomNavigationView.setOnItemSelectedListener(item -> navigateTo(item.getItemId()));
        // Reselecting an item also goes through navigateTo, which returns early when that item's
        // screen is already showing.
        bottomNavigationView.setOnItemReselectedListener(item -> navigateTo(item.getItemId()));

        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            int destinationId = destination.getId();
            // Nothing in this listener shows the bar again; a screen has to call
            // showBottomNavigation.
            if (destinationId == R.id.loginFragment || destinationId == R.id.registerFragment || destinationId == R.id.jobcategoryFragment) {
                conLayout.setVisibility(View.GONE);
            } else {
                // Relies on the menu item ids being the destination ids; a destination with no
                // matching item leaves the selection as it was.
                MenuItem item = bottomNavigationView.getMenu().findItem(destinationId);
                if (item != null) {
                    item.setChecked(true);
                }
            }
        });
    }

    private boolean navigateTo(int itemId) {
        if (itemId == R.id.profileFragmentNewRegistration) {
            navController.navigate(itemId);
            // Returning false keeps Profile from becoming the selected item.
            return false;
        }
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == itemId) {
            return true;
        }
        // Pops back to productFragment, which stays on the stack, before pushing. From Friends,
        // tapping Responses leaves productFragment then Responses, so Back returns to the job
        // list. Single top avoids a second copy of the same destination.
        NavOptions navOptions = new NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(R.id.productFragment, false)
                .build();
        navController.navigate(itemId, null, navOptions);
        return true;
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    /**
     * Shows the bar in its own colours; a details page recolours it afterwards.
     */
    public void showBottomNavigation() {
        conLayout.setVisibility(View.VISIBLE);
        setBottomNavigationColor(Color.WHITE, getColor(R.color.app_theme_color));
    }

    /**
     * backgroundColor is the bar's background, itemColor its icons and labels.
     */
    public void setBottomNavigationColor(int backgroundColor, int itemColor) {
        bottomNavigationView.setBackgroundColor(backgroundColor);
        bottomNavigationView.setItemIconTintList(ColorStateList.valueOf(itemColor));
        bottomNavigationView.setItemTextColor(ColorStateList.valueOf(itemColor));
    }

    /**
     * The badge on Responses shows the number of applications; none hides it.
     */
    public void setUpCartCount(int count) {
        BadgeDrawable badge = bottomNavigationView.getOrCreateBadge(R.id.checkOutFragment);
        badge.setNumber(count);
        // A count of 3 shows "3", and 0 hides the badge.
        badge.setVisible(count > 0);
    }

    public void showLoading() {
        layoutLoading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        layoutLoading.setVisibility(View.GONE);
    }

    /**
     * The signed-in user's image URL, or null when there is none.
     */
    public String getUserImage() {
        // Treats "" like null, since valueOrEmpty stores "" for a missing image.
        if (JobConstant.image == null || JobConstant.image.equals("")) {
            return null;
        }
        return JobConstant.image;
    }
}
