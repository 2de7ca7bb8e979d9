/*
 * Keeps the app's Firebase data behind one shared instance: it loads job postings, user profiles
 * and job categories from Firestore, uploads images to Cloud Storage, and hands results to screens
 * through LiveData fields. Loads are asynchronous, and the job list is published only once both
 * the job query and the favourites/cart query have raised their completion flags; whichever
 * finishes second does the publishing, and setCartProductList then lowers both flags. Favourite
 * and applied-job edits change the in-memory list first, write the whole list to the signed-in
 * user's document, and undo the local change if that write fails. Job, user and category
 * favourites all share favNameList, but category favourites are kept in SharedPreferences instead
 * of Firestore. Outcomes of writes reach observers as one-shot Event<Response> values on the
 * response field.
 */
package com.ralvitix.saffal.jobsearch.data;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.models.ImageUploadResponse;
import com.ralvitix.saffal.jobsearch.models.JobCategory;
import com.ralvitix.saffal.jobsearch.models.ProductJobsAvailable;
import com.ralvitix.saffal.jobsearch.models.ProductJobsAvailableFriends;
import com.ralvitix.saffal.jobsearch.models.Response;
import com.ralvitix.saffal.jobsearch.models.User;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.SignInUtil;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.SuccessActivity;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.profilefragment.ProfileFragmentNewRegistration;
import com.ralvitix.saffal.jobsearch.utils.Event;
import com.ralvitix.saffal.jobsearch.utils.JobConstant;
import com.plattysoft.leonids.ParticleSystem;
import com.plattysoft.leonids.modifiers.ScaleModifier;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import pl.droidsonroids.gif.GifImageView;

import www.sanju.motiontoast.MotionToast;

public class Repository {

    /**
     * Value put in Response.responseFor, not responseCode, so it shares the number 1 with
     * RESPONSE_SUCCESSFUL without the two being confused.
     */
    private static final int RESPONSE_PRODUCT_ADDED_TO_FAV = 1;
    /**
     * Response codes carried in Response.responseCode: 1 for a completed write, 0 for a failed
     * one.
     */
    private static final int RESPONSE_SUCCESSFUL = 1;
    private static final int RESPONSE_FAILED = 0;
    private static final String IMAGE_UPLOAD = "ImageUpload";
    /**
     * Published by setCartProductList with the repository's own productJobsAvailableList, so
     * observers hold the same list object that later queries clear and refill in place.
     */
    public MutableLiveData<List<ProductJobsAvailable>> productsLiveData = new MutableLiveData<>();
    public MutableLiveData<List<ProductJobsAvailableFriends>> productsLiveDataFriends = new MutableLiveData<>();
    public MutableLiveData<List<JobCategory>> productsLiveDataCategory = new MutableLiveData<>();
    /**
     * Receives uploadStatus after a product document write: -1 when the write succeeded and 1 when
     * it failed.
     */
    public MutableLiveData<Integer> uploadComplete = new MutableLiveData<>();
    /**
     * Lazily created single instance shared by every caller of getRepository; clearRepository
     * drops it so the next call builds a fresh one.
     */
    private static Repository repository;
    /**
     * Static, so the last product write result outlives a cleared repository instance until the
     * next write replaces it.
     */
    private static Integer uploadStatus;
    private SharedPreferences sharedPreferences;
    private FirebaseFirestore firebaseFirestore;
    private FirebaseStorage storage;
    private StorageReference storageReference;
    private CollectionReference collectionReferenceNonAdminUsers;
    private CollectionReference collectionReferenceFriends;
    private CollectionReference collectionReference;
    private CollectionReference collectionReferenceProduct;
    private CollectionReference collectionReferenceCategory;
    /**
     * Gate flags for publishing the job list: the job query sets productsQueryComplete, the
     * favourites/cart query sets favAndCartQueryComplete, and setFavProductList and
     * setCartProductList act only when both are true.
     */
    private boolean productsQueryComplete;
    private boolean favAndCartQueryComplete;
    private List<ProductJobsAvailable> productJobsAvailableList = new ArrayList<>();
    private List<ProductJobsAvailableFriends> productJobsAvailableListFriends = new ArrayList<>();
    private List<JobCategory> productListCategory = new ArrayList<>();
    /**
     * Names matched against job shop names, user shop names and category names;
     * getFavAndCartProducts may replace it with the list read from Firestore, which is null when
     * the user document has no favoriteProducts field.
     */
    private List<String> favNameList = new ArrayList<>();
    /**
     * Each entry is a map with JobName, JobId, JobUserId and JobDate keys; updateCart adds and
     * removes whole maps, so a removal matches only an entry with all four values equal.
     */
    private ArrayList<Map<String, String>> cartProductsNames = new ArrayList<>();
    private ArrayList<ProductJobsAvailable> favProductJobsAvailables = new ArrayList<>();
    private ArrayList<ProductJobsAvailableFriends> favProductJobsAvailablesFriends = new ArrayList<>();
    private ArrayList<JobCategory> favProductsJobCategory = new ArrayList<>();
    private FirebaseAuth firebaseAuth;
    /**
     * After setCartProductList this holds every loaded job, not only applied ones; updateCart then
     * adds or removes single jobs as writes succeed.
     */
    private List<ProductJobsAvailable> productsInCart = new ArrayList<>();
    private List<ProductJobsAvailableFriends> productsInCartFriends = new ArrayList<>();
    /**
     * Wrapped in Event so each user snapshot is handled once by an observer even if it
     * re-subscribes.
     */
    private MutableLiveData<Event<User>> userLiveData = new MutableLiveData<>();
    /**
     * Filled with postValue from the upload callbacks, which, unlike setValue, may be called off
     * the main thread.
     */
    private MutableLiveData<ImageUploadResponse> imageUploadComplete = new MutableLiveData<>();
    private MutableLiveData<String> userProfileImage = new MutableLiveData<>();
    /**
     * Shared result channel for favourites, applied jobs, profile updates and user-load errors;
     * observers tell them apart by message and code.
     */
    private MutableLiveData<Event<Response>> response = new MutableLiveData<>();
    private ProductJobsAvailable productJobsAvailable;
    private Application application;

