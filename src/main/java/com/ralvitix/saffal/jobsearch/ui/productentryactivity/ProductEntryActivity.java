/*
 * Form screen for entering a job posting with one picture, then uploading it through
 * ProductEntryViewModel. On create it loads category names from Firestore into
 * JobConstant.jobCategoriesList for a searchable full-screen dialog, and wires the image picker.
 * Saving validates the fields, shows the progress bar, counts the user's existing jobs in
 * "products" to derive the next job id, and asks the view model to upload image 0 with the form
 * data. Two LiveData observers follow the result: the image observer collects download URLs and
 * starts the next image while any remain. The status observer reports success and returns to
 * MainActivity only while progressShown is true.
 */
package com.ralvitix.saffal.jobsearch.ui.productentryactivity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.data.Repository;
import com.ralvitix.saffal.jobsearch.models.ImageUploadResponse;
import com.ralvitix.saffal.jobsearch.models.JobCategory;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.MainActivity;
import com.ralvitix.saffal.jobsearch.utils.JobConstant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.sanju.motiontoast.MotionToast;

public class ProductEntryActivity extends AppCompatActivity implements ToastMessage {

  ProgressBar uploadProgress;
  // variable for Edit text and image view.
  private EditText jobDescription,contactNumber,shopName,jobSalary,address;
  private Button saveButton;
  private TextView jobCategory;
  // variable for image uri.
  private Uri imageUri;
  Dialog dialog;


  // variable for our image view.
  private ImageView productImage;
  private Toolbar product_entry_app_bar;

  // constant integers for the
  // permission and image picker requests.
  private static final int REQUEST_PERMISSIONS = 1;
  private static final int UPLOAD_REQUEST = 2;
    /**
     * Picked images. onActivityResult clears this list before each add, so it holds zero or one
     * URI. createProduct refuses to save while it is empty.
     */
    private List<Uri> imageUris = new ArrayList<>();
    /**
     * Download URL of each image the view model reports as uploaded, appended in arrival order.
     */
    private List<String> downLoadUrls = new ArrayList<>();
  private ProductEntryViewModel viewModel;
  Context mContext;
  private Repository repository;
  /**
   * Set by showProgressBar and cleared by hideProgressBar. showToast acts on success only while
   * this is true, so a status that arrives when no save is running is ignored.
   */
  boolean progressShown = false;
  /**
   * Counts upload steps. jobListCount raises it to 1 before sending image 0, and each successful
   * upload raises it again. With one picked image it reaches 2, which is not below the list size
   * of 1, so no next upload starts.
   */
  private int uploadedImages = 0;
  /**
   * Next job id, set from the user's job count plus one once the count query succeeds; 3 existing
   * jobs give 4.
   */
  int newJobId = 1;
  /**
   * True while the job count query is out, so a second tap on save starts no second upload.
   */
  private boolean countingJobs = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // set our layout to our UI.
    setContentView(R.layout.activity_product_entry2);
      mContext = this;
      // The view model is scoped to this activity, so its LiveData survives configuration changes
      // of the screen.
      viewModel = new ViewModelProvider(this).get(ProductEntryViewModel.class);
    // Observed with this activity as owner, so status updates are delivered only while the
    // activity is at least started.
    viewModel.getUploadStatus().observe(this, uploadStatusObserver);

      shopName = findViewById(R.id.et_shop_name);
      product_entry_app_bar = findViewById(R.id.product_entry_app_bar);
      jobSalary = findViewById(R.id.et_job_salary);
      contactNumber = findViewById(R.id.et_contact);
      address = findViewById(R.id.et_address);
      // Replaces JobConstant.jobCategoriesList with an empty list at once and with the categories
      // when Firestore answers, so a dialog opened earlier shows no categories.
      categoriesList();
      jobCategory = findViewById(R.id.et_job_category);
      jobCategory.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              // A new dialog is built on each tap; the field keeps only the latest one.
              dialog = new Dialog(mContext);
              LayoutInflater inflater = getLayoutInflater();
              View dialogLayout = inflater.inflate(R.layout.dialog_searchable_spinner, null);
              TextView selectCityText = findViewById(R.id.selectCity);
              dialog.setContentView(R.layout.dialog_searchable_spinner);
              WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
              // Copying the current attributes first keeps the window's other settings while width
              // and height are widened to fill the screen.
              lWindowParams.copyFrom(dialog.getWindow().getAttributes());
              lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
              lWindowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
              dialog.getWindow().setAttributes(lWindowParams);
              dialog.getWindow()
                      .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
              dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogNewAnimation;
              dialog.show();

              EditText editText = dialog.findViewById(R.id.edit_text);
              ListView listView = dialog.findViewById(R.id.list_view);

