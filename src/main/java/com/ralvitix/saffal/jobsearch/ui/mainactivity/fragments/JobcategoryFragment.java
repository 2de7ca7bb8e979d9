/*
 * Shows job categories in a two-column grid that narrows as the user types in the search box. The
 * Repository is asked to load the categories, and its LiveData hands them to this fragment. The
 * fragment keeps a full copy and filters that copy into the adapter. Tapping a heart flips the
 * flag on the shared model object and writes it back through the Repository. Repository responses
 * are shown as toasts. Next only navigates up, because each heart is saved as soon as it is
 * tapped.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.codelabs.mdc.java.virtualclothierdemo.databinding.ItemJobcategoryBinding;
import com.google.codelabs.mdc.java.virtualclothierdemo.databinding.JobcategoryFragmentBinding;
import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.data.Repository;
import com.ralvitix.saffal.jobsearch.models.JobCategory;
import com.ralvitix.saffal.jobsearch.models.Response;
import com.ralvitix.saffal.jobsearch.utils.EventObserver;
import com.ralvitix.saffal.jobsearch.utils.OnEventChanged;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the job categories of product_categories with a heart each. The hearts are kept by the
 * Repository in MY_PREFERENCES (MY_JOB_CATEGORIES), which registration and the profile read.
 */
public class JobcategoryFragment extends Fragment {

    /**
     * Valid only between onCreateView and onDestroyView, where it is set to null.
     */
    private JobcategoryFragmentBinding binding;
    private Repository repository;
    private JobCategoryAdapter adapter;
    /**
     * Full, unfiltered copy of the last delivered list; it is empty until the first delivery, so
     * filtering before then shows no rows.
     */
    private List<JobCategory> jobCategories = new ArrayList<>();
    /**
     * Starts empty so that the first filter keeps every category, since any name contains "".
     */
    private String query = "";

    public JobcategoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = JobcategoryFragmentBinding.inflate(inflater, container, false);
        repository = Repository.getRepository(requireActivity().getApplication());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter must exist before the LiveData observer is registered, because a value that
        // is already held can arrive at once and call filter(), which uses the adapter.
        adapter = new JobCategoryAdapter();
        binding.jobCategoryList.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
        binding.jobCategoryList.setAdapter(adapter);
        binding.progressBarMain.setVisibility(View.VISIBLE);

        // Starts the load; the result arrives through productListJobCategory() below and hides the
        // progress bar.
        repository.getFavAndCartProductsJobCategory();
        repository.productListJobCategory().observe(getViewLifecycleOwner(), categories -> {
            // The Repository refills the same list on every query, so a copy is kept here.
            jobCategories = new ArrayList<>(categories);
            filter();
            binding.progressBarMain.setVisibility(View.GONE);
        });
        repository.getResponse().observe(getViewLifecycleOwner(), responseObserver);

        binding.productSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                query = text;
                filter();
                // Returning false leaves SearchView to do its default handling after the filter
                // runs.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // Each keystroke filters the full list again, so deleting characters brings rows
                // back.
                query = text;
                filter();
                return false;
            }
        });

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No data is passed back; the hearts are already stored through the Repository.
                NavHostFragment.findNavController(JobcategoryFragment.this).navigateUp();
            }
        });
    }

    /**
     * Shows the categories whose name contains the search text, ignoring case.
     */
    private void filter() {
        // Example: query "dr" keeps "Driver" and "Drawing" but not "Cook"; categories with a null
        // name are always skipped.
        List<JobCategory> filtered = new ArrayList<>();
        for (JobCategory jobCategory : jobCategories) {
            if (jobCategory.getName() != null && jobCategory.getName().toLowerCase().contains(query.toLowerCase())) {
                filtered.add(jobCategory);
            }
        }
        // The adapter gets a new list each time, so jobCategories itself is never narrowed.
        adapter.setJobCategories(filtered);
    }

    private void updateFavorite(JobCategory jobCategory) {
        // The object is the same one held in jobCategories, so a later filter shows the new state
        // without a reload.
        jobCategory.setFavorite(!jobCategory.isFavorite());
        repository.updateFavoritesJobCategory(jobCategory);
    }

    EventObserver<Response> responseObserver = new EventObserver<>(new OnEventChanged<Response>() {
        @Override
        public void onUnhandledContent(Response response) {
            // A null response is ignored rather than shown as an empty toast.
            if (response != null) {
                Toast.makeText(requireActivity(), response.getResponseMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    });

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private class JobCategoryAdapter extends RecyclerView.Adapter<JobCategoryViewHolder> {

        /**
         * Starts empty so that getItemCount is 0 before the first setJobCategories call.
         */
        private List<JobCategory> shownCategories = new ArrayList<>();

        void setJobCategories(List<JobCategory> categories) {
            // The list is held by reference, and every row is rebound.
            shownCategories = categories;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public JobCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new JobCategoryViewHolder(ItemJobcategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull JobCategoryViewHolder holder, int position) {
            JobCategory jobCategory = shownCategories.get(position);
            holder.itemBinding.productJobprofile.setText(jobCategory.getName());
            holder.itemBinding.ivFavorite.setImageResource(jobCategory.isFavorite() ? R.drawable.icon_favorite_filled : R.drawable.icon_favorite_border);
            // The listener is set again on every bind so that it captures the category now shown
            // in this recycled holder.
            holder.itemBinding.ivFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateFavorite(jobCategory);
                    // The holder's current position is used because the position passed to this
                    // bind can be out of date by the time of the tap.
                    notifyItemChanged(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return shownCategories.size();
        }
    }

    private static class JobCategoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of one item_jobcategory row, inflated once per holder and reused across binds.
         */
        final ItemJobcategoryBinding itemBinding;

        JobCategoryViewHolder(ItemJobcategoryBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }
}