    /**
     * Private so instances come only from getRepository; it opens Firestore and FirebaseAuth at
     * once so the first query has its references set.
     */
    private Repository(Application application) {
        this.application = application;
        initiateDatabase();
        initiateFireBaseAuth();
    }

    /**
     * Returns the existing instance if there is one; the application passed on later calls is
     * ignored because only the first call uses it.
     */
    public static Repository getRepository(Application application) {
        if (repository == null) {
            repository = new Repository(application);
        }
        return repository;
    }

    /**
     * The application argument is unused; only the static reference is cleared, while LiveData
     * already handed out keeps its old owner.
     */
    public static void clearRepository(Application application) {
        repository = null;
    }

    /**
     * Runs its body once per instance, guarded by the null Firestore field; it also lowers both
     * gate flags so a fresh instance starts with nothing ready to publish.
     */
    public void initiateDatabase() {
        if (firebaseFirestore == null) {
            productsQueryComplete = false;
            favAndCartQueryComplete = false;
            firebaseFirestore = FirebaseFirestore.getInstance();
            sharedPreferences = application.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE);
            sharedPreferences.getBoolean("admin", false);
            // Two pairs of references point at the same collections: both user references at users
            // and both product references at products.
            collectionReferenceNonAdminUsers = firebaseFirestore.collection("users");
            collectionReferenceFriends = firebaseFirestore.collection("users");
            collectionReference = firebaseFirestore.collection("products");
            collectionReferenceCategory = firebaseFirestore.collection("product_categories");
            collectionReferenceProduct = firebaseFirestore.collection("products");
        }

    }

    /**
     * Kept separate from initiateDatabase so auth can be set up on its own; the null check makes
     * repeated calls harmless.
     */
    public void initiateFireBaseAuth() {
        if (firebaseAuth == null) {
            firebaseAuth = FirebaseAuth.getInstance();
        }
    }

    /**
     * Empties the shared name list and the category favourites only; job and user favourite lists
     * keep their entries until the next matching pass.
     */
    public void clearFavourites() {

        favNameList.clear();
        favProductsJobCategory.clear();
    }

    /**
     * Builds the job record and writes it straight away; the images list must hold at least one
     * URL because uploadProduct takes its document id from the first.
     */
    public void createProduct(String shopName, String jobCategory, int jobSalary, String jobDescription, List<String> images, List<String> tagsContactNumbers, String address, HashMap<String, Object> jobDetails, String jobDate,int jobId) {
        productJobsAvailable = new ProductJobsAvailable(shopName, jobCategory, jobSalary, jobDescription, images, tagsContactNumbers, address, jobDetails, jobDate,jobId);
        uploadProduct(productJobsAvailable);
    }

    /**
     * Chains the Storage upload, the download URL request and the product write, so a job is only
     * written after its image has a URL. Failures of the upload are reported through
     * imageUploadComplete with imageUploaded false. With a null imageUri no task is started and
     * nothing is posted.
     */
    public String uploadImage(Uri imageUri, String jobCategory, String shopName, int jobNumber, String jobSalary, String jobDescription, String contactNumber, String address, List<String> tagsContactNumbers, HashMap<String, Object> jobDetails, String jobDate, int jobId) {
        final String[] downloadUrl = {""};
        if (storage == null) {
            storage = FirebaseStorage.getInstance();
        }
        // Stored under products_images/{jobCategory}/{shopName followed by jobNumber}; for example
        // shop "Cafe" with job number 3 goes to products_images/{category}/Cafe3, so reusing a
        // number overwrites the earlier image.
        StorageReference storageReference = storage.getReference("products_images").child(jobCategory).child(shopName + jobNumber);
        if (imageUri != null) {
            UploadTask uploadTask = storageReference.putFile(imageUri);
            // The failure and success listeners only report; the continueWithTask below runs for
            // both outcomes and decides whether to ask for a URL.
            uploadTask.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.e(IMAGE_UPLOAD, "failed to upload");
                    ImageUploadResponse imageUploadResponse = new ImageUploadResponse();
                    imageUploadResponse.setImageUploaded(false);
                    imageUploadComplete.postValue(imageUploadResponse);
                }
            }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                    Log.i(IMAGE_UPLOAD, "success!");
                }
            })
                    .continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                        @Override
                        public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {

                            // Continue with the task to get the download URL
                            if (!task.isSuccessful()) {
                                Log.e(IMAGE_UPLOAD, "could not get dload url");
                                throw task.getException();
                            }
                            return storageReference.getDownloadUrl();

                        }
                    }).addOnCompleteListener(new OnCompleteListener<Uri>() {
                @Override
                public void onComplete(@NonNull Task<Uri> task) {
                    // A failed upload has no URL; its failure listener has reported it.
                    if (!task.isSuccessful()) {
                        return;
                    }
                    // The URL is stored in the shared one-element array because an anonymous class
                    // can only change captured state through a final reference.
                    downloadUrl[0] = task.getResult().toString();
                    ImageUploadResponse imageUploadResponse = new ImageUploadResponse();
                    imageUploadResponse.setImageUploaded(true);
                    imageUploadResponse.setDownloadUrl(downloadUrl[0]);
                    List<String> imagesUrlList = new ArrayList<>();
                    imagesUrlList.add(downloadUrl[0]);
                    imageUploadComplete.postValue(imageUploadResponse);
                    // jobSalary arrives as text and is parsed here, so a non-numeric salary throws
                    // NumberFormatException inside this callback after the image is already
                    // uploaded and reported.
                    createProduct(shopName, jobCategory.toString(), Integer.parseInt(jobSalary), jobDescription, imagesUrlList, tagsContactNumbers, address, jobDetails, jobDate, jobId);
                }
            });
        }
        return downloadUrl[0];
    }

    /**
     * Same upload chain as uploadImage but for a profile picture, ending in updateUserData instead
     * of a product write. When imageUpdated is false no upload happens: JobConstant.image is used
     * as the URL and the user data is saved at once. When imageUpdated is true and imageUri is
     * null, nothing is saved.
     */
    public String uploadImageProfile(Uri imageUri, HashMap<String, Object> userDetail, ProfileFragmentNewRegistration profileFragmentNewRegistration,boolean imageUpdated) {
        final String[] downloadUrl = {""};
        if (storage == null) {
            storage = FirebaseStorage.getInstance();
        }
        // Profile images live under users/{mobile}/{name}, read from userDetail, so both keys must
        // be present and hold strings for the cast to succeed.
        StorageReference storageReference = storage.getReference("users").child((String) userDetail.get("mobile")).child((String) userDetail.get("name"));
        // Skipping the upload still posts a successful ImageUploadResponse, so observers see the
        // same signal in both branches.
        if (!imageUpdated) {
            downloadUrl[0] = JobConstant.image;
            ImageUploadResponse imageUploadResponse = new ImageUploadResponse();
            imageUploadResponse.setImageUploaded(true);
            imageUploadResponse.setDownloadUrl(downloadUrl[0]);
            List<String> imagesUrlList = new ArrayList<>();
            imagesUrlList.add(downloadUrl[0]);
            imageUploadComplete.postValue(imageUploadResponse);
            userDetail.put("image", downloadUrl[0]);

            updateUserData(userDetail, profileFragmentNewRegistration);

        } else {if (imageUri != null) {
            // A new upload to the same mobile/name path replaces the previous profile image.
            UploadTask uploadTask = storageReference.putFile(imageUri);
            uploadTask.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.e(IMAGE_UPLOAD, "failed to upload");
                    ImageUploadResponse imageUploadResponse = new ImageUploadResponse();
                    imageUploadResponse.setImageUploaded(false);
                    imageUploadComplete.postValue(imageUploadResponse);
                }
            }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                    Log.i(IMAGE_UPLOAD, "success!");
                }
            })
                    .continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                        @Override
                        public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {

                            // Continue with the task to get the download URL
                            if (!task.isSuccessful()) {
                                Log.e(IMAGE_UPLOAD, "could not get dload url");
                                throw task.getException();
                            }
                            return storageReference.getDownloadUrl();

                        }
                    }).addOnCompleteListener(new OnCompleteListener<Uri>() {
                @Override
                public void onComplete(@NonNull Task<Uri> task) {
                    // A failed upload has no URL; its failure listener has reported it.
                    if (!task.isSuccessful()) {
                        return;
                    }
                    downloadUrl[0] = task.getResult().toString();
                    ImageUploadResponse imageUploadResponse = new ImageUploadResponse();
                    imageUploadResponse.setImageUploaded(true);
                    imageUploadResponse.setDownloadUrl(downloadUrl[0]);
                    List<String> imagesUrlList = new ArrayList<>();
                    imagesUrlList.add(downloadUrl[0]);
                    imageUploadComplete.postValue(imageUploadResponse);
                    // The image URL is added to userDetail before saving, so the user document's
                    // image field points at the new file.
                    userDetail.put("image", downloadUrl[0]);


                    updateUserData(userDetail, profileFragmentNewRegistration);
                }
                });
            }
        }
        return downloadUrl[0];
    }

    /**
     * Writes the job as a document id derived from its first image URL and reports the result
     * through uploadComplete. The id is the text after "&token=" ("&token" is 6 characters, so +7
     * skips the "="); for a URL ending "...&token=abc" the id is "abc". If the URL has no
     * "&token", indexOf gives -1 and the id becomes the URL from index 6 on.
     */
    private void uploadProduct(ProductJobsAvailable product) {

        // The document id is the part of the image URL after "&token="
        collectionReferenceProduct.document(product.getImages().get(0).substring(product.getImages().get(0).indexOf("&token") + 7)).set(product).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // setValue is used here because Firestore delivers completion listeners on the
                // main thread by default.
                if (task.isSuccessful()) {
                    uploadStatus = -1;
                    uploadComplete.setValue(uploadStatus);
                } else {
                    uploadStatus = 1;
                    uploadComplete.setValue(uploadStatus);
                }
            }
        });
    }

    /**
     * Starts two independent loads: the job list, from users for admins or from products
     * otherwise, and the full users list shown as friends. The job list is only published once
     * getFavAndCartProducts has also completed; the friends list is published as soon as it
     * arrives.
     */
    public void getProducts() {

        sharedPreferences = application.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE);
        boolean isAdmin = sharedPreferences.getBoolean("admin", false);
        collectionReferenceNonAdminUsers = firebaseFirestore.collection("users");
        collectionReferenceFriends = firebaseFirestore.collection("users");
        collectionReference = firebaseFirestore.collection("products");

        // The admin flag is re-read from SharedPreferences on every call, so a change of role
        // takes effect on the next load.
        if (isAdmin) {
            collectionReferenceNonAdminUsers.whereEqualTo("admin", false).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        productJobsAvailableList.clear();

                        // Admins get non-admin user documents mapped onto ProductJobsAvailable, so
                        // job fields absent from a user document stay at their defaults.
                        for (DocumentSnapshot documentSnapshot : task.getResult()) {
                            ProductJobsAvailable productJobsAvailable = documentSnapshot.toObject(ProductJobsAvailable.class);
                            productJobsAvailableList.add(productJobsAvailable);
                        }

                        // setFavProductList must run before setCartProductList, because the latter
                        // lowers both gate flags and the favourite pass would then do nothing.
                        productsQueryComplete = true;
                        setFavProductList();
                        setCartProductList();
                    }
                }
            });

        } else {

            // A failed query leaves the previous list and flags unchanged, so nothing is published
            // for that load.
            collectionReference.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(@NonNull Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        productJobsAvailableList.clear();

                        for (DocumentSnapshot documentSnapshot : task.getResult()) {
                            ProductJobsAvailable productJobsAvailable = documentSnapshot.toObject(ProductJobsAvailable.class);
                            productJobsAvailableList.add(productJobsAvailable);
                        }
                        productsQueryComplete = true;
                        setFavProductList();
                        setCartProductList();
                    }
                }
            });
        }


        // Not gated by the completion flags: friend favourites are matched against whatever
        // favNameList holds at this moment.
        collectionReferenceFriends.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    productJobsAvailableListFriends.clear();
                    for (DocumentSnapshot documentSnapshot : task.getResult()) {
                        ProductJobsAvailableFriends friend = documentSnapshot.toObject(ProductJobsAvailableFriends.class);
                        productJobsAvailableListFriends.add(friend);
                    }
                    setFavProductListFriends();
                    setCartProductListFriends();
                }
            }
        });
    }

    /**
     * Lists users who responded to the current user's jobs: it loads every user document and keeps
     * those whose productsInCart has an entry with JobUserId equal to JobConstant.userId. Both
     * gate flags are raised here, so the result is published at once without waiting for a
     * favourites query.
     */
    public void getResponsesAdmin() {
        collectionReferenceNonAdminUsers = firebaseFirestore.collection("users");
        HashMap<String, String> item = new HashMap<String, String>();
        // Appends an entry to the shared JobConstant.interestedUser list on each call, so repeated
        // calls add repeated entries.
        item.put("JobUserId", JobConstant.userId);
        JobConstant.interestedUser.add(item);

        // Clears and refills the same productJobsAvailableList the normal job load uses, so
        // whichever load finishes last decides what productsLiveData shows.
        collectionReferenceNonAdminUsers.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    productJobsAvailableList.clear();

                    for (DocumentSnapshot documentSnapshot : task.getResult()) {

                        ProductJobsAvailable productJobsAvailable = documentSnapshot.toObject(ProductJobsAvailable.class);
                        // Users who never applied to anything have no productsInCart and are
                        // skipped; the break adds a user once even if they applied to several of
                        // this user's jobs.
                        if(productJobsAvailable.getProductsInCart()!=null) {
                            for (Map<String, String> job : productJobsAvailable.getProductsInCart()) {
                                if (JobConstant.userId.equals(job.get("JobUserId"))) {
                                    productJobsAvailableList.add(productJobsAvailable);
                                    break;
                                }
                            }
                        }
                    }
                    // setCartProductList lowers both flags again after publishing.
                    productsQueryComplete = true;
                    favAndCartQueryComplete = true;
                    setCartProductList();

                }
            }
        });
    }

    /**
     * Loads every category, marks favourites from favNameList, then publishes the list; a failed
     * query publishes nothing.
     */
    public void getProductsCategories() {
        collectionReferenceCategory.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    productListCategory.clear();

                    for (DocumentSnapshot documentSnapshot : task.getResult()) {

                        JobCategory jobCategory = documentSnapshot.toObject(JobCategory.class);
                        productListCategory.add(jobCategory);
                    }

                    // Raising both flags here lets setFavProductListJobCategory run; unlike
                    // setCartProductList, nothing lowers them afterwards.
                    productsQueryComplete = true;
                    favAndCartQueryComplete = true;
                    setFavProductListJobCategory();
                    // Publishing after the favourite pass means observers receive categories
                    // already flagged as favourite.
                    productsLiveDataCategory.setValue(productListCategory);
                }

            }
        });
    }

    /**
     * Reads the favourite names and applied-job entries from the current user's document, raises
     * favAndCartQueryComplete and tries to publish the job list. When no user is signed in, a
     * fixed document id is read instead.
     */
    public void getFavAndCartProducts() {

        firebaseAuth = FirebaseAuth.getInstance();
        DocumentReference userDocument;
        // A fresh FirebaseAuth reference is taken on every call, replacing the one from
        // initiateFireBaseAuth.
        if (firebaseAuth.getCurrentUser() != null) {
            userDocument = firebaseFirestore.collection("users").document(firebaseAuth.getCurrentUser().getUid());
        } else {
            // Fallback document used when no one is signed in; its id is a fixed literal in the
            // code.
            userDocument = firebaseFirestore.collection("users").document("dwfv3YHyZ9Qb4BRTKGGwy2hTTys1");
        }
        userDocument.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {

                if (task.isSuccessful()) {
                    try {
                        if (favNameList != null) {
                            favNameList.clear();
                        }
                        // The list is replaced by Firestore's own list rather than refilled, so
                        // the earlier clear only empties the old object; a missing field leaves
                        // favNameList null.
                        favNameList = (List<String>) task.getResult().get("favoriteProducts");

                        if (cartProductsNames != null) {
                            cartProductsNames.clear();
                        }
                        // A missing productsInCart field leaves this null; updateCart recreates an
                        // empty list in that case.
                        cartProductsNames = (ArrayList<Map<String, String>>) task.getResult().get("productsInCart");

                        // Any exception from the casts is caught and logged, and then the flag
                        // stays down and nothing is published.
                        favAndCartQueryComplete = true;
                        setFavProductList();
                        setCartProductList();
                    } catch (Exception e) {
                        Log.d("EX", e.getMessage());
                    }
                } else {
                    Log.e("Fav products Query", task.getException().getMessage());
                }
            }
        });
    }

    /**
     * Restores category favourites from SharedPreferences. getProductsCategories runs
     * asynchronously, so the matching done here uses the categories already in memory, and the
     * query callback repeats the matching against the fresh list.
     */
    public void getFavAndCartProductsJobCategory() {
        initiateDatabase();
        // Started before favNameList is refilled; on Android the callback cannot run until this
        // method returns, so it sees the names loaded below.
        getProductsCategories();
        try {
            if (favNameList != null) {
                favNameList.clear();
            }

            Set<String> noCategories = new HashSet<String>();
            // The empty set is only the default for a missing key; the returned set is read and
            // never modified.
            Set<String> savedCategories = application.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE).getStringSet("MY_JOB_CATEGORIES", noCategories);
            // toArray is rebuilt on each pass; the order follows the set's iteration, which
            // carries no meaning for favourites.
            for (int i = 0; i < savedCategories.size(); i++) {
                favNameList.add(savedCategories.toArray()[i].toString());
            }
            // Both flags are raised so setFavProductListJobCategory runs; the job-list gate is
            // shared, so this also unblocks job publishing.
            favAndCartQueryComplete = true;
            productsQueryComplete = true;
            setFavProductListJobCategory();

        } catch (Exception e) {
            Log.d("EX", e.getMessage());
        }
    }

    /**
     * For each loaded job whose shop name appears in favNameList, sets its favourite flag and adds
     * it to favProductJobsAvailables. It does nothing until both gate flags are up and leaves
     * flags of non-matching jobs as they were.
     */
    private void setFavProductList() {

        // Called from both the job query and the favourites query; only the second of the two to
        // finish passes this check.
        if (productsQueryComplete && favAndCartQueryComplete) {

            if (favProductJobsAvailables != null) {
                favProductJobsAvailables.clear();
            }

            for (int i = 0; i < productJobsAvailableList.size(); i++) {
                String shopName = productJobsAvailableList.get(i).getShopName();
                if (favNameList != null) {
                    for (int j = 0; j < favNameList.size(); j++) {
                        if (shopName != null) {
                            // Matching is by shop name, so every job with a favourite shop name is
                            // marked, not just one posting.
                            if (shopName.equals(favNameList.get(j))) {
                                productJobsAvailableList.get(i).setFavorite(true);
                                favProductJobsAvailables.add(productJobsAvailableList.get(i));
                                break;
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Marks the users named in the stored favourites, as setFavProductList does for the job list.
     */
    private void setFavProductListFriends() {
        favProductJobsAvailablesFriends.clear();
        for (ProductJobsAvailableFriends friend : productJobsAvailableListFriends) {
            if (favNameList != null && friend.getShopName() != null && favNameList.contains(friend.getShopName())) {
                friend.setFavorite(true);
                favProductJobsAvailablesFriends.add(friend);
            }
        }
    }

    /**
     * Same matching as setFavProductList but against category names, filling
     * favProductsJobCategory; flags on non-matching categories are left as they were.
     */
    private void setFavProductListJobCategory() {

        if (productsQueryComplete && favAndCartQueryComplete) {

            if (favProductsJobCategory != null) {
                favProductsJobCategory.clear();
            }

            for (int i = 0; i < productListCategory.size(); i++) {
                String categoryName = productListCategory.get(i).getName();
                if (favNameList != null) {
                    for (int j = 0; j < favNameList.size(); j++) {
                        if (categoryName != null) {
                            if (categoryName.equals(favNameList.get(j))) {
                                productListCategory.get(i).setFavorite(true);
                                favProductsJobCategory.add(productListCategory.get(i));
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Publishes the job list once both gate flags are up, then lowers them so the next pair of
     * queries must both finish before another publish. productsInCart becomes a copy of every
     * loaded job.
     */
    private void setCartProductList() {

        if (productsQueryComplete && favAndCartQueryComplete) {

            if (productsInCart != null) {
                productsInCart.clear();

            }
            sharedPreferences = application.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE);
            sharedPreferences.getBoolean("admin", false);

            if (productJobsAvailableList != null) {

                for (int i = 0; i < productJobsAvailableList.size(); i++) {
                    // Copies element by element, so productsInCart is a separate list holding the
                    // same job objects.
                    productsInCart.add(productJobsAvailableList.get(i));
                }

            }
            // Lowered before setValue so an observer that starts new loads from its callback
            // begins with both flags down.
            favAndCartQueryComplete = false;
            productsQueryComplete = false;
            // Observers receive the shared list itself, not the productsInCart copy.
            productsLiveData.setValue(productJobsAvailableList);

        }
    }

    /**
     * Copies every loaded user into productsInCartFriends and publishes the shared friends list;
     * no gate flags are checked.
     */
    private void setCartProductListFriends() {
        if (productsInCartFriends != null) {
            productsInCartFriends.clear();
        }
        sharedPreferences = application.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE);
        sharedPreferences.getBoolean("admin", false);
        if (productJobsAvailableListFriends != null) {
            for (int i = 0; i < productJobsAvailableListFriends.size(); i++) {
                productsInCartFriends.add(productJobsAvailableListFriends.get(i));
            }
        }
        productsLiveDataFriends.setValue(productJobsAvailableListFriends);
    }

    /**
     * Applies the change to favNameList first, writes the whole list to favoriteProducts, then
     * reports the outcome; on failure the name change is undone. A signed-in user is required for
     * the document path.
     */
    public void updateFavorites(ProductJobsAvailable productJobsAvailableFavoriteChanged) {

        // Adding does not check for an existing entry, so the same shop name can be stored twice;
        // remove drops only the first match.
        if (productJobsAvailableFavoriteChanged.isFavorite()) {
            favNameList.add(productJobsAvailableFavoriteChanged.getShopName());
        } else {
            favNameList.remove(productJobsAvailableFavoriteChanged.getShopName());
        }

        // update replaces the whole favoriteProducts array with favNameList, so category names
        // added by updateFavoritesJobCategory in the same list are written too.
        firebaseFirestore.collection("users").document(firebaseAuth.getCurrentUser().getUid()).update("favoriteProducts", favNameList).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {

                    Response favoriteResponse = new Response();

                    favoriteResponse.setResponseCode(RESPONSE_SUCCESSFUL);
                    favoriteResponse.setResponseFor(RESPONSE_PRODUCT_ADDED_TO_FAV);
                    if (productJobsAvailableFavoriteChanged.isFavorite()) {
                        favoriteResponse.setResponseMessage("Job added to favorites");
                        // favProductJobsAvailables is only changed after the write succeeds, while
                        // favNameList changed before it.
                        favProductJobsAvailables.add(productJobsAvailableFavoriteChanged);
                    } else {
                        favProductJobsAvailables.remove(productJobsAvailableFavoriteChanged);
                        favoriteResponse.setResponseMessage("Job removed from favorites");
                    }
                    response.setValue(new Event<>(favoriteResponse));


                } else {

                    Response favoriteResponse = new Response();

                    favoriteResponse.setResponseCode(RESPONSE_FAILED);
                    favoriteResponse.setResponseFor(RESPONSE_PRODUCT_ADDED_TO_FAV);
                    favoriteResponse.setResponseMessage("Failed to add to favorites");
                    // Undo step: a failed add removes the name again and a failed removal puts it
                    // back at the end of the list.
                    if (productJobsAvailableFavoriteChanged.isFavorite()) {
                        favNameList.remove(productJobsAvailableFavoriteChanged.getShopName());
                    } else {
                        favNameList.add(productJobsAvailableFavoriteChanged.getShopName());
                    }
                    response.setValue(new Event<>(favoriteResponse));
                }
            }
        });
    }

    /**
     * Same flow as updateFavorites for users, sharing favNameList and the favoriteProducts field,
     * so job and user favourites are stored in one array.
     */
    public void updateFavoritesFriends(ProductJobsAvailableFriends productJobsAvailableFavoriteChanged) {
        if (productJobsAvailableFavoriteChanged.isFavorite()) {
            favNameList.add(productJobsAvailableFavoriteChanged.getShopName());
        } else {
            favNameList.remove(productJobsAvailableFavoriteChanged.getShopName());
        }
        firebaseFirestore.collection("users").document(firebaseAuth.getCurrentUser().getUid()).update("favoriteProducts", favNameList).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    Response responseFriends = new Response();
                    responseFriends.setResponseCode(RESPONSE_SUCCESSFUL);
                    responseFriends.setResponseFor(RESPONSE_PRODUCT_ADDED_TO_FAV);
                    if (productJobsAvailableFavoriteChanged.isFavorite()) {
                        responseFriends.setResponseMessage("Job added to favorites");
                        favProductJobsAvailablesFriends.add(productJobsAvailableFavoriteChanged);
                    } else {
                        favProductJobsAvailablesFriends.remove(productJobsAvailableFavoriteChanged);
                        responseFriends.setResponseMessage("Job removed from favorites");
                    }
                    response.setValue(new Event<>(responseFriends));
                } else {

                    Response responseFriends = new Response();
                    responseFriends.setResponseCode(RESPONSE_FAILED);
                    responseFriends.setResponseFor(RESPONSE_PRODUCT_ADDED_TO_FAV);
                    responseFriends.setResponseMessage("Failed to add to favorites");
                    if (productJobsAvailableFavoriteChanged.isFavorite()) {
                        favNameList.remove(productJobsAvailableFavoriteChanged.getShopName());
                    } else {
                        favNameList.add(productJobsAvailableFavoriteChanged.getShopName());
                    }
                    response.setValue(new Event<>(responseFriends));
                }
            }
        });
    }

    /**
     * Changes the category favourite in memory and reports success at once, without any server
     * write; the result is stored only in SharedPreferences under MY_JOB_CATEGORIES.
     */
    public void updateFavoritesJobCategory(JobCategory categoryFavoriteChanged) {
        if (categoryFavoriteChanged.isFavorite()) {
            favNameList.add(categoryFavoriteChanged.getName());
            favProductsJobCategory.add(categoryFavoriteChanged);

            Response favoriteResponse = new Response();
            favoriteResponse.setResponseCode(RESPONSE_SUCCESSFUL);
            favoriteResponse.setResponseFor(RESPONSE_PRODUCT_ADDED_TO_FAV);
            favoriteResponse.setResponseMessage("Job added to favorites");
            response.setValue(new Event<>(favoriteResponse));

        } else {
            favNameList.remove(categoryFavoriteChanged.getName());
            favProductsJobCategory.remove(categoryFavoriteChanged);
            Response favoriteResponse = new Response();
            favoriteResponse.setResponseCode(RESPONSE_SUCCESSFUL);
            favoriteResponse.setResponseFor(RESPONSE_PRODUCT_ADDED_TO_FAV);
            favoriteResponse.setResponseMessage("Job removed from favorites");
            response.setValue(new Event<>(favoriteResponse));
        }
        // The whole favNameList is saved as a new set, so duplicates collapse and any job or user
        // names present in the list are saved as categories too.
        Set<String> stringSet = new HashSet<String>();
        stringSet.addAll(favNameList);
        SharedPreferences.Editor editor = application.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE).edit();
        editor.putStringSet("MY_JOB_CATEGORIES", stringSet);
        editor.apply();
    }

    /**
     * Adds or removes an application entry for a job, writes the full list to the user's
     * productsInCart field, and shows the outcome. context must be an Activity because it is cast
     * for toasts and particle effects. On failure the local list change is undone.
     */
    public void updateCart(ProductJobsAvailable productJobsAvailableToUpdate, boolean addProductInCart, Context context, View view, View rootView, GifImageView gifImageView, MaterialCardView cardView) {
        final String[] messageReply = {""};
        // JobId is stored as text via string concatenation, e.g. job id 42 becomes "42", so later
        // removals must build the same text to match.
        HashMap<String, String> items = new HashMap<>();
        items.put("JobName", productJobsAvailableToUpdate.getProductCategory());
        items.put("JobId", productJobsAvailableToUpdate.getJobId() + "");
        items.put("JobUserId", productJobsAvailableToUpdate.getJobUserId());
        items.put("JobDate", productJobsAvailableToUpdate.getJobDate());

        // Covers a user document without productsInCart, for which getFavAndCartProducts left this
        // null.
        if (cartProductsNames == null) {
            cartProductsNames = new ArrayList<>();
        }

        if (addProductInCart) {
            cartProductsNames.add(items);
        } else {
            // Map equality compares all four entries, so an entry saved with a different JobDate
            // is not removed.
            cartProductsNames.remove(items);
        }

        // The count is saved before the server write, so it is not rolled back if the write fails.
        SharedPreferences.Editor editor = application.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE).edit();
        editor.putInt("PRODUCTS_IN_CART", cartProductsNames.size());
        editor.apply();

        // Requires a signed-in user; the entire list replaces productsInCart in the user document.
        firebaseFirestore.collection("users").document(firebaseAuth.getCurrentUser().getUid()).update("productsInCart", cartProductsNames).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {

                    Response cartResponse = new Response();

                    cartResponse.setResponseCode(RESPONSE_SUCCESSFUL);
                    if (addProductInCart) {
                        productsInCart.add(productJobsAvailableToUpdate);
                        cartResponse.setResponseMessage("Job Applied");
                        MotionToast.Companion motionToast = MotionToast.Companion;
                        // Toast lasts 5000 ms; the confetti and star effects are fired from the
                        // view passed in.
                        motionToast.createColorToast((Activity) context, "Job Applied", "SUCCESS", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(context, R.font.helvetica_regular));
                        ParticleSystem confetti = new ParticleSystem((Activity) context, 100, R.drawable.animated_confetti, 5000);
                        confetti.setSpeedRange(0.1f, 0.25f)
                                .setRotationSpeedRange(90, 180)
                                .setInitialRotationRange(0, 360)
                                .oneShot(view, 100);


                        ParticleSystem star = new ParticleSystem((Activity) context, 10, R.drawable.star_pink, 3000);
                        star.setSpeedByComponentsRange(-0.1f, 0.1f, -0.1f, 0.02f)
                                .setAcceleration(0.000003f, 90)
                                .setInitialRotationRange(0, 360)
                                .setRotationSpeed(120)
                                .setFadeOut(2000)
                                .addModifier(new ScaleModifier(0f, 1.5f, 0, 1500))
                                .oneShot(view, 10);
                        // SuccessActivity is started only after a successful add, not after a
                        // removal.
                        Intent intent = new Intent(context, SuccessActivity.class);
                        context.startActivity(intent);
                    } else {
                        productsInCart.remove(productJobsAvailableToUpdate);
                        cartResponse.setResponseMessage("Job removed from Responses");
                        MotionToast.Companion motionToast = MotionToast.Companion;
                        motionToast.createColorToast((Activity) context, "Job removed from Responses", "DELETE", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(context, R.font.helvetica_regular));
                    }
                    response.setValue(new Event<>(cartResponse));


                } else {

                    // Undo of the local change: a failed add removes the entry again and a failed
                    // removal puts it back, keeping cartProductsNames in line with the server.
                    if (addProductInCart) {
                        HashMap<String, String> newJob = new HashMap<>();
                        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
                        newJob.put("JobName", productJobsAvailableToUpdate.getProductCategory());
                        newJob.put("JobId", productJobsAvailableToUpdate.getImages().get(0).substring(productJobsAvailableToUpdate.getImages().get(0).indexOf("&token")+7));
                        newJob.put("JobUserId", JobConstant.userId);
                        newJob.put("JobDate", date);
                        // Only items is used for the undo; the newJob map built above is not
                        // stored anywhere.
                        cartProductsNames.remove(items);
                    } else {
                        HashMap<String, String> newJob = new HashMap<>();
                        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
                        newJob.put("JobName", productJobsAvailableToUpdate.getProductCategory());
                        newJob.put("JobId", productJobsAvailableToUpdate.getImages().get(0).substring(productJobsAvailableToUpdate.getImages().get(0).indexOf("&token")+7));
                        newJob.put("JobUserId", JobConstant.userId);
                        newJob.put("JobDate", date);
                        cartProductsNames.add(items);
                    }
                    Response cartResponse = new Response();
                    cartResponse.setResponseCode(RESPONSE_FAILED);
                    cartResponse.setResponseMessage("Failed to Apply, check connection");
                    messageReply[0] = "Failed to Apply, check connection";
                    MotionToast.Companion motionToast = MotionToast.Companion;
                    motionToast.createColorToast((Activity) context, "Failed to Apply, check connection", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(context, R.font.helvetica_regular));
                    response.setValue(new Event<>(cartResponse));
                }
            }
        });
    }

    /**
     * Saves the applied-job count locally, then either updates the signed-in user's document and
     * auth account or hands the details to SignInUtil to create a new account. hideLoading is
     * called in both outcomes of the update.
     */
    public void updateUserData(HashMap<String, Object> userDetail, ProfileFragmentNewRegistration profileFragmentNewRegistration) {


        SharedPreferences.Editor editor = application.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE).edit();
        // cartProductsNames must be non-null here for size() to work.
        editor.putInt("PRODUCTS_IN_CART", cartProductsNames.size());
        editor.apply();

        // With no signed-in user the details go to createNewUser, so this method both registers
        // and edits profiles.
        if (firebaseAuth.getCurrentUser() != null) {
            // The password belongs to the account alone: users/{uid} does not keep it, the profile
            // screen takes it from JobConstant for the rest of the session.
            JobConstant.password = userDetail.remove("password") + "";
            // update writes only the keys in userDetail and fails if the document does not exist.
            firebaseFirestore.collection("users").document(firebaseAuth.getCurrentUser().getUid()).update(userDetail).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {
                        Response updateResponse = new Response();
                        updateResponse.setResponseCode(RESPONSE_SUCCESSFUL);
                        updateResponse.setResponseMessage("Data updated");
                        response.setValue(new Event<Response>(updateResponse));
                        // Password and email are changed only after the document write succeeds,
                        // and each runs without waiting for the other; their failures are not
                        // reported.
                        FirebaseUser user = firebaseAuth.getCurrentUser();
                        user.updatePassword(JobConstant.password)
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        if (task.isSuccessful()) {
                                            Log.d("ContentValues", "User email address updated.");
                                        }
                                    }
                                });
                        user.updateEmail(userDetail.get("email") + "")
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        if (task.isSuccessful()) {
                                            Log.d("ContentValues", "User email address updated.");
                                        }
                                    }
                                });
                        profileFragmentNewRegistration.hideLoading();
                    } else {
                        Response updateResponse = new Response();
                        updateResponse.setResponseCode(RESPONSE_FAILED);
                        updateResponse.setResponseMessage("Failed to update data, check connection");
                        response.setValue(new Event<Response>(updateResponse));
                        profileFragmentNewRegistration.hideLoading();
                    }

                }
            });
        } else {
            // The false argument and the fragment are passed straight through; the new-user flow
            // then handles loading and results.
            SignInUtil.getSignInUtil().createNewUser(false, userDetail, profileFragmentNewRegistration);
        }
    }

    /**
     * Attaches a snapshot listener to the current user's document, so every later change posts a
     * new user Event and image URL; each call adds another listener. A signed-in user is required.
     */
    public void getUser() {

        firebaseAuth = FirebaseAuth.getInstance();
        // The listener is never removed, so it keeps firing for the life of the process.
        firebaseFirestore.collection("users").document(firebaseAuth.getCurrentUser().getUid()).addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot value, @Nullable FirebaseFirestoreException error) {

                if (value != null) {
                    User user = value.toObject(User.class);
                    userLiveData.setValue(new Event<>(user));
                    if (user != null) {
                        userProfileImage.setValue(user.getImage());
                    }
                }
                // The error Response carries only a message; its code is left at whatever Response
                // defaults to.
                if (error != null) {
                    Response errorResponse = new Response();
                    errorResponse.setResponseMessage("Failed loading user details");
                    response.setValue(new Event<>(errorResponse));
                }
            }
        });
    }

    /**
     * The getters below expose the MutableLiveData fields as read-only LiveData so screens can
     * observe but not post.
     */
    public LiveData<Event<Response>> getResponse() {
        return response;
    }

    public LiveData<Event<User>> getUserLiveData() {
        return userLiveData;
    }

    public LiveData<String> userProfileImage() {
        return userProfileImage;
    }

    /**
     * productsLiveData is also a public field, so callers can reach it directly as well.
     */
    public LiveData<List<ProductJobsAvailable>> productList() {
        return productsLiveData;
    }

    public LiveData<List<ProductJobsAvailableFriends>> productListFriends() {
        return productsLiveDataFriends;
    }

    public LiveData<List<JobCategory>> productListJobCategory() {
        return productsLiveDataCategory;
    }

    /**
     * Returns the field itself, so callers share and can change the repository's list.
     */
    public ArrayList<ProductJobsAvailable> getFavoriteProducts() {
        return favProductJobsAvailables;
    }

    public ArrayList<ProductJobsAvailableFriends> getFavoriteProductsFriends() {
        return favProductJobsAvailablesFriends;
    }

    /**
     * Holds every loaded job after a publish, not only the applied ones.
     */
    public List<ProductJobsAvailable> getProductsInCart() {
        return productsInCart;
    }

    /**
     * May be null if the user document lacked productsInCart and updateCart has not yet run.
     */
    public ArrayList<Map<String, String>> getCartProductsNames() {
        return cartProductsNames;
    }

    /**
     * Emits -1 when a product write succeeded and 1 when it failed.
     */
    public LiveData<Integer> getProductUploadStatus() {
        return uploadComplete;
    }

    public LiveData<ImageUploadResponse> getImageUploadResponse() {
        return imageUploadComplete;
    }
}
