/*
 * Shows job products in a two-column staggered grid that can be narrowed by category chips,
 * nationality chips and a search box. An activity-scoped ProductsFragmentViewModel supplies the
 * data: each products() emission goes to updateProducts, which resets the two lists the chip
 * filters read. Its response events drive toasts, the loading indicator and the lock used during
 * favourite updates. An admin flag, cached in MY_PREFERENCES and refreshed from the Firestore
 * users document, decides which product field the filters match and whether the nationality row
 * and add-product entry points show. Tapping a card opens its details.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.productsfragment;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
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
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.models.JobCategory;
import com.ralvitix.saffal.jobsearch.models.ProductJobsAvailable;
import com.ralvitix.saffal.jobsearch.models.Response;
import com.ralvitix.saffal.jobsearch.models.User;
import com.ralvitix.saffal.jobsearch.notification.NotificationWorker;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.MainActivity;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.SignInUtil;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.productsfragment.recycleradapter.StaggeredProductCardRecyclerViewAdapter;
import com.ralvitix.saffal.jobsearch.ui.productentryactivity.ProductEntryActivity;
import com.ralvitix.saffal.jobsearch.utils.CustomStaggeredGridLayoutManager;
import com.ralvitix.saffal.jobsearch.utils.EventObserver;
import com.ralvitix.saffal.jobsearch.utils.JobConstant;
import com.ralvitix.saffal.jobsearch.utils.OnEventChanged;
import com.ralvitix.saffal.jobsearch.utils.OnNavigateToProductDetails;
import com.ralvitix.saffal.jobsearch.utils.ScheduleWork;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A {@link Fragment } for displaying products available to user in staggered Grid View layout
 */

public class ProductFragment extends Fragment implements ScheduleWork, OnNavigateToProductDetails {


    /**
     * Compared with Response.getResponseCode; the equal value in RESPONSE_PRODUCT_ADDED_TO_FAV is
     * compared with getResponseFor, a different field, so the two constants do not clash.
     */
    private static final int RESPONSE_SUCCESSFUL = 1;


    /**
     * Obtained in onCreate from the activity's ViewModelProvider, so it outlives this fragment's
     * view and is shared with anything else that asks the same activity for it.
     */
    private ProductsFragmentViewModel productsFragmentViewModel;


    /**
     * productJobsAvailables holds the full list from the last products() update.
     * productJobsAvailablesTotal is the subset the nationality chips filter. updateProducts resets
     * both to the same list; both are empty until then, so a chip tapped earlier shows nothing.
     */
    private List<ProductJobsAvailable> productJobsAvailables = new ArrayList<>();
    private List<ProductJobsAvailable> productJobsAvailablesTotal = new ArrayList<>();
    /**
     * Read from the PRODUCTS_IN_CART preference on each resume, defaulting to 0;
     * scheduleCartReminder enqueues nothing while it is 0.
     */
    private int cartItemCount;

    private View view;
    private MaterialButton signOut;
    private RecyclerView recyclerView;
    private StaggeredProductCardRecyclerViewAdapter productsAdapter;
    private SharedPreferences sharedPreferences;
    private CustomStaggeredGridLayoutManager staggeredLM;
    private ImageView ivProfile;
    private ProgressBar progressBar;
    /**
     * The chip currently drawn as hovered. Each filter un-hovers it, hovers the tapped view and
     * stores that view here, so one tracked chip stays highlighted. It starts as tvInterested in
     * onCreateView, which must run before any filter or Back press touches it.
     */
    private TextView selectedCategory;
    private TextView tvNationalAll;
    private TextView tvNationalIndian;
    private TextView tvNationalNepali;
    private TextView tvInterested;
    private ConstraintLayout mConstraintLayout;
    private ConstraintLayout layoutCategories;
    private SignInUtil signInUtil;
    private AppCompatActivity appCompatActivity;
    private SearchView searchView;
    /**
     * Holds the three nationality chips; checkIfAdmin hides it for non-admins once the flag is
     * known.
     */
    private HorizontalScrollView horizontalScrollViewNational;


    /**
     * Request code for ProductEntryActivity, launched from both ivProfile and the add_products
     * menu item; onActivityResult refetches only for this code with RESULT_OK.
     */
    private static final int ADD_PRODUCT = 12;
    Observer<String> imageObserver = imageUrl -> {
        if (imageUrl != null){
            Glide.with(requireActivity()).load(imageUrl).apply(new RequestOptions().circleCrop()).into(ivProfile);
        }
    };
    private static final int RESPONSE_PRODUCT_ADDED_TO_FAV = 1;
    /**
     * Starts false, is replaced in onCreate by the cached preference, and may then be overwritten
     * from saved state or from Firestore. categoriesList, the filters and the menu read whatever
     * value is current when they run.
     */
    private Boolean admin=false;
    private Toolbar toolbar;


