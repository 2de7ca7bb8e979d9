/*
 * Shows job listings in a two-column grid that the user narrows with category chips, nationality
 * chips, a search box and a favorites view, all drawn from a view model shared with the activity.
 * The admin flag comes from preferences in onCreate, then from saved state or from the signed-in
 * user's Firestore document in onActivityCreated. That flag picks which field each chip filter
 * matches and whether the add-job controls and the nationality row are shown. Each resume asks the
 * view model for products and favourites. Every list it delivers replaces productJobsAvailables,
 * the full list that every chip filters from scratch. A favourite update locks the grid until
 * responseObserver sees the reply, and a resume with items in the cart can queue a single reminder
 * for a new user.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.friendsfragment;

import static android.app.Activity.RESULT_OK;
import static android.content.ContentValues.TAG;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.models.ProductJobsAvailableFriends;
import com.ralvitix.saffal.jobsearch.models.Response;
import com.ralvitix.saffal.jobsearch.models.User;
import com.ralvitix.saffal.jobsearch.notification.NotificationWorker;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.MainActivity;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.SignInUtil;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.friendsfragment.recycleradapter.StaggeredProductCardRecyclerViewAdapter;
import com.ralvitix.saffal.jobsearch.ui.productentryactivity.ProductEntryActivity;
import com.ralvitix.saffal.jobsearch.utils.CustomStaggeredGridLayoutManager;
import com.ralvitix.saffal.jobsearch.utils.EventObserver;
import com.ralvitix.saffal.jobsearch.utils.OnEventChanged;
import com.ralvitix.saffal.jobsearch.utils.OnNavigateToFriendsDetails;
import com.ralvitix.saffal.jobsearch.utils.ScheduleWork;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FriendsFragment extends Fragment implements ScheduleWork,  OnNavigateToFriendsDetails {

    /**
     * Request code shared by the profile image tap and the add_products menu item, so
     * onActivityResult handles results from both in the same way.
     */
    private static final int ADD_PRODUCT = 12;
    private View view;
    private RecyclerView recyclerView;                   // main recyclerView
    private CustomStaggeredGridLayoutManager staggeredLM;
    private Toolbar toolbar;
    private AppCompatActivity appCompatActivity;
    private ProgressBar progressBar;
    private ImageView ivProfile;
    /**
     * One field serves both chip rows, so the chip unhovered on the next tap is whichever was
     * tapped last in either row.
     */
    private TextView selectedCategory, tvAll,tvInterested, favorites,tvAccountant,tvSalesman
            ,tvHelper,tvPlumber,tvManager,tvNationalAll,tvNationalNepali,tvNationalIndian;

    private MaterialButton signOut;
    /**
     * Starts false and is replaced in turn by the cached preference, the saved state and finally
     * the Firestore value.
     */
    private Boolean admin = false;
    private StaggeredProductCardRecyclerViewAdapter productsAdapter;
    private ProductsFragmentViewModel productsFragmentViewModel;
    private SharedPreferences sharedPreferences;

    // Empty until the first list arrives, so a chip tapped earlier shows nothing.
    private List<ProductJobsAvailableFriends> productJobsAvailables = new ArrayList<>();
    private SearchView searchView;
    /**
     * Read from the PRODUCTS_IN_CART preference on each resume; zero means scheduleCartReminder
     * queues nothing.
     */
    private int cartItemCount;
    private SignInUtil signInUtil;
    /**
     * Both constants equal 1 but are compared with different fields: this one with getResponseFor,
     * the next with getResponseCode.
     */
    private static final int RESPONSE_PRODUCT_ADDED_TO_FAV = 1;
    private static final int RESPONSE_SUCCESSFUL = 1;
    private HorizontalScrollView horizontalScrollViewNational;

    /**
     * A null URL leaves the current image in place; any other URL is loaded with a circular crop.
     */
    Observer<String> imageObserver = imageUrl -> {
        if (imageUrl != null) {
            Glide
                    .with(requireActivity())
                    .load(imageUrl)
                    .apply(new RequestOptions().circleCrop())
                    // Apply the image into the ImageView
                    .into(ivProfile);
        }
    };

    /**
     * Starts disabled, and only the Favorites chip enables it, so back keeps its normal behaviour
     * everywhere else. Handling back restores the full list, disables the callback again and moves
     * the highlight and the white text to Interested.
     */
    OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            // enabled only while favorites are shown

            productsAdapter.setProductList(productJobsAvailables);
            productsAdapter.notifyDataSetChanged();
            this.setEnabled(false);

            selectedCategory.setHovered(false);
            selectedCategory = tvInterested;
            tvInterested.setHovered(true);
            commonTextsBlack();
            tvInterested.setTextColor(Color.WHITE);

        }
    };


    /**
     * Runs after onCreateView, so the views touched in the Firestore callback already exist. Saved
     * state takes priority, and Firestore is only queried on a fresh start.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        signInUtil = SignInUtil.getSignInUtil();
        if (savedInstanceState!=null)
        {
            admin = savedInstanceState.getBoolean("admin");
        }
        else
        {
            checkIfAdmin();
        }
    }

    /**
     * Reads users/{uid} for the current user, so a user must be signed in. On success it writes
     * the flag to the same MY_PREFERENCES file that onCreate reads, so the next launch starts with
     * the fetched value.
     */
    private void checkIfAdmin() {
            FirebaseFirestore db = FirebaseFirestore.getInstance();
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

            DocumentReference docRef = db.collection("users").document(firebaseAuth.getCurrentUser().getUid());
            docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    if (task.isSuccessful()) {
                        User user = task.getResult().toObject(User.class);
                        // No users document yet, or the view is already gone: the cached flag
                        // stays and there is nothing to update.
                        if (user == null || getView() == null) {
                            return;
                        }
                        // Everything after this point runs only for a found user with a live view.
                        admin =user.getAdmin();
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("admin", admin);
                        editor.apply();
                        // Only the nationality row is changed here; other controls keep the
                        // visibility set in onCreateView from the cached flag.
                        if (!admin)
                        {
                            horizontalScrollViewNational.setVisibility(View.GONE);
                        }
                        // Products are requested again now that the flag is known, because the
                        // chip filters depend on it.
                        productsFragmentViewModel.getProducts(false);
                        productsFragmentViewModel.getFavAndCartProducts();
                        productsFragmentViewModel.getResponse().observe(getViewLifecycleOwner(), responseObserver);
                        productsAdapter.notifyDataSetChanged();

                    } else {
                        Log.d(TAG, "Error getting users: ", task.getException());
                    }
                }
            });
    }

    /**
     * The cached flag is loaded here so that onCreateView can hide the admin controls before
     * Firestore answers. The view model is scoped to the activity, so it outlives this fragment's
     * view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        sharedPreferences = getActivity().getApplication().getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE);
        admin = sharedPreferences.getBoolean("admin",false);


        productsFragmentViewModel = new ViewModelProvider(getActivity()).get(ProductsFragmentViewModel.class);
        setHasOptionsMenu(true);


    }

    /**
     * Only adds the items; whether add_products is visible is decided in onPrepareOptionsMenu.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.product_fragment_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.friends_fragment, container, false);
        // Tied to the view, so the callback goes with it and does not outlive this screen.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);
        productsFragmentViewModel.getUser();

        progressBar = view.findViewById(R.id.progress_bar_main);

        favorites = view.findViewById(R.id.tv_favorites);
        tvAll = view.findViewById(R.id.tv_all);

        tvNationalAll  = view.findViewById(R.id.tv_all_national);
        tvNationalIndian  = view.findViewById(R.id.tv_indian_national);
        tvNationalNepali = view.findViewById(R.id.tv_nepali_national);

        tvInterested = view.findViewById(R.id.tv_interested);

        tvAccountant = view.findViewById(R.id.tv_accountant);
        tvHelper = view.findViewById(R.id.tv_helper);
        tvSalesman = view.findViewById(R.id.tv_salesman);
        tvManager = view.findViewById(R.id.tv_manager);
        tvPlumber = view.findViewById(R.id.tv_plumber);
        searchView = view.findViewById(R.id.product_search_view);
        ivProfile = view.findViewById(R.id.iv_newjob);
        // Opens the job entry screen; a successful result reloads the list in onActivityResult.
        ivProfile.setOnClickListener(v -> {
           Intent intent = new Intent(requireActivity(), ProductEntryActivity.class);
           startActivityForResult(intent, ADD_PRODUCT);
        });

        // Uses the flag cached in preferences, which may differ from the Firestore value fetched
        // later.
        if (!admin)
        {
            ivProfile.setVisibility(View.GONE);
        }

        // Kept hidden at start; it is shown only after a job is added and is hidden by
        // updateProducts when the next list arrives.
        progressBar.setVisibility(View.INVISIBLE);

        // Starting state: Interested and the All nationality chip are highlighted with white text.
        // selectedCategory points at Interested, the same chip the back handler returns to.
        tvInterested.setHovered(true);
        tvInterested.setTextColor(Color.WHITE);

        tvNationalAll.setHovered(true);
        tvNationalAll.setTextColor(Color.WHITE);

        tvNationalIndian.setHovered(false);
        tvNationalNepali.setHovered(false);

        tvAll.setHovered(false);
        tvAccountant.setHovered(false);
        tvHelper.setHovered(false);
        favorites.setHovered(false);
        tvPlumber.setHovered(false);
        tvSalesman.setHovered(false);
        tvManager.setHovered(false);
        selectedCategory = tvInterested;

        productsFragmentViewModel.getUserProfileImage().observe(getViewLifecycleOwner(),imageObserver);

        // This tv just takes you to the end of the horizontal scroll view
        View tvNext = view.findViewById(R.id.tv_scroll_to_end);
        HorizontalScrollView horizontalScrollView = view.findViewById(R.id.category_horizontal_scroll_view);
         horizontalScrollViewNational = view.findViewById(R.id.category_horizontal_scroll_view_national);
        // Scrolls only the category row, not the nationality row.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
            }
        });

        // The adapter is created first because the chip handlers, the search listener, the
        // observers and onResume all use productsAdapter.
        setUpRecyclerView();
        addProductCategories();
        setButtonOnClickListeners();
        setUpSearch();
        setStatusBarColor();
        showBottomNavigation();
        return view;
    }

    /**
     * Refreshes on every resume. Products are observed with the fragment as owner and responses
     * with the view's owner; LiveData ignores a repeat observe of the same observer by the same
     * owner, so repeated resumes do not add observers.
     */
    @Override
    public void onResume() {
        super.onResume();
        productsFragmentViewModel.getProducts(false);
        productsFragmentViewModel.getFavAndCartProducts();
        productsFragmentViewModel.products().observe(this, observer);
        productsFragmentViewModel.getResponse().observe(getViewLifecycleOwner(),responseObserver);
        productsAdapter.notifyDataSetChanged();
        // Read before scheduleCartReminder, which uses it.
        cartItemCount = sharedPreferences.getInt("PRODUCTS_IN_CART", 0);
        scheduleCartReminder();

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Lets onActivityCreated restore the flag after recreation without querying Firestore
        // again.
        outState.putBoolean("admin", admin);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or foreign results change nothing. A successful add shows the progress bar and
        // requests fresh products.
        if (requestCode == ADD_PRODUCT && resultCode == RESULT_OK )
        {
            progressBar.setVisibility(View.VISIBLE);
            productsFragmentViewModel.getProducts(false);
            productsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // Removed by hand because it was registered with the fragment as owner, which outlives
        // this view.
        productsFragmentViewModel.products().removeObserver(observer);
        onSaveInstanceState(new Bundle());
        super.onDestroyView();
    }

    private void setUpRecyclerView() {
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView = view.findViewById(R.id.product_list);

        recyclerView.setHasFixedSize(true);
        // two-column vertical staggered grid
        staggeredLM = new CustomStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Lets the grid move items between the two columns to close gaps left by cards of
        // different heights.
        staggeredLM.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);

        recyclerView.setLayoutManager(staggeredLM);

        // specify an Adapter
        productsAdapter = new StaggeredProductCardRecyclerViewAdapter(this, this);
        recyclerView.setAdapter(productsAdapter);
    }

    private void addProductCategories() {
    }


    /**
     * All eleven chips share one listener, which tells them apart by their view tag.
     */
    private void setButtonOnClickListeners() {
        favorites.setOnClickListener(textOnclickListner);
        tvAll.setOnClickListener(textOnclickListner);
        tvInterested.setOnClickListener(textOnclickListner);
        tvAccountant.setOnClickListener(textOnclickListner);
        tvHelper.setOnClickListener(textOnclickListner);
        tvPlumber.setOnClickListener(textOnclickListner);
        tvSalesman.setOnClickListener(textOnclickListner);
        tvManager.setOnClickListener(textOnclickListner);

        tvNationalAll.setOnClickListener(textOnclickListner);
        tvNationalIndian.setOnClickListener(textOnclickListner);
        tvNationalNepali.setOnClickListener(textOnclickListner);

    }


    View.OnClickListener textOnclickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each chip needs a tag in the layout: a missing tag throws here, and a tag not listed
            // below falls through and changes nothing.
            String category = v.getTag().toString();

            switch (category) {
                // Shows the full list again, but recolours only the nationality chips; category
                // text colours stay as they were.
                case "AllNationality":
                    productsAdapter.setProductList(productJobsAvailables);
                    productsAdapter.notifyDataSetChanged();

                    selectedCategory.setHovered(false);
                    v.setHovered(true);
                    selectedCategory = (TextView) v;

                    commonTextsBlackNationality();
                    tvNationalAll.setTextColor(Color.WHITE);
                    onBackPressedCallback.setEnabled(false);

                    break;

                case "Indian":
                    // The lowercase value is passed to a case-sensitive contains, so the stored
                    // values must be lowercase to match.
                    nationFiler("indian",v);
                    tvNationalIndian.setTextColor(Color.WHITE);
                    break;

                case "Nepali":

                    nationFiler("nepali",v);
                    tvNationalNepali.setTextColor(Color.WHITE);
                    break;

                // All and Interested both show the unfiltered list; they differ only in which chip
                // turns white.
                case "All":
                    productsAdapter.setProductList(productJobsAvailables);
                    productsAdapter.notifyDataSetChanged();

                    selectedCategory.setHovered(false);
                    v.setHovered(true);
                    selectedCategory = (TextView) v;

                    commonTextsBlack();
                    tvAll.setTextColor(Color.WHITE);
                    onBackPressedCallback.setEnabled(false);

                    break;

                case "Interested":

                    productsAdapter.setProductList(productJobsAvailables);
                    productsAdapter.notifyDataSetChanged();

                    selectedCategory.setHovered(false);
                    v.setHovered(true);
                    selectedCategory = (TextView) v;

                    commonTextsBlack();
                    tvInterested.setTextColor(Color.WHITE);
                    onBackPressedCallback.setEnabled(false);

                    break;

                // Shows the view model's favourites instead of the full list, and this is the only
                // case that enables the back callback.
                case "Favorites":

                    productsAdapter.setProductList(productsFragmentViewModel.getFavoriteProducts());
                    productsAdapter.notifyDataSetChanged();

                    v.setHovered(true);
                    selectedCategory.setHovered(false);
                    selectedCategory = (TextView) v;
                    onBackPressedCallback.setEnabled(true);

                    commonTextsBlack();
                    favorites.setTextColor(Color.WHITE);
                    break;

                case "Accountant":
                    // The white colour is set after commonFiler because commonFiler turns every
                    // category chip black; the other order would leave the tapped chip black.
                    commonFiler("Accountant",v);
                    tvAccountant.setTextColor(Color.WHITE);
                    break;

                case "Helper":
                    commonFiler("Helper",v);
                    tvHelper.setTextColor(Color.WHITE);
                    break;

                case "Manager":
                    commonFiler("Manager",v);
                    tvManager.setTextColor(Color.WHITE);
                    break;

                case "Plumber":
                    commonFiler("Plumber",v);
                    tvPlumber.setTextColor(Color.WHITE);
                    break;

                case "Salesman":
                    commonFiler("Salesman",v);
                    tvSalesman.setTextColor(Color.WHITE);
                    break;
            }
        }
    };

    /**
     * Always filters the full list, so filters never stack: tapping Helper after Manager shows
     * every Helper entry, not Managers that are also Helpers. Admins match against
     * getJobCategoriesInterested and other users against getProductCategory. Before the first list
     * arrives the result is empty.
     */
    private void commonFiler(String jobCategory, View v) {

        List<ProductJobsAvailableFriends> productJobs = new ArrayList<>();
        if(admin)
        {
            for (ProductJobsAvailableFriends productFriends : productJobsAvailables)
            {
                if (productFriends.getJobCategoriesInterested().contains(jobCategory)) {
                    productJobs.add(productFriends);
                }
            }
        }

        else {
            for (ProductJobsAvailableFriends productFriends : productJobsAvailables)
            {
                if (productFriends.getProductCategory().contains(jobCategory)) {
                    productJobs.add(productFriends);
                }
            }
        }

        productsAdapter.setProductList(productJobs);
        productsAdapter.notifyDataSetChanged();

        selectedCategory.setHovered(false);
        v.setHovered(true);
        selectedCategory = (TextView) v;

        commonTextsBlack();
        // Any category chip turns the back callback off, so back leaves the screen instead of
        // restoring the list.
        onBackPressedCallback.setEnabled(false);
    }

    /**
     * Like commonFiler, it filters the full list, not the current view. Admins match
     * getNationality; other users check getProductCategory for the nationality value. Only the
     * nationality chips are reset to black.
     */
    private void nationFiler(String nationSelected, View v) {

        List<ProductJobsAvailableFriends> productsOfNationality = new ArrayList<>();

        if (admin)
        {
            for (ProductJobsAvailableFriends product : productJobsAvailables)
            {
                if (product.getNationality().contains(nationSelected)) {
                    productsOfNationality.add(product);
                }
            }
        }
        else {

            for (ProductJobsAvailableFriends product : productJobsAvailables)
            {
                if (product.getProductCategory().contains(nationSelected)) {
                    productsOfNationality.add(product);
                }
            }
        }

        productsAdapter.setProductList(productsOfNationality);
        productsAdapter.notifyDataSetChanged();

        selectedCategory.setHovered(false);
        v.setHovered(true);
        selectedCategory = (TextView) v;

        commonTextsBlackNationality();
        onBackPressedCallback.setEnabled(false);
    }

    /**
     * Covers the eight category chips; nationality chips keep their colours.
     */
    private void commonTextsBlack() {
        tvAll.setTextColor(Color.BLACK);
        tvInterested.setTextColor(Color.BLACK);
        favorites.setTextColor(Color.BLACK);
        tvAccountant.setTextColor(Color.BLACK);
        tvSalesman.setTextColor(Color.BLACK);
        tvManager.setTextColor(Color.BLACK);
        tvHelper.setTextColor(Color.BLACK);
        tvPlumber.setTextColor(Color.BLACK);
    }

    /**
     * Resets the three nationality chips before the caller makes the chosen one white.
     */
    private void commonTextsBlackNationality() {
        tvNationalAll.setTextColor(Color.BLACK);
        tvNationalIndian.setTextColor(Color.BLACK);
        tvNationalNepali.setTextColor(Color.BLACK);
    }


    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Uses the flag's value at the moment the menu is prepared.
        menu.findItem(R.id.add_products).setVisible(admin);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == R.id.add_products)
        {
            Intent intent = new Intent(requireActivity(), ProductEntryActivity.class);
            startActivityForResult(intent, ADD_PRODUCT);
        }
        // Returns true for every item, so each selection counts as handled here.
        return true;
    }

    /**
     * These helpers cast the host to MainActivity, so this fragment only works inside that
     * activity.
     */
    private void setStatusBarColor() {
        ((MainActivity)requireActivity()).setStatusBarColor(getActivity().getColor(R.color.app_theme_color));
    }

    private void showBottomNavigation() {
        ((MainActivity)requireActivity()).showBottomNavigation();
    }

    private void setUserProfile() {
        if (((MainActivity)requireActivity()).getUserImage() != null)
        {
            String userImage = ((MainActivity)requireActivity()).getUserImage();
            RequestOptions requestOptions = new RequestOptions()
                    .circleCrop()
                    .placeholder(requireActivity().getDrawable(R.drawable.holder_image)); // Image holder is set here when glide is loading image
            Glide
                    .with(requireActivity())
                    .load(userImage)
                    .apply(requestOptions)
                    // Apply the image into the ImageView
                    .into(ivProfile);
        }
        else
        {
            Glide
                    .with(requireActivity())
                    .load(requireActivity().getDrawable(R.drawable.holder_image))
                    .apply(new RequestOptions().circleCrop())
                    // Apply the image into the ImageView
                    .into(ivProfile);
        }

    }

    private void setUpSearch() {
        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        // Connects the view to the activity's searchable configuration, so a submitted query can
        // also go out through the system search flow.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Removes the width cap so the expanded search view can fill the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                productsAdapter.getFilter().filter(query);

                // Returning false after filtering lets SearchView also run its default submit
                // handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                productsAdapter.getFilter().filter(query);

                return false;
            }
        });
    }

    /**
     * Each emission from the view model goes through updateProducts.
     */
    private Observer<List<ProductJobsAvailableFriends>> observer = new Observer<List<ProductJobsAvailableFriends>>() {
        @Override
        public void onChanged(List<ProductJobsAvailableFriends> productJobsAvailables) {
            updateProducts(productJobsAvailables);
        }
    };

    /**
     * Replaces the full list and shows it unfiltered, whatever chip is highlighted. It also hides
     * the progress bar shown after adding a job.
     */
    public void updateProducts(List<ProductJobsAvailableFriends> productJobsAvailables) {
        this.productJobsAvailables = productJobsAvailables;
        productsAdapter.setProductList(productJobsAvailables);
        productsAdapter.notifyDataSetChanged();
        progressBar.setVisibility(View.INVISIBLE);

    }

    @Override
    public void scheduleCartReminder() {
        // Needs both a non-empty cart and the new-user flag; clearing the flag after queueing
        // means a second resume with the same cart queues nothing. Example: resume with 3 items
        // and the flag set queues one request and clears the flag; the next resume skips it.
        if(cartItemCount!=0 && signInUtil.getIfIsANewUser()) {
            // The worker waits for a network connection and then at least one minute, and receives
            // the user name under the key "username".
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();

            Data inputData = new Data.Builder().putString("username", SignInUtil.getSignInUtil().getUserName()).build();

            WorkRequest workRequest = new OneTimeWorkRequest.Builder(NotificationWorker.class)
                    .setInitialDelay(1, TimeUnit.MINUTES)
                    .setInputData(inputData)
                    .setConstraints(constraints)
                    .build();
            WorkManager.getInstance(requireActivity()).enqueue(workRequest);
            signInUtil.setIfIsANewUser(false);
        }
    }

    /**
     * Every response shows its message and hides loading. A favorite update, successful or not,
     * re-enables the grid; only a successful one tells the adapter to commit the change.
     */
    EventObserver<Response> responseObserver = new EventObserver<>(new OnEventChanged() {
        @Override
        public void onUnhandledContent(@Nullable Object content) {
            if(content!=null) {
                // The cast assumes every event on this stream carries a Response.
                Response responseContent = (Response) content;
                toast(responseContent.getResponseMessage());
                hideLoading();
                if(responseContent.getResponseCode() == RESPONSE_SUCCESSFUL)
                {
                    if(responseContent.getResponseFor() == RESPONSE_PRODUCT_ADDED_TO_FAV) {
                        enableRecyclerView();
                        productsAdapter.onFavoritedProductUpdatedToDatabase();
                    }
                }
                else if(responseContent.getResponseFor() == RESPONSE_PRODUCT_ADDED_TO_FAV) {
                    // A failed favourite update unlocks the grid too.
                    enableRecyclerView();
                }
            }
        }
    });

    private void toast(String message) {
        Toast toast = Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    private void showLoading() {
        ((MainActivity)requireActivity()).showLoading();
    }

    private void hideLoading() {
        ((MainActivity)requireActivity()).hideLoading();
    }


    /**
     * Scrolling is stopped through the custom layout manager and the RecyclerView is disabled, so
     * the grid stays fixed while a favourite update is pending. enableRecyclerView undoes both.
     */
    private void disableRecyclerView() {
        staggeredLM.setScrollEnabled(false);
        recyclerView.setEnabled(false);
    }

    private void enableRecyclerView() {
        staggeredLM.setScrollEnabled(true);
        recyclerView.setEnabled(true);
    }

    @Override
    public void onNavigateToProductDetails(ProductJobsAvailableFriends productJobsAvailable) {
    }

    /**
     * Shows loading and locks the grid before the update is sent. They are released in
     * responseObserver when the favorite response arrives.
     */
    public void updateFavoriteProduct(ProductJobsAvailableFriends productJobsAvailable) {
        showLoading();
        disableRecyclerView();
        // The outcome comes back through the view model's response stream, which responseObserver
        // handles.
        productsFragmentViewModel.updateFavorites(productJobsAvailable);
    }



}