              // The adapter wraps whatever list JobConstant.jobCategoriesList points to at this
              // moment. A later replacement by categoriesList does not reach this dialog.
              ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, JobConstant.jobCategoriesList); //selected item will look like a spinner set from XML

              listView.setAdapter(categoryAdapter);

              editText.addTextChangedListener(new TextWatcher() {
                  @Override
                  public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                  }

                  @Override
                  public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // Filters on each keystroke. ArrayAdapter's default filter keeps items
                        // whose text, or a word in it, starts with the typed text, ignoring case.
                        categoryAdapter.getFilter().filter(charSequence);
                  }

                  @Override
                  public void afterTextChanged(Editable editable) {

                  }
              });

              listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                  @Override
                  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                      // getItem reads from the filtered list, so the position matches the row the
                      // user sees after typing.
                      jobCategory.setText(categoryAdapter.getItem(position));
                      dialog.dismiss();
                  }
              });
          }
      });

      jobDescription = findViewById(R.id.et_job_description);

      saveButton = findViewById(R.id.save_button);
      productImage = findViewById(R.id.item_product_image);
      uploadProgress = findViewById(R.id.uploadProgress);
      product_entry_app_bar.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

          }
      });
      hideProgressBar();

    // adding click listener for image view.
    productImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The permission request is asynchronous; the picker below starts in the same tap either
        // way.
        if (ContextCompat.checkSelfPermission(
                ProductEntryActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
          ActivityCompat.requestPermissions(
              ProductEntryActivity.this,
              new String[]{
                  Manifest.permission.READ_EXTERNAL_STORAGE,
                  },
              REQUEST_PERMISSIONS);
        }
        // GET_CONTENT with an image MIME type and EXTRA_LOCAL_ONLY asks for images already on the
        // device. The chooser's result returns to onActivityResult under UPLOAD_REQUEST.
        Intent chooseImageIntent = new Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .putExtra(Intent.EXTRA_LOCAL_ONLY,true);
        startActivityForResult(
                Intent.createChooser(chooseImageIntent, "Select picture"),
               UPLOAD_REQUEST);
      }
    });
    }
    Observer<Integer> uploadStatusObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer status) {
            // Order matters: showToast checks progressShown, which hideProgressBar clears, so
            // swapping these lines would stop the success path.
            showToast(status);
            hideProgressBar();
        }
    };
    /**
     * Reads every document of product_categories, maps each to JobCategory and keeps its name for
     * the category dialog. On a failed query the list stays empty.
     */
    private void categoriesList(){

        List<JobCategory> productListCategory = new ArrayList<>();
        FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
        MutableLiveData<List<JobCategory>> productsLiveDataCategory = new MutableLiveData<>();
        CollectionReference productCollectionCategory = firebaseFirestore.collection("product_categories");
        JobConstant.jobCategoriesList = new ArrayList<>();
        productCollectionCategory.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {

            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    // The answer fills a list of its own: a dialog opened earlier keeps the list
                    // its adapter holds, and a late answer for an earlier screen adds no copies.
                    JobConstant.jobCategoriesList = new ArrayList<>();
                    productListCategory.clear();
                    for (DocumentSnapshot document : task.getResult()) {
                        JobCategory category = document.toObject(JobCategory.class);
                        productListCategory.add(category);
                        JobConstant.jobCategoriesList.add(category.getName());
                    }
                    productsLiveDataCategory.setValue(productListCategory);
                }
            }
        });

    }
  /**
   * Counts the current user's jobs, then starts uploading image 0. A failed query hides the
   * progress bar and says the upload failed.
   */
  private void jobListCount(){
      countingJobs = true;
      FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
      CollectionReference productCollection = firebaseFirestore.collection("products");
      productCollection.whereEqualTo("JobUserId", JobConstant.userId)
              .get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {

          @Override
          public void onComplete(@NonNull Task<QuerySnapshot> task) {
              // Cleared on both outcomes, so after a failure the user can tap save again.
              countingJobs = false;
              if (task.isSuccessful()) {

                  // Size of the user's jobs plus one; with no jobs the id is 1.
                  newJobId = task.getResult().size();
                  newJobId++;
                  uploadedImages++;
                  // The image observer is attached only here, so upload responses are handled once
                  // a save has started.
                  viewModel.getImageUploadResponse().observe((LifecycleOwner)mContext, imageUploadObserver);
                  // Contact numbers have spaces removed and are then split on commas, so "98
                  // 76,5432" gives ["9876", "5432"].
                  List<String> mobile = Arrays.asList(contactNumber.getText().toString().replace(" ", "").split(","));
                  Map<String, Object> map = new HashMap<>();
                  map.put("JobName", jobCategory.getText().toString());
                  // Stored as text, so id 4 is saved as "4".
                  map.put("JobId", newJobId + "");
                  map.put("JobUserId", JobConstant.userId);
                  // Day, month and four-digit year with no separators, eight digits in all, taken
                  // in the device's default time zone.
                  String dateTimeStr = new SimpleDateFormat("ddMMyyyy").format(Calendar.getInstance().getTime());
                  map.put("JobDate", dateTimeStr);
                  mobile.forEach(number -> number.replace(",", ""));
                  // Sends image 0 with the whole form. The outcome arrives through
                  // imageUploadObserver and the status LiveData.
                  viewModel.uploadImage(imageUris.get(0), jobCategory.getText().toString(), shopName.getText().toString(), newJobId,
                          jobSalary.getText().toString(), jobDescription.getText().toString(), contactNumber.getText().toString(),
                          address.getText().toString(), mobile, map, dateTimeStr, newJobId);
              } else {
                  hideProgressBar();
                  Toast.makeText(mContext, getString(R.string.product_upload_failed), Toast.LENGTH_LONG).show();
              }
          }
      });

  }
    @Override
    public void onBackPressed() {
      // Back always starts MainActivity afresh and closes this screen, dropping the form's
      // contents.
      startActivity(new Intent(ProductEntryActivity.this, MainActivity.class));
      finish();
    }
    Observer<ImageUploadResponse> imageUploadObserver = new Observer<ImageUploadResponse>() {

        @Override
        public void onChanged(ImageUploadResponse response) {

            // Only successful responses move the sequence on. A failed one goes to showToast,
            // which acts on -1 alone.
            if(response.isImageUploaded()) {
                uploadedImages++;
                downLoadUrls.add(response.getDownloadUrl());
                // uploadedImages is used as the index of the next image; this check keeps get
                // within bounds.
                if (uploadedImages < imageUris.size()) {

                    List<String> mobile = Arrays.asList(contactNumber.getText().toString().replace(" ", "").split(","));
                    Map<String, Object> map = new HashMap<>();
                    map.put("JobName", jobCategory.getText().toString());
                    map.put("JobId", newJobId + "");
                    map.put("JobUserId", JobConstant.userId);
                    String dateTimeStr = new SimpleDateFormat("ddMMyyyy").format(Calendar.getInstance().getTime());
                    map.put("JobDate", dateTimeStr);
                    mobile.forEach(number -> number.replace(",", ""));
                    viewModel.uploadImage(imageUris.get(uploadedImages), jobCategory.getText().toString(), shopName.getText().toString(), uploadedImages,
                            jobSalary.getText().toString(), jobDescription.getText().toString(), contactNumber.getText().toString(),
                            address.getText().toString(), mobile, map, dateTimeStr, newJobId);
                }
            }else{
                showToast(1);
            }
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // we are getting
        // data from gallery.
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results the user confirmed are handled; a cancel leaves the earlier image in
        // place.
        if (requestCode == UPLOAD_REQUEST && resultCode == RESULT_OK) {
            // on below line we are getting the
            // uri of our image which we have selected.
            imageUri = data.getData();
            // after selecting the image we are setting our
            // image uri to our uri which we have created.
            imageUris.clear();
            // Because the list is cleared first, it holds a single image, the newest pick.
            imageUris.add(data.getData());
            if (imageUris.size() == 1) {
                // Clearing the current drawable first drops the previous picture before the new
                // URI is shown.
                productImage.setImageResource(0);
                productImage.setImageURI(imageUri);
            }
        }
    }

  /**
   * Bound from the layout. Checks image, category, shop name, then salary, showing only the first
   * failure; other fields may be blank. A tap while the job count is out does nothing.
   */
  public void createProduct(View view) {


     if(imageUris.size() == 0){
      Toast.makeText(ProductEntryActivity.this, "please set the Image",Toast.LENGTH_SHORT).show();
     }else if(jobCategory.getText().toString().isEmpty()) {
         MotionToast.Companion.createColorToast(this,
                 "Job category Cannot be Blank",
                 "FAILED",
                 Gravity.BOTTOM,
                 5000,
                 ResourcesCompat.getFont(this, R.font.helvetica_regular));
     }else if(shopName.getText().toString().isEmpty()){
         MotionToast.Companion.createColorToast(this,
                 "Shop Name Cannot be Blank",
                 "FAILED",
                 Gravity.BOTTOM,
                 5000,
                 ResourcesCompat.getFont(this, R.font.helvetica_regular));
     }else if(jobSalary.getText().toString().isEmpty()){
         MotionToast.Companion.createColorToast(this,
                 "Shop Salary Cannot be Blank",
                 "FAILED",
                 Gravity.BOTTOM,
                 5000,
                 ResourcesCompat.getFont(this, R.font.helvetica_regular));
     } else if(!countingJobs){

         // Sets progressShown, which the status observer needs before it reports success and
         // leaves the screen.
         showProgressBar();
         jobListCount();
     }



  }
    public void showProgressBar(){
        progressShown=true;
        uploadProgress.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the bar's layout space, so the form does not shift when the bar hides.
     */
    public void hideProgressBar(){
        progressShown=false;
        uploadProgress.setVisibility(View.INVISIBLE);
    }
    @Override
    public void showToast(Integer message) {
        // Only -1 counts as success, and only while a save is in progress; any other value does
        // nothing here.
        if(message == -1 && progressShown) {
            MotionToast.Companion.createColorToast(this,
                    getString(R.string.product_added),
                    "SUCCESS",
                    Gravity.BOTTOM,
                    5000,
                    ResourcesCompat.getFont(this, R.font.helvetica_regular));
            // Opens MainActivity and finishes this screen, the same exit the back button uses.
            startActivity(new Intent(ProductEntryActivity.this, MainActivity.class));
            finish();
        }
    }

}