    /**
     * Created disabled. Only the Favorites chip enables it, and every other filter disables it
     * again, so Back leaves the screen normally unless the favourites view is showing.
     */
    OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {

            // Restores the unfiltered list from the last products() update.
            productsAdapter.setProductList(productJobsAvailables);
            productsAdapter.notifyDataSetChanged();

            // Disabled after one use, so the next Back press goes to the dispatcher's other
            // handlers.
            setEnabled(false);
            selectedCategory.setHovered(false);
            // The highlight moves to the tvInterested view from the layout, not to any chip built
            // in categoriesList.
            selectedCategory = tvInterested;
            tvInterested.setHovered(true);

        }
    };



    /**
     * Narrows productJobsAvailables to products matching category. Admins match
     * getJobCategoriesInterested; others match getProductCategory. The subset becomes
     * productJobsAvailablesTotal, so a nationality chip tapped later filters within this category.
     * Example: with 10 products of which 3 match, the grid shows 3, and a later nationality tap
     * searches only those 3. v must be a TextView because it is stored in selectedCategory.
     */
    private void commonFiler(String category, View v){

        List<ProductJobsAvailable> filterList = new ArrayList<ProductJobsAvailable>();
        if(admin)
        {
            for(ProductJobsAvailable product:productJobsAvailables){   //loop through the values of the list
                if(product.getJobCategoriesInterested().contains(category))
                {
                    filterList.add(product);//store them into the filterlist
                }
            }
        }else{
            for(ProductJobsAvailable product:productJobsAvailables){   //loop through the values of the list
                if(product.getProductCategory().contains(category))
                {
                    filterList.add(product);//store them into the filterlist
                }
            }
        }

        //this list only contains the products of the selected category
        productJobsAvailablesTotal = filterList;
        productsAdapter.setProductList(filterList);
        productsAdapter.notifyDataSetChanged();
        selectedCategory.setHovered(false);
        v.setHovered(true);
        selectedCategory = (TextView)v;
        // Any category choice turns the Back override off; the Favorites handler turns it back on
        // after this call.
        onBackPressedCallback.setEnabled(false);

    }
    /**
     * Filters productJobsAvailablesTotal, the current category subset, not the full list, so
     * category and nationality combine. For admins the match is on getNationality: with a total of
     * 5 products, 2 of them with a nationality containing indian, the grid shows those 2.
     * productJobsAvailablesTotal is left unchanged, so switching between nationality chips starts
     * again from the same subset.
     */
    private void nationFiler(String nationality, View v){

       List<ProductJobsAvailable> filterList = new ArrayList<ProductJobsAvailable>();
        if(admin)
        {
            for(ProductJobsAvailable product: productJobsAvailablesTotal){   //loop through the values of the list
                if(product.getNationality().contains(nationality))
                {
                    filterList.add(product);//store them into the filterlist
                }
            }
        }else{
            for(ProductJobsAvailable product: productJobsAvailablesTotal){   //loop through the values of the list
                if(product.getProductCategory().contains(nationality))
                {
                    filterList.add(product);//store them into the filterlist
                }
            }
        }

        productsAdapter.setProductList(filterList);
        productsAdapter.notifyDataSetChanged();
        selectedCategory.setHovered(false);
        v.setHovered(true);
        selectedCategory = (TextView)v;
        // This also resets v, which was hovered just above, so each caller re-applies white text
        // and hover to the tapped chip afterwards.
        commonTextsBlackNationality();
        onBackPressedCallback.setEnabled(false);
    }

    /**
     * Clears text colour and hover on the whole nationality row; callers then mark the chosen
     * chip.
     */
    private void commonTextsBlackNationality() {
        tvNationalAll.setTextColor(Color.BLACK);
        tvNationalIndian.setTextColor(Color.BLACK);
        tvNationalNepali.setTextColor(Color.BLACK);
        tvNationalAll.setHovered(false);
        tvNationalIndian.setHovered(false);
        tvNationalNepali.setHovered(false);
    }

    /**
     * Dispatches on each nationality chip's tag, which the layout must set to AllNationality,
     * Indian or Nepali; any other tag matches no case and changes nothing. The lowercase strings
     * passed to nationFiler are what product nationalities are matched against.
     */
    OnClickListener textOnclickListner = new OnClickListener() {
        @Override
        public void onClick(View v) {

            String tag = v.getTag().toString();

            switch (tag) {
                case "AllNationality":
                    // All nationalities shows the current category subset, which is the whole list
                    // only after updateProducts or the All chip.
                    productsAdapter.setProductList(productJobsAvailablesTotal);
                    productsAdapter.notifyDataSetChanged();
                    selectedCategory.setHovered(false);
                    selectedCategory = (TextView) v;
                    commonTextsBlackNationality();
                    tvNationalAll.setTextColor(Color.WHITE);
                    onBackPressedCallback.setEnabled(false);
                    v.setHovered(true);
                    break;

                case "Indian":
                    nationFiler("indian", v);
                    tvNationalIndian.setTextColor(Color.WHITE);
                    v.setHovered(true);
                    break;
                case "Nepali":
                    nationFiler("nepali", v);
                    tvNationalNepali.setTextColor(Color.WHITE);
                    v.setHovered(true);
                    break;
            }

        }


    };

    /**
     * With saved state, admin is read from the bundle that onSaveInstanceState filled and no
     * Firestore lookup runs. Without it, checkIfAdmin refreshes the value.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here, before onResume runs and calls scheduleCartReminder, which reads it.
        signInUtil = SignInUtil.getSignInUtil();

        if(savedInstanceState!=null){
            admin = savedInstanceState.getBoolean("admin");
        }
        else{
            checkIfAdmin();
        }

    }

    /**
     * Reads the signed-in user's document from the users collection and caches its admin flag in
     * MY_PREFERENCES. It hides the nationality row for non-admins, then asks the view model for
     * products and favourites and observes responses. Everything after the read runs in an
     * asynchronous completion callback, so it can finish after onResume has already requested the
     * same data. A signed-in user is required, since the uid comes from getCurrentUser.
     */
    private void checkIfAdmin() {

        FirebaseFirestore fbFirestore = FirebaseFirestore.getInstance();
        FirebaseAuth auth = FirebaseAuth.getInstance();

        fbFirestore.collection("users").document(auth.getCurrentUser().getUid())
                .get()
                .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                        if (task.isSuccessful()) {
                           User user = task.getResult().toObject(User.class);
                                           // No users document yet, or the view is already gone:
                                           // the cached flag stays and there is nothing to update.
                                           if (user == null || getView() == null) {
                                               return;
                                           }
                                           admin = user.getAdmin();
                                           // onCreate reads this key back as the starting admin
                                           // value of later instances.
                                           SharedPreferences sharedPreferences =
                                                   getActivity().getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE);
                                           SharedPreferences.Editor editor = sharedPreferences.edit();
                                           editor.putBoolean("admin", admin);
                                           editor.apply();
                                           if(!admin){
                                               horizontalScrollViewNational.setVisibility(View.GONE);
                                           }
                                           productsFragmentViewModel.getProducts(false);
                                           productsFragmentViewModel.getFavAndCartProducts();
                                           // The same observer with the same view owner is also
                                           // registered in onResume; LiveData ignores the second
                                           // registration.
                                           productsFragmentViewModel.getResponse().observe(
                                                   getViewLifecycleOwner(), responseObserver
                                           );
                                           productsAdapter.notifyDataSetChanged();
                                       }
                                       else {
                            // Failures are only logged, and admin keeps its cached value.
                            Log.d(TAG, "Error getting users: ", task.getException());
                        }


                    }

                });
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so state has to come
     * from arguments or saved state.
     */
    public ProductFragment()
    {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called.
        setHasOptionsMenu(true);
        // Requests READ_CONTACTS through the activity with request code 0 whenever it is not yet
        // granted; the result is delivered to the activity.
        if(getActivity().checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, 0);
        }
        // The cached flag lets the view start with the right visibility before checkIfAdmin
        // finishes; it is false when never stored.
        sharedPreferences = getActivity().getApplication().getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE);
        admin = sharedPreferences.getBoolean("admin", false);

        productsFragmentViewModel = new ViewModelProvider(getActivity()).get(ProductsFragmentViewModel.class);
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {

        // The add_products item inflated here is shown or hidden by admin in onPrepareOptionsMenu.
        inflater.inflate(R.menu.product_fragment_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.product_fragment, container, false);

        // Tied to the view, so the callback goes with it instead of piling up on every return.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);
        productsFragmentViewModel.getUser();
        progressBar = view.findViewById(R.id.progress_bar_main);
        layoutCategories= view.findViewById(R.id.product_categories_container);
        tvNationalAll = view.findViewById(R.id.tv_all_national);
        tvNationalIndian = view.findViewById(R.id.tv_indian_national);
        tvNationalNepali = view.findViewById(R.id.tv_nepali_national);
        tvInterested = view.findViewById(R.id.tv_interested);
        searchView = view.findViewById(R.id.product_search_view);
        ivProfile =  view.findViewById(R.id.iv_newjob_product);
        // The image acts as an add-product button and uses the same request code as the menu item.
        ivProfile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivityForResult(new Intent(requireActivity(), ProductEntryActivity.class), ADD_PRODUCT);

            }
        });
        // Uses the admin value known when the view is created; checkIfAdmin later changes only the
        // nationality row, not this view.
        if(!admin){
            ivProfile.setVisibility(View.GONE);
        }

        // Hidden at start; onActivityResult shows it, and updateProducts hides it when new
        // products arrive.
        progressBar.setVisibility(View.INVISIBLE);
        // The nationality row starts on All, which matches productJobsAvailablesTotal holding the
        // whole list after the first update.
        tvNationalAll.setHovered(true);
        tvNationalAll.setTextColor(Color.WHITE);
        tvNationalIndian.setHovered(false);
        tvNationalNepali.setHovered(false);
        // Gives the first filter or Back press a view to un-hover.
        selectedCategory = tvInterested;


        View tvScrollToEnd = view.findViewById(R.id.tv_scroll_to_end);
        HorizontalScrollView horizontalScrollView =view.findViewById(R.id.category_horizontal_scroll_view);
        horizontalScrollViewNational = view.findViewById(R.id.category_horizontal_scroll_view_national);
        // Scrolls the category row to its right end, where the later chips sit.
        tvScrollToEnd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                horizontalScrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        });



        // setUpRecyclerView creates productsAdapter, which every later handler and observer here
        // calls, so it comes first.
        setUpRecyclerView();
        addProductCategories();
        setButtonOnClickListeners();
        setUpSearch();
        setStatusBarColor();
        showBottomNavigation();

        //adding categories to UI

        categoriesList();


        // conLayout belongs to the activity, not this fragment's view, so it is looked up there
        // and made visible each time this view is created.
        mConstraintLayout = getActivity().findViewById(R.id.conLayout);
        mConstraintLayout.setVisibility(View.VISIBLE);


        return view;
    }


    /**
     * Builds the category chips from the product_categories collection asynchronously. The first
     * document also produces the fixed chips: Interested for non-admins only, then All and
     * Favorites. Every document, including the first, then adds a chip named by its name field.
     * Each chip's START is chained to the previous chip's END with margin 20 and their TOPs
     * aligned; the first chip is pinned 60 below the container top. Example for a non-admin with
     * categories A and B: Interested, All, Favorites, A and B sit at indexes 0 to 4.
     */
    private void categoriesList(){


        List<JobCategory> productListCategory = new ArrayList<>();
        FirebaseFirestore fbFirestore = FirebaseFirestore.getInstance();
        MutableLiveData<Object> objectMutableLiveData = new MutableLiveData<>();
        CollectionReference jobCategoryCollectionReference = fbFirestore.collection("product_categories");
        // Collects every chip so that a tap can paint them all black before whitening the chosen
        // one.
        List<TextView> viewList = new ArrayList<>();
        JobConstant.jobCategoriesList = new ArrayList<>();


            jobCategoryCollectionReference.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        productListCategory.clear();

                        ConstraintLayout categoriesLayout = view.findViewById(R.id.product_categories_container);
                        ConstraintSet constraintSet = new ConstraintSet();
                        // id of the last added category view; the next one is placed to its end
                        int previousViewId = 0;
                        // Child index for the next addView, so chips appear in the order they are
                        // created.
                        int pos = 0;
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            // True only for the first document, because the fixed chips below move
                            // pos to 2 or 3 before that document's own chip is added.
                            if(pos==0) {
                                JobCategory showInterested = document.toObject(JobCategory.class);
                                if(!admin) {

                                    TextView textViewInterested = new TextView(view.getContext());
                                    // The generated id serves as both this chip's id and the
                                    // anchor for the All chip placed after it.
                                    previousViewId = TextView.generateViewId();
                                    textViewInterested.setId(previousViewId);
                                    String interested = "Interested";
                                    textViewInterested.setText(interested);
                                    textViewInterested.setTag("Interested");
                                    textViewInterested.setTextColor(Color.BLACK);
                                    int horizontalPadding = 36;
                                    int verticalPadding = 10;
                                    textViewInterested.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                                    textViewInterested.setBackground(getResources().getDrawable(R.drawable.bar_black));
                                    ColorStateList chipBackgroundTint = getResources().getColorStateList(R.color.products_category_selector);
                                    textViewInterested.setBackgroundTintList(chipBackgroundTint);
                                    textViewInterested.setTypeface(Typeface.DEFAULT_BOLD);
                                    // Add the TextView in the layout
                                    categoriesLayout.addView(textViewInterested, 0);
                                    // Each chip clones the container's current constraints after
                                    // it is added, adds its own connections, and applies them
                                    // back, so earlier chips keep their placement.
                                    constraintSet.clone(categoriesLayout);
                                    constraintSet.connect(textViewInterested.getId(), ConstraintSet.TOP, categoriesLayout.getId(), ConstraintSet.TOP, 60);
                                    TextView viewInterested = textViewInterested;
                                    textViewInterested.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // commonFiler leaves productJobsAvailablesTotal as the
                                            // products matching Interested for the nationality
                                            // chips, while the lines below put the full list back
                                            // in the grid.
                                            commonFiler("Interested", v);
                                            onBackPressedCallback.setEnabled(false);
                                            for (int i = 0; i < viewList.size(); i++) {
                                                viewList.get(i).setTextColor(Color.BLACK);
                                            }
                                            viewInterested.setTextColor(Color.WHITE);
                                            productsAdapter.setProductList(productJobsAvailables);
                                            productsAdapter.notifyDataSetChanged();
                                        }

                                    });
                                    constraintSet.applyTo(categoriesLayout);
                                    viewList.add(viewInterested);
                                    pos++;

                                }

                                JobCategory showAll = document.toObject(JobCategory.class);

                                TextView textViewAll = new TextView(view.getContext());
                                int viewId = TextView.generateViewId();
                                textViewAll.setId(viewId);
                                String all = "All";
                                textViewAll.setText(all);
                                textViewAll.setTag("All");
                                textViewAll.setTextColor(Color.BLACK);
                                int horizontalPadding = 36;
                                int verticalPadding = 10;
                                textViewAll.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                                textViewAll.setBackground(getResources().getDrawable(R.drawable.bar_black));
                                ColorStateList chipBackgroundTint = getResources().getColorStateList(R.color.products_category_selector);
                                textViewAll.setBackgroundTintList(chipBackgroundTint);
                                textViewAll.setTypeface(Typeface.DEFAULT_BOLD);
                                // Add the TextView in the layout
                                categoriesLayout.addView(textViewAll, pos);
                                // pos is 1 for non-admins, after Interested, and 0 for admins, so
                                // All was added first for admins.
                                constraintSet.clone(categoriesLayout);
                                // Non-admins chain All after Interested. Admins have no Interested
                                // chip, so All is pinned to the container top instead.
                                if(!admin) {
                                    constraintSet.connect(textViewAll.getId(), ConstraintSet.START, previousViewId, ConstraintSet.END, 20);
                                    constraintSet.connect(textViewAll.getId(), ConstraintSet.TOP, previousViewId, ConstraintSet.TOP, 0);
                                }
                                else{
                                    constraintSet.connect(textViewAll.getId(), ConstraintSet.TOP, categoriesLayout.getId(), ConstraintSet.TOP, 60);
                                }
                                TextView viewAll = textViewAll;
                                textViewAll.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Called for its highlight and Back-callback updates; the
                                        // matches it computes are replaced by the full list below.
                                        commonFiler("All", v);
                                        // The nationality chips then filter the whole list.
                                        productJobsAvailablesTotal = productJobsAvailables;
                                        productsAdapter.setProductList(productJobsAvailables);
                                        productsAdapter.notifyDataSetChanged();
                                        for (int i = 0; i < viewList.size(); i++) {
                                            viewList.get(i).setTextColor(Color.BLACK);
                                        }
                                        viewAll.setTextColor(Color.WHITE);
                                    }
                                });
                                constraintSet.applyTo(categoriesLayout);
                                viewList.add(viewAll);

                                pos++;

                                JobCategory showFav = document.toObject(JobCategory.class);

                                TextView textViewFav = new TextView(view.getContext());
                                int viewIdfav = TextView.generateViewId();
                                // Recorded so that the first document's own category chip is
                                // chained after Favorites.
                                previousViewId = viewIdfav;
                                textViewFav.setId(viewIdfav);
                                String fav = "Favorites";
                                textViewFav.setText(fav);
                                textViewFav.setTag("Favorites");
                                textViewFav.setTextColor(Color.BLACK);
                                int favHorizontalPadding = 36;
                                int favVerticalPadding = 10;
                                textViewFav.setPadding(favHorizontalPadding, favVerticalPadding, favHorizontalPadding, favVerticalPadding);
                                textViewFav.setBackground(getResources().getDrawable(R.drawable.bar_black));
                                ColorStateList favChipBackgroundTint = getResources().getColorStateList(R.color.products_category_selector);
                                textViewFav.setBackgroundTintList(favChipBackgroundTint);
                                textViewFav.setTypeface(Typeface.DEFAULT_BOLD);
                                // Add the TextView in the layout
                                categoriesLayout.addView(textViewFav, pos);
                                constraintSet.clone(categoriesLayout);
                                // Always anchored to the All chip's id, whichever chip came before
                                // All.
                                constraintSet.connect(textViewFav.getId(), ConstraintSet.START, viewId, ConstraintSet.END, 20);
                                constraintSet.connect(textViewFav.getId(), ConstraintSet.TOP, viewId, ConstraintSet.TOP, 0);

                                TextView viewFav = textViewFav;
                                textViewFav.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        commonFiler("Favorites", v);
                                        // The nationality chips then filter the favourites.
                                        productJobsAvailablesTotal = productsFragmentViewModel.getFavoriteProducts();
                                        // The grid shows the view model's favourites, which is
                                        // also the list just stored for the nationality chips.
                                        productsAdapter.setProductList(productJobsAvailablesTotal);
                                        productsAdapter.notifyDataSetChanged();
                                        // Only this chip turns on the Back override, so Back
                                        // returns from favourites to the full list.
                                        onBackPressedCallback.setEnabled(true);
                                        for (int i = 0; i < viewList.size(); i++) {
                                            viewList.get(i).setTextColor(Color.BLACK);
                                        }
                                        viewFav.setTextColor(Color.WHITE);

                                    }
                                });
                                constraintSet.applyTo(categoriesLayout);
                                viewList.add(viewFav);

                                pos++;

                            }

                            // Each document becomes a chip whose text, tag and filter key are all
                            // its name.
                            JobCategory jobCategory = document.toObject(JobCategory.class);

                            TextView textView = new TextView(view.getContext());
                            int viewId = TextView.generateViewId();
                            textView.setId(viewId);
                            textView.setText(jobCategory.getName());
                            textView.setTag(jobCategory.getName());
                            textView.setTextColor(Color.BLACK);
                            int horizontalPadding = 36;
                            int verticalPadding = 10;
                            textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                            textView.setBackground(getResources().getDrawable(R.drawable.bar_black));
                            ColorStateList chipBackgroundTint = getResources().getColorStateList(R.color.products_category_selector);
                            textView.setBackgroundTintList(chipBackgroundTint);
                            textView.setTypeface(Typeface.DEFAULT_BOLD);
                            // Add the TextView in the layout
                            categoriesLayout.addView(textView, pos);
                            constraintSet.clone(categoriesLayout);
                            if(pos!=0) {
                                constraintSet.connect(textView.getId(), ConstraintSet.START, previousViewId, ConstraintSet.END, 20);
                                constraintSet.connect(textView.getId(), ConstraintSet.TOP, previousViewId, ConstraintSet.TOP, 0);
                            }
                            else {
                                constraintSet.connect(textView.getId(), ConstraintSet.TOP, categoriesLayout.getId(), ConstraintSet.TOP, 60);
                            }
                            TextView finalTextView = textView;
                            textView.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Filters by the category name captured for this chip;
                                    // commonFiler matches it against the admin or non-admin field.
                                    commonFiler(jobCategory.getName(), v);
                                    for (int i = 0; i < viewList.size(); i++) {
                                        viewList.get(i).setTextColor(Color.BLACK);
                                    }
                                    finalTextView.setTextColor(Color.WHITE);

                                }
                            });
                            constraintSet.applyTo(categoriesLayout);

                            viewList.add(textView);
                            // Advanced after each chip so the next addView index and constraint
                            // anchor follow this one.
                            pos++;
                            previousViewId = viewId;

                        }

                        }
                    }

        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from details or product entry reloads the list
        // and favourites.
        productsFragmentViewModel.getProducts(false);
        productsFragmentViewModel.getFavAndCartProducts();
        // Registered with the fragment's own lifecycle rather than the view's. onDestroyView
        // removes it explicitly, and the next resume adds it back.
        productsFragmentViewModel.products().observe(
                this, observer);
        productsFragmentViewModel.getResponse().observe(
                getViewLifecycleOwner(), responseObserver
        );
        productsAdapter.notifyDataSetChanged();

            // This runs on every resume. It only enqueues while the new-user flag is set and the
            // user has applied to a job, and it clears that flag.
            cartItemCount = sharedPreferences.getInt("PRODUCTS_IN_CART", 0);
            scheduleCartReminder();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onActivityCreated, where a restored value skips the Firestore lookup.
        outState.putBoolean("admin", admin);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from ProductEntryActivity refetches; a cancellation leaves the
        // list as it is and the progress bar hidden.
        if(requestCode == ADD_PRODUCT){
            if(resultCode == Activity.RESULT_OK){
                // Stays visible until the products observer calls updateProducts.
                progressBar.setVisibility(View.VISIBLE);
                productsFragmentViewModel.getProducts(false);
                productsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Needed because this observer was registered with the fragment, which outlives its view;
        // responseObserver is tied to the view owner, so LiveData removes it on its own.
        productsFragmentViewModel.products().removeObserver(observer);

        onSaveInstanceState(new Bundle());
        super.onDestroyView();
    }

    /**
     * Every non-null response is toasted and hides the loading indicator, whatever its code. A
     * favourite update, successful or not, re-enables the recycler view that
     * updateFavoriteProduct disabled; only a successful one redraws the heart.
     */
    EventObserver<Response> responseObserver = new EventObserver<>(new OnEventChanged() {
        @Override
        public void onUnhandledContent(Object response) {

            if (response != null) {

                Response responseObj = (Response) response;
                toast(responseObj.getResponseMessage());
                hideLoading();

                if (responseObj.getResponseCode() == RESPONSE_SUCCESSFUL) {
                    // On success, other responseFor values produce only the toast and the hidden
                    // loading indicator.
                    switch (responseObj.getResponseFor()) {
                        case RESPONSE_PRODUCT_ADDED_TO_FAV:
                            enableRecyclerView();
                          productsAdapter.onFavoritedProductUpdatedToDatabase();
                            break;
                    }
                } else if (responseObj.getResponseFor() == RESPONSE_PRODUCT_ADDED_TO_FAV) {
                    // A failed favourite update unlocks the list too.
                    enableRecyclerView();
                }



            }
        }
    });



    /**
     * Sends every products() emission to updateProducts, which resets both filter lists.
     */
    private Observer<List<ProductJobsAvailable>> observer =
            new Observer<List<ProductJobsAvailable>>() {
                @Override
                public void onChanged(List<ProductJobsAvailable> products) {

                    updateProducts(products);

                }
            };
    /**
     * Sets up two vertical spans. The custom manager adds setScrollEnabled, which
     * disableRecyclerView uses to freeze scrolling during a favourite update.
     * GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS lets the layout move items across columns to close
     * gaps. The adapter receives this fragment for its callbacks.
     */
    private void setUpRecyclerView() {
        recyclerView = view.findViewById(R.id.product_list);
        // Declares that item changes do not change the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        staggeredLM =
                new CustomStaggeredGridLayoutManager(2,
                        StaggeredGridLayoutManager.VERTICAL);
        staggeredLM.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(staggeredLM);
        productsAdapter = new StaggeredProductCardRecyclerViewAdapter(this, this);
        recyclerView.setAdapter(productsAdapter);
    }

    private void addProductCategories(){
    }


    /**
     * All three nationality chips share one listener, which tells them apart by tag.
     */
    private void setButtonOnClickListeners() {
        tvNationalAll.setOnClickListener(textOnclickListner);
        tvNationalIndian.setOnClickListener(textOnclickListner);
        tvNationalNepali.setOnClickListener(textOnclickListner);
    }


    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Reflects admin as it is when the menu is prepared; a value changed later by checkIfAdmin
        // shows the next time the menu is prepared.
        menu.findItem(R.id.add_products).setVisible(admin);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();

        if(itemId == R.id.add_products){
            startActivityForResult(new Intent(requireActivity(), ProductEntryActivity.class), ADD_PRODUCT);
        }
        // True is returned for every item, so any selection is reported as handled, not just
        // add_products.
        return true;
    }



    /**
     * Requires the host to be MainActivity; the cast throws ClassCastException otherwise.
     */
    private void setStatusBarColor() {
        ((MainActivity) requireActivity()).setStatusBarColor(getActivity().getColor(R.color.app_theme_color));
    }

    private void showBottomNavigation() {
        ((MainActivity) requireActivity()).showBottomNavigation();
    }

    private void setUserProfile() {

        if(((MainActivity) requireActivity()).getUserImage() != null){
            String userImageUri = ((MainActivity) requireActivity()).getUserImage();
            RequestOptions requestOptions = new RequestOptions().circleCrop().
                    placeholder(requireActivity().getDrawable(R.drawable.holder_image));
            Glide.with(requireActivity()).load(userImageUri).apply(requestOptions).into(ivProfile);
        }
        else {
            Glide.with(requireActivity()).load(requireActivity().getDrawable(R.drawable.holder_image)).
                    apply(new RequestOptions().circleCrop()).into(ivProfile);
        }
    }

    /**
     * Both callbacks pass the text to the adapter's Filter, which filters asynchronously.
     * Returning false from submit also lets SearchView run its default action with the searchable
     * configuration set below.
     */
    private void setUpSearch() {
        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Lets the expanded search field take the full available width instead of its default cap.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filter the product array based on the query text
                productsAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filter the product array based on the query text
                productsAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }


    /**
     * Called for every products() emission. Both fields are set to the same list object, which
     * clears any category or nationality filter; chip highlights are left as they were.
     */
    public void updateProducts(List<ProductJobsAvailable> products){

        productJobsAvailables = products;
        productJobsAvailablesTotal = products;
        productsAdapter.setProductList(products);
        productsAdapter.notifyDataSetChanged();
        progressBar.setVisibility(View.INVISIBLE);

    }

    /**
     * Schedules a one-time reminder notification for a new user
     * who has items in the cart.
     */
    @Override
    public void scheduleCartReminder(){
        // Both conditions are needed: a cart count of 0 or a returning user enqueues nothing.
        if (cartItemCount != 0 && signInUtil.getIfIsANewUser()){

            // The worker runs only after the one-minute delay and only once a network connection
            // is available.
            Constraints constraints =
                    new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

            // The worker receives the user's name under the username key.
            Data data =
                    new Data.Builder().putString(
                            "username", SignInUtil.getSignInUtil().getUserName()
                    ).build();

            WorkRequest workRequest = new OneTimeWorkRequest.Builder(NotificationWorker.class)
                    .setInitialDelay(1, TimeUnit.MINUTES)
                    .setInputData(data)
                    .setConstraints(constraints)
                    .build();

            WorkManager.getInstance(requireActivity())
                    .enqueue(workRequest);

            // Cleared after enqueueing, so at most one reminder is scheduled while the new-user
            // flag stays cleared.
            signInUtil.setIfIsANewUser(false);
        }
    }

    private void toast(String message) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show();
    }

    private void showLoading() {
        ((MainActivity) requireActivity()).showLoading();
    }

    private void hideLoading() {
        ((MainActivity) requireActivity()).hideLoading();
    }

    /**
     * Stops both scrolling, through the custom layout manager, and input on the RecyclerView;
     * enableRecyclerView undoes both.
     */
    private void disableRecyclerView() {
        staggeredLM.setScrollEnabled(false);
        recyclerView.setEnabled(false);
    }

    private void enableRecyclerView() {
        staggeredLM.setScrollEnabled(true);
        recyclerView.setEnabled(true);
    }

    /**
     * Starting point for favouriting a card. The grid stays frozen until responseObserver handles
     * the matching response.
     */
    public void updateFavoriteProduct(ProductJobsAvailable product) {
        showLoading();
        disableRecyclerView();
        productsFragmentViewModel.updateFavorites(product);
    }

    /**
     * Listens to the event of any product item getting clicked on the StaggeredGridLayout
     *
     * @param product   : Product holding the details of the clicked product item
     */
    @Override
    public void onNavigateToProductDetails(ProductJobsAvailable product) {
        // The Safe Args directions carry the product as the destination's argument, and navigation
        // goes through this fragment's NavController.
        ProductFragmentDirections.ActionProductFragmentToProductDetailsFragment action =
                ProductFragmentDirections.actionProductFragmentToProductDetailsFragment(product);
        NavHostFragment.findNavController(ProductFragment.this).navigate(action);
    }

}
