/*
 * Lists applications for the signed-in account, using the "admin" flag read from shared
 * preferences to choose between two data paths. For a shop, the repository's productList LiveData
 * is observed and getResponsesAdmin is called. For a job seeker, the whole products collection is
 * read and filtered by the names in JobConstant.productsInCart. Both paths end in setUpCartList,
 * which builds a new CartListAdapter over the list shared with this fragment. A removal goes
 * through updateProductsInCart; the repository's response event then makes the adapter recompute
 * the total. The binding is cleared in onDestroyView, and the asynchronous Firestore callback
 * checks it before touching views.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.responsefragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.codelabs.mdc.java.virtualclothierdemo.databinding.FragmentCheckOutBinding;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.data.Repository;
import com.ralvitix.saffal.jobsearch.models.ProductJobsAvailable;
import com.ralvitix.saffal.jobsearch.models.Response;
import com.ralvitix.saffal.jobsearch.utils.EventObserver;
import com.ralvitix.saffal.jobsearch.utils.JobConstant;
import com.ralvitix.saffal.jobsearch.utils.OnEventChanged;

import java.util.ArrayList;
import java.util.List;

/**
 * A job seeker sees the jobs applied to, with the total of their salaries; a shop sees the job
 * seekers who applied to its jobs, each with a Call button.
 */
public class ResponsesFragment extends Fragment {

    /**
     * Null between onDestroyView and the next onCreateView.
     */
    private FragmentCheckOutBinding binding;
    private Repository repository;
    /**
     * Null until the first list arrives and replaced on each setUpCartList. Rows only exist once
     * an adapter is set, so updateProductsInCart uses it without a check.
     */
    private CartListAdapter cartListAdapter;
    /**
     * The adapter and its holders share this list, so a removal here is seen by them.
     */
    private List<ProductJobsAvailable> productsInCart = new ArrayList<>();
    /**
     * Read once per onCreateView, with false when the key is missing. It chooses the data path and
     * is also passed to the adapter.
     */
    private boolean isAdmin;
    private TextView textTotal;
    private Button btnContinue;

    public ResponsesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = FragmentCheckOutBinding.inflate(inflater, container, false);
        textTotal = binding.getRoot().findViewById(R.id.text_total);
        btnContinue = binding.getRoot().findViewById(R.id.btnContinue);
        repository = Repository.getRepository(requireActivity().getApplication());
        // Same preferences file and "admin" key that the sign-in flow writes.
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE);
        isAdmin = sharedPreferences.getBoolean("admin", false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.cartList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        binding.cartList.addItemDecoration(new CartListItemDecorator(requireActivity()));

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates whether or not the list has any rows.
                NavHostFragment.findNavController(ResponsesFragment.this).navigate(ResponsesFragmentDirections.actionCheckOutFragmentToDeliveryDetailsFragment());
            }
        });

        // Observing with the view lifecycle owner drops the observers when the view is destroyed
        // and adds them again when it is recreated.
        repository.getResponse().observe(getViewLifecycleOwner(), responseObserver);
        if (isAdmin) {
            // LiveData hands an observer its latest value on subscribing, so a list left from an
            // earlier query may show briefly before the getResponsesAdmin answer replaces it.
            repository.productList().observe(getViewLifecycleOwner(), applicantsObserver);
            repository.getResponsesAdmin();
        } else {
            // The applied job names are loaded into the Repository too: updateCart removes from
            // them.
            repository.getFavAndCartProducts();
            // The filter reads JobConstant.productsInCart when the query completes, not when it
            // starts.
            getAppliedJobs();
        }
    }

    /**
     * The jobs whose details are in the user's productsInCart, read from the products collection.
     */
    private void getAppliedJobs() {
        // Reads every document in the collection and filters on the device.
        FirebaseFirestore.getInstance().collection("products").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                // On failure nothing is shown. If the view is already gone the result is dropped,
                // which avoids touching a destroyed binding.
                if (task.isSuccessful() && binding != null) {
                    List<ProductJobsAvailable> appliedJobs = new ArrayList<>();
                    for (DocumentSnapshot documentSnapshot : task.getResult()) {
                        ProductJobsAvailable product = documentSnapshot.toObject(ProductJobsAvailable.class);
                        // Matches a job by its getJobDetails() value, using equals. When
                        // productsInCart is null nothing matches, and the empty state is shown.
                        if (JobConstant.productsInCart != null && JobConstant.productsInCart.contains(product.getJobDetails())) {
                            appliedJobs.add(product);
                        }
                    }
                    setUpCartList(appliedJobs);
                }
            }
        });
    }

    /**
     * The shop's applicants. The list is copied, because the Repository refills its own on every
     * query.
     */
    private Observer<List<ProductJobsAvailable>> applicantsObserver = new Observer<List<ProductJobsAvailable>>() {
        @Override
        public void onChanged(List<ProductJobsAvailable> products) {
            setUpCartList(new ArrayList<>(products));
        }
    };

    private void setUpCartList(List<ProductJobsAvailable> products) {
        // A new adapter each time rebuilds every row. The adapter receives the same list object
        // that updateProductsInCart removes from.
        productsInCart = products;
        cartListAdapter = new CartListAdapter(requireActivity(), ResponsesFragment.this, productsInCart, isAdmin);
        binding.cartList.setAdapter(cartListAdapter);
        showEmptyState(productsInCart.isEmpty());
    }

    /**
     * Once a removal is stored, the total is summed again over the rows left.
     */
    EventObserver<Response> responseObserver = new EventObserver<>(new OnEventChanged<Response>() {
        @Override
        public void onUnhandledContent(Response response) {
            // A response can arrive before any list has been set, while cartListAdapter is still
            // null.
            if (response != null && cartListAdapter != null) {
                cartListAdapter.getTotalPrice();
            }
        }
    });

    private void showEmptyState(boolean isEmpty) {
        // Exactly one of the two views is visible at a time.
        if (isEmpty) {
            binding.layoutNoItemsInCart.setVisibility(View.VISIBLE);
            binding.cartList.setVisibility(View.GONE);
        } else {
            binding.layoutNoItemsInCart.setVisibility(View.GONE);
            binding.cartList.setVisibility(View.VISIBLE);
        }
    }

    public void updateTotalPrice(int total) {
        // For example, a total of 12000 shows "Total : ₹12000".
        textTotal.setText("Total : ₹" + total);
    }

    /**
     * Called by a row's remove control: the application is removed from users/{uid}, and the row
     * from the list.
     */
    public void updateProductsInCart(ProductJobsAvailable product, View view, View rootView) {
        // false means remove. This screen has no gif or card view, so both are passed as null.
        repository.updateCart(product, false, requireActivity(), view, rootView, null, null);
        // Removal uses ProductJobsAvailable's equals. It happens before onCartItemsChanged, so the
        // emptiness flag passed on already counts this row as gone.
        productsInCart.remove(product);
        cartListAdapter.onCartItemsChanged(productsInCart.isEmpty());
        showEmptyState(productsInCart.isEmpty());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree; pending callbacks see null and return.
        binding = null;
    }
}
