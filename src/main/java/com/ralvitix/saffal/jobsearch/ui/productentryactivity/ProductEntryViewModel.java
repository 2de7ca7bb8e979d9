package com.ralvitix.saffal.jobsearch.ui.productentryactivity;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.ralvitix.saffal.jobsearch.data.Repository;
import com.ralvitix.saffal.jobsearch.models.ImageUploadResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Thin layer over the shared Repository for posting a job. The LiveData returned is the
 * repository's own.
 */
public class ProductEntryViewModel extends AndroidViewModel {

    private Repository repository;

    public ProductEntryViewModel(@NonNull Application application) {
        super(application);
        repository = Repository.getRepository(application);
    }

    /**
     * -1 once the job document is written, 1 if writing it failed.
     */
    public LiveData<Integer> getUploadStatus() {
        return repository.getProductUploadStatus();
    }

    public LiveData<ImageUploadResponse> getImageUploadResponse() {
        return repository.getImageUploadResponse();
    }

    /**
     * Uploads the image, then the repository writes the job. jobDetails is copied into the
     * HashMap the repository takes, with the same entries.
     */
    public String uploadImage(Uri imageUri, String jobCategory, String shopName, int jobNumber, String jobSalary, String jobDescription, String contactNumber, String address, List<String> tagsContactNumbers, Map<String, Object> jobDetails, String jobDate, int jobId) {
        return repository.uploadImage(imageUri, jobCategory, shopName, jobNumber, jobSalary, jobDescription, contactNumber, address, tagsContactNumbers, new HashMap<>(jobDetails), jobDate, jobId);
    }
}
