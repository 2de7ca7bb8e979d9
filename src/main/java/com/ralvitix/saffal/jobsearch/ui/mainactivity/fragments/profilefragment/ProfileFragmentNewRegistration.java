/*
 * Runs a profile registration and edit screen. It binds the form views, fills a state spinner from
 * a bundled JSON asset and a city list for the selected state, and offers full-screen searchable
 * dialogs for city and education. When JobConstant.name is non-null the form is prefilled from the
 * static JobConstant fields; otherwise state and city default to Maharashtra and Gandhi Nagar. A
 * picked image goes through the crop activity to onActivityResult, and the save button validates
 * the form into a map and passes it with an image URI to ProfileFragmentViewModel.uploadImage,
 * whose result reaches imageUploadObserver. Sign-out clears shared preferences, the cache
 * directory and JobConstant, then restarts MainActivity.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.profilefragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;
import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.models.ImageUploadResponse;
import com.ralvitix.saffal.jobsearch.models.Response;
import com.ralvitix.saffal.jobsearch.models.User;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.MainActivity;
import com.ralvitix.saffal.jobsearch.ui.mainactivity.SignInUtil;
import com.ralvitix.saffal.jobsearch.utils.EventObserver;
import com.ralvitix.saffal.jobsearch.utils.JobConstant;
import com.ralvitix.saffal.jobsearch.utils.OnEventChanged;
import com.theartofdev.edmodo.cropper.CropImage;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.listeners.IPickCancel;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import www.sanju.motiontoast.MotionToast;

public class ProfileFragmentNewRegistration extends AppCompatActivity {

    private Button btnAddProduct;
    private static final int RESULT_LOAD_IMAGE = 21111;
    /**
     * Request code sent with the storage permission request from the profile image button and
     * matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS_CODE_WRITE_STORAGE = 5;
    AutoCompleteTextView act;
    Spinner spinnerState,spinnerCity;
    /**
     * Shared by the city and education pickers. Each tap on either picker replaces it with a new
     * Dialog, and a list pick dismisses the one held at that moment.
     */
    Dialog dialog;
    /**
     * arrayListEducation holds the six fixed levels added in onCreate. arrayListCity is cleared
     * and refilled by loadCitiesForSelectedState and backs the city picker dialog.
     */
    ArrayList<String> arrayListEducation,arrayListCity;
    TextView textviewCity,textViewEducation;
    ArrayList<String> arrayJobCategory;
    /**
     * Set to this activity in onCreate and used as the Context for adapters, dialogs and shared
     * preferences, including inside listeners.
     */
    Context mContext;
    private View view;
    private RelativeLayout btnSignOut;
    /**
     * Progress card shown by showLoading when a save starts and hidden by hideLoading on each
     * validation failure and on a view-model response.
     */
    private MaterialCardView layoutLoading;
    private ImageView editImage;
    private LinearLayout btnSave;
    private ImageButton editName;
    private ImageButton editDeliveryAddress;
    private ImageButton editEmail;
    private TextView profileName;
    private TextView profileNumber;
    private ProgressBar uploadProgress;
    /**
     * Latest crop URI, set in onActivityResult alongside imageUris; the save path reads imageUris,
     * not this field.
     */
    private Uri imageUri;
    private static final int UPLOAD_REQUEST = 3;
    private Button btnSelectJob;
    private EditText etName,etMobile,etEmail,etAddress,etAboutYourself,etCompanyName,etJobProfile,etSalary,etDescription,etPassword;
    private RadioButton etMale,etFemale,etIndian,etForeigner,etFresher,etExperienced;

    /**
     * Obtained from a ViewModelProvider scoped to this activity, so the same instance survives
     * configuration changes of this screen.
     */
    private ProfileFragmentViewModel viewModel;
    /**
     * Count of successful uploads reported to imageUploadObserver, also used as the index into
     * imageUris for the next chained upload. Nothing here resets it, so after one success it is 1,
     * and a later save on the same screen counts on from there.
     */
    private int uploadedImages = 0;
    /**
     * Collects the download URL of each successful upload, in the order the responses arrive.
     */
    private List<String> downLoadUrls = new ArrayList<>();
    /**
     * The latest crop result, the one the save button uploads.
     */
    private List<Uri> imageUris = new ArrayList<>();
    private ConstraintLayout mConstraintLayout;

    private static final int REQUEST_PERMISSIONS = 1;
    /**
     * Compares against Activity.RESULT_OK, which is -1. Any other code, such as the 1 passed by
     * imageUploadObserver on failure, shows the upload-failed message.
     */
    public void showToast(Integer code) {
        if (code == RESULT_OK) {
            Toast.makeText(this, getString(R.string.product_added), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, getString(R.string.product_upload_failed), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * State names in the order of the asset's India array. loadCitiesForSelectedState relies on
     * that order when it maps a spinner position back to a JSON entry.
     */
    ArrayList<String> listSpinner = new ArrayList<>();
    /**
     * Names shown by the city spinner, rebuilt whenever the selected state changes.
     */
    ArrayList<String> listSpinnerCity = new ArrayList<>();
    ArrayList<String> listAll = new ArrayList<>();
    ArrayList<String> listState = new ArrayList<>();
    ArrayList<String> listCity = new ArrayList<>();
    /**
     * Holds the education text read on the last save attempt; both the save handler and the
     * chained upload overwrite it before use.
     */
    String education = "";

    /**
     * Binds views and listeners first, then fills the state adapter through callAll before any
     * code that selects a state or reads spinnerState's adapter, and finally prefills or defaults
     * the form. Moving the prefill above callAll would make getAdapter return null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        mContext = this;
        mConstraintLayout = findViewById(R.id.conLayout);

        // The response observer is tied to this activity's lifecycle, so it stops receiving
        // updates once the activity is destroyed.
        viewModel = new ViewModelProvider(this).get(ProfileFragmentViewModel.class);
        viewModel.getResponse().observe(this, responseObserver);

        // Each id looked up below must exist in activity_profile; a missing id yields null and
        // fails later when a listener is set or text is read.
        textviewCity=findViewById(R.id.textViewCity);
        textViewEducation=findViewById(R.id.textViewEducation);
        btnSignOut=findViewById(R.id.btn_signout);
        layoutLoading=findViewById(R.id.progress_layout);
        editImage=findViewById(R.id.iv_edit_profile_image);
        btnSave=findViewById(R.id.btn_save);
        uploadProgress=findViewById(R.id.uploadProgress);
        etName=findViewById(R.id.tv_name);
        etMale=findViewById(R.id.radio_button_male);
        etFemale=findViewById(R.id.radio_button_female);
        etIndian=findViewById(R.id.radio_button_indian);
        etForeigner=findViewById(R.id.radio_button_foreigner);
        etMobile=findViewById(R.id.tv_mobile);
        etEmail=findViewById(R.id.et_email);
        spinnerState=findViewById(R.id.stateSpinner);
        spinnerCity=findViewById(R.id.citySpinner);
        etAddress=findViewById(R.id.et_address);
        etAboutYourself=findViewById(R.id.et_about_yourself);
        etFresher=findViewById(R.id.radio_button_fresher);
        etExperienced=findViewById(R.id.radio_button_experienced);
        etCompanyName=findViewById(R.id.et_company);
        etJobProfile=findViewById(R.id.et_jobProfileOld);
        btnSelectJob=findViewById(R.id.et_jobprofile);
        etSalary=findViewById(R.id.et_salary);
        etDescription=findViewById(R.id.et_oldJobDescription);
        etPassword=findViewById(R.id.et_password);
        profileName=findViewById(R.id.profileName);
        profileNumber=findViewById(R.id.profileNumber);


        btnSelectJob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }

        });

        editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the write-storage permission the tap only requests it. The picker opens
                // only on a tap made while the permission is held, because the permission callback
                // opens nothing.
                if (ActivityCompat.checkSelfPermission(ProfileFragmentNewRegistration.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_PERMISSIONS_CODE_WRITE_STORAGE);

                } else {
                    // A picked image goes straight to the crop screen; a result with an error, or
                    // a cancel, leaves the current image unchanged.
                    PickImageDialog.build(new PickSetup()).setOnPickResult(new IPickResult() {
                        @Override
                        public void onPickResult(PickResult result) {
                            if (result.getError() == null) {
                                setImageForCrop(result);
                            }
                        }
                    }).setOnPickCancel(new IPickCancel() {
                        @Override
                        public void onCancelClick() {

                        }
                    }).show(getSupportFragmentManager());
                }
            }


        });

        // Mirrors the name into the header text view on every edit.
        etName.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
                profileName.setText(etName.getText());
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){
            }
            @Override
            public void afterTextChanged(Editable s){
            }
        });
        etMobile.addTextChangedListener(new TextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
                profileNumber.setText(etMobile.getText());
                etEmail.setText(etMobile.getText()+"@gmail.com");
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){
            }
            @Override
            public void afterTextChanged(Editable s){
            }
        });


        // setUserProfile reads JobConstant.image, so JobConstant must already be filled when this
        // activity is created.
        setUpSignOutButton(this);
        setUpEditButtons();
        setStatusBarColor();
        showBottomNavigation();
        setUserProfile();
        // Created before callAll and the prefill below, since loadCitiesForSelectedState clears
        // and fills it and the city dialog wraps it.
        arrayListCity=new ArrayList<>();

        // Fixed education levels shown by the education picker dialog; the chosen text is what the
        // save handler sends.
        arrayListEducation=new ArrayList<>();
        arrayListEducation.add("Below 10th");
        arrayListEducation.add("10th Pass");
        arrayListEducation.add("12th Pass");
        arrayListEducation.add("Diploma");
        arrayListEducation.add("Graduate");
        arrayListEducation.add("Post Graduate");

        // Each state selection, by the user or by the setSelection calls below, rebuilds the city
        // spinner for that state. It does not change the text in textviewCity.
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                loadCitiesForSelectedState();
                if(JobConstant.name==null && textviewCity.getText()=="Gandhi Nagar") {
                    spinnerCity.setSelection(((ArrayAdapter) spinnerCity.getAdapter()).getPosition("Gandhi Nagar"));
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Loads the state names and installs the state adapter; the setSelection calls further
        // down depend on this adapter existing.
        callAll();

        // Opens a full-screen picker over arrayListCity whose search field narrows the list.
        // Picking an entry writes it to textviewCity, which the save handler sends as the city.
        textviewCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog=new Dialog(mContext);
                getLayoutInflater().inflate(R.layout.dialog_searchable_spinner,null);
                TextView title =findViewById(R.id.selectCity);
                dialog.setContentView(R.layout.dialog_searchable_spinner);

                // Copies the current window attributes and widens both dimensions to MATCH_PARENT
                // so the dialog fills the screen. The transparent background lets the dialog
                // layout draw its own backdrop.
                WindowManager.LayoutParams window_attributes = new WindowManager.LayoutParams();
                window_attributes.copyFrom(dialog.getWindow().getAttributes());
                window_attributes.width= ViewGroup.LayoutParams.MATCH_PARENT;
                window_attributes.height=ViewGroup.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(window_attributes);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogNewAnimation;

                dialog.show();
                // These views are looked up on the dialog after show, because its content was set
                // by layout resource id.
                EditText searchField=dialog.findViewById(R.id.edit_text);
                ListView listView=dialog.findViewById(R.id.list_view);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, arrayListCity);
                listView.setAdapter(adapter);
                searchField.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // ArrayAdapter's filter runs asynchronously and keeps items whose text, or
                        // a word in it, starts with the typed text, ignoring case; typing nag
                        // keeps Gandhi Nagar.
                        adapter.getFilter().filter(s);

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // getItem reads from the filtered list, so the position matches the row
                        // the user tapped even after filtering.
                        textviewCity.setText(adapter.getItem(position));
                        dialog.dismiss();
                    }
                });
            }
        });
        textViewEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog=new Dialog(mContext);
                // The education picker inflates its view first so the shared layout's title can be
                // changed to Select Education before the view becomes the dialog content.
                View dialogView=getLayoutInflater().inflate(R.layout.dialog_searchable_spinner,null);
                TextView title =dialogView.findViewById(R.id.selectCity);
                title.setText("Select Education");
                EditText editText=dialogView.findViewById(R.id.edit_text);
                dialog.setContentView(dialogView);
                WindowManager.LayoutParams window_attributes = new WindowManager.LayoutParams();
                window_attributes.copyFrom(dialog.getWindow().getAttributes());
                window_attributes.width= ViewGroup.LayoutParams.MATCH_PARENT;
                window_attributes.height=ViewGroup.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(window_attributes);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogNewAnimation;

                dialog.show();
                EditText searchField=dialog.findViewById(R.id.edit_text);
                ListView listView=dialog.findViewById(R.id.list_view);
                // Wraps arrayListEducation, so the six fixed levels are listed and filtered the
                // same way as cities.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, arrayListEducation);
                listView.setAdapter(adapter);
                searchField.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        adapter.getFilter().filter(s);

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        textViewEducation.setText(adapter.getItem(position));
                        dialog.dismiss();
                    }
                });
                // Focuses the search field so typing filters the list straight away.
                editText.requestFocus();
            }
        });
        // Prefill runs when JobConstant.name is non-null. Radio pairs are set by comparing with
        // stored lower-case values: any gender other than male checks female, any nationality
        // other than indian checks foreigner, and any work experience other than fresher checks
        // experienced.
        if(JobConstant.name!=null){
            etName.setText(JobConstant.name);
            if(JobConstant.gender.equals("male")) {
                etMale.setChecked(true);
            } else {
                etFemale.setChecked(true);
            }
            if(JobConstant.nationality.equals("indian")) {
                etIndian.setChecked(true);
            } else {
                etForeigner.setChecked(true);
            }
            // Mobile is set before email because the mobile watcher rewrites the email; setting
            // email afterwards keeps JobConstant.email.
            etMobile.setText(JobConstant.mobile);
            etEmail.setText(JobConstant.email);
            // A blank stored state falls back to Maharashtra. Either selection reaches the state
            // listener, which rebuilds the city list.
            if(!JobConstant.state.equals("")) {
                spinnerState.setSelection(((ArrayAdapter) spinnerState.getAdapter()).getPosition(JobConstant.state));
            } else {
                spinnerState.setSelection(((ArrayAdapter) spinnerState.getAdapter()).getPosition("Maharashtra"));
            }
            etJobProfile.setText(JobConstant.jobprofile);
            // A blank stored city falls back to Gandhi Nagar. Cities are loaded here first so
            // spinnerCity has an adapter for the getPosition call.
            if(!JobConstant.city.equals("")) {
                textviewCity.setText(JobConstant.city);
            } else {
                textviewCity.setText("Gandhi Nagar");
                loadCitiesForSelectedState();
                spinnerCity.setSelection(((ArrayAdapter) spinnerCity.getAdapter()).getPosition("Gandhi Nagar"));
            }
            textViewEducation.setText(JobConstant.education);
            etAddress.setText(JobConstant.address);
            etAboutYourself.setText(JobConstant.aboutYourself);
            if(JobConstant.workExperience.equals("fresher")){
                etFresher.setChecked(true);
            } else {
                etExperienced.setChecked(true);
            }
            etCompanyName.setText(JobConstant.companyname);
            etJobProfile.setText(JobConstant.jobprofile);
            etSalary.setText(JobConstant.salary);
            etDescription.setText(JobConstant.description);
            etPassword.setText(JobConstant.password);
        } else {
            // New registration: state and city default to Maharashtra and Gandhi Nagar.
            spinnerState.setSelection(((ArrayAdapter) spinnerState.getAdapter()).getPosition("Maharashtra"));
            // The city list is built here first; spinnerCity has no adapter until
            // loadCitiesForSelectedState runs, and the getPosition call below needs one.
            loadCitiesForSelectedState();
            textviewCity.setText("Gandhi Nagar");
            spinnerCity.setSelection(((ArrayAdapter) spinnerCity.getAdapter()).getPosition("Gandhi Nagar"));
        }

    }
    /**
     * loadStates runs first so the adapter built by addToSpinner wraps an already filled
     * listSpinner.
     */
    public void callAll() {
        loadStates();
        addToSpinner();
    }
    // Reads the bundled states/cities JSON asset as a string.
    public String getJson() {
        // Reads the asset with a single read into a buffer sized by available(). On IOException it
        // logs the trace and returns null. Each caller parses the text afresh, so every state
        // change rereads the asset.
        try {
            InputStream is = getAssets().open("Contries.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
    /**
     * Expects a top-level object whose India array holds objects with a StateName string, and
     * appends each name to listSpinner in array order. Nothing clears listSpinner, so a second
     * call appends the names again. A JSONException stops the loop and keeps the names already
     * added.
     */
    void loadStates(){
        try {
            JSONObject jsonObject = new JSONObject(getJson());
            JSONArray jsonArray = jsonObject.getJSONArray("India");
            for (int i=0; i<jsonArray.length(); i++) {
                JSONObject state = jsonArray.getJSONObject(i);
                String name = state.getString("StateName");
                listSpinner.add(name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    // Fills the city spinner with the cities of the currently selected state.
    void loadCitiesForSelectedState(){
        // Clears both city lists and refills them from the selected state's Cities array,
        // converting each entry with toString, then installs a fresh adapter over listSpinnerCity.
        // Selecting the state at position 2 reads the third object of the India array. Both lists
        // hold the same names: the spinner shows listSpinnerCity and the dialog wraps
        // arrayListCity.
        try {
            JSONObject jsonObj = new JSONObject(getJson());
            JSONArray jsonArray = jsonObj.getJSONArray("India");
            // Cities are looked up by the state spinner's position in the "India" array. The state
            // adapter must therefore keep the JSON order that loadStates reads. With no selection
            // the position is -1, getJSONObject throws JSONException, and the city spinner keeps
            // its previous adapter.
            JSONObject selectedState = jsonArray.getJSONObject(spinnerState.getSelectedItemPosition());
            // Cities must be a JSON array; any other type fails the cast with ClassCastException,
            // which the JSONException catch does not cover.
            JSONArray cities = (JSONArray) selectedState.get("Cities");
            if(arrayListCity!=null) {
                arrayListCity.clear();
                listSpinnerCity.clear();
            }
            for (int j = 0; j < cities.length(); j++) {
                String cityName=cities.get(j).toString();
                listSpinnerCity.add(cityName);
                arrayListCity.add(cityName);
            }
            // The dropdown layout applies to the opened list, while the closed spinner uses
            // simple_spinner_item.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, listSpinnerCity);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spinnerCity.setAdapter(adapter);
        } catch (JSONException e){
            e.printStackTrace();
        }
    }
    /**
     * Wraps listSpinner in an adapter and installs it on the state spinner; the setSelection and
     * getAdapter calls on that spinner need this adapter.
     */
    void addToSpinner(){
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_item, listSpinner);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerState.setAdapter(adapter);
    }

    /**
     * Shows the given list as suggestions in act, then attaches the item click listener through
     * hideKeyBoard.
     */
    void adapterSetting( ArrayList list){
        ArrayAdapter<String>adapter  = new ArrayAdapter<String>(mContext, android.R.layout.simple_dropdown_item_1line, list);
        act.setAdapter(adapter);
        hideKeyBoard();
    }

    /**
     * On a suggestion pick it calls toggleSoftInput, which shows the soft keyboard when it is
     * hidden and hides it when it is shown.
     */
    public void hideKeyBoard() {
        act.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }

        });
    }

    /**
     * The save handler shows the loading card, then checks fields in form order. The first failure
     * shows a MotionToast, hides the card and returns, so nothing is uploaded. Required fields go
     * into the map under lower-case keys. Blank optional fields are sent as empty strings, so
     * their keys are always present.
     */
    private void setUpEditButtons() {
        btnSave.setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            // Shown before validation, so every early return below must call hideLoading.
            showLoading();

            String name = etName.getText().toString();
            if(name.isEmpty()){
               etName.setError("Name cannot be blank");
               MotionToast.Companion.createColorToast(this, "Name Cannot be Blank", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
               hideLoading();
               return;
            } else {
                map.put("name", name);
            }
            if(etMale.isChecked())
                map.put("gender", "male");
            else if(etFemale.isChecked())
                map.put("gender", "female");
            else {
                MotionToast.Companion.createColorToast(this, "Select Gender : Male/Female", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                hideLoading();
                return;
            }

            if(etIndian.isChecked())
                map.put("nationality", "indian");
            else if(etForeigner.isChecked())
                map.put("nationality", "nepali");
            else {
                MotionToast.Companion.createColorToast(this, "Select Nationality : Indian/Foreigner", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                hideLoading();
                return;
            }

            String mobile = etMobile.getText().toString();
            if(mobile.isEmpty()){
                etMobile.setError("Mobile cannot be blank");
                MotionToast.Companion.createColorToast(this, "Mobile Cannot be Blank", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                hideLoading();
                return;
            } else if(mobile.length()!=10){
                MotionToast.Companion.createColorToast(this, "Invalid Mobile Number", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                hideLoading();
                return;
            } else {
                map.put("mobile", mobile);
            }

            String email = etEmail.getText().toString();
            if(!email.isEmpty()){
                map.put("email", email);
            } else {
                map.put("email", "");
            }

            // getSelectedItem returns null when the spinner has no selection, so it is checked
            // before toString.
            if(spinnerState.getSelectedItem()==null){
                MotionToast.Companion.createColorToast(this, "Select State", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                hideLoading();
                return;
            }
            String state = spinnerState.getSelectedItem().toString();
            if(state.isEmpty()){
                MotionToast.Companion.createColorToast(this, "Select State", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                hideLoading();
                return;
            } else {
                map.put("state", state);
            }

            // The city comes from textviewCity, set by the city picker or the defaults, not from
            // spinnerCity.
            if(textviewCity.getText().length()==0){
                MotionToast.Companion.createColorToast(this, "Select City", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                hideLoading();
                return;
            }
            String city = textviewCity.getText().toString();
            if(city.isEmpty()){
                MotionToast.Companion.createColorToast(this, "Select City", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                hideLoading();
                return;
            } else {
                map.put("city", city);
            }

            String address = etAddress.getText().toString();
            if(!address.isEmpty()){
                map.put("address", address);
            } else {
                map.put("address", "");
            }

            String aboutYourself = etAboutYourself.getText().toString();
            if(aboutYourself.isEmpty()){
                MotionToast.Companion.createColorToast(this, "Write About Yourself", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                hideLoading();
                return;
            } else {
                map.put("aboutyourself", aboutYourself);
            }

            List<String> jobCategoriesInterested = new ArrayList<>();
            Set<String> set = new HashSet<>();
            // Job categories come from the MY_JOB_CATEGORIES string set in MY_PREFERENCES, with an
            // empty set as the default when none are stored.
            SharedPreferences pref = mContext.getSharedPreferences("MY_PREFERENCES",MODE_PRIVATE);
            Set<String> jobCategorySet = pref.getStringSet("MY_JOB_CATEGORIES",set);
            // Copies the set into a list in the set's iteration order.
            for(int i=0;i<jobCategorySet.size();i++){
                jobCategoriesInterested.add(jobCategorySet.toArray()[i].toString());
            }
            // Only picked categories are sent, so an empty set leaves the stored ones alone.
            if(!jobCategoriesInterested.isEmpty()){
                map.put("jobCategoriesInterested", jobCategoriesInterested);
            }

            education = textViewEducation.getText().toString();
            if(education.isEmpty()){
                MotionToast.Companion.createColorToast(this, "Select Education", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                hideLoading();
                return;
            } else {
                map.put("education", education);
            }
            if(etFresher.isChecked())
                map.put("workexperience", "fresher");
            else if(etExperienced.isChecked())
                map.put("workexperience", "experienced");
            else {
                MotionToast.Companion.createColorToast(this, "Select Work Experience", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                hideLoading();
                return;
            }
            String company = etCompanyName.getText().toString();
            if(!company.isEmpty()){
                map.put("company", company);
            } else {
                map.put("company", "");
            }
            String jobProfile = etJobProfile.getText().toString();
            if(!jobProfile.isEmpty()){
                map.put("jobprofile", jobProfile);
            } else {
                map.put("jobprofile", "");
            }
            String salary = etSalary.getText().toString();
            if(!salary.isEmpty()){
                map.put("salary", salary);
            } else {
                map.put("salary", "");
            }

            String description = etDescription.getText().toString();
            if(!description.isEmpty()){
                map.put("description", description);
            } else {
                map.put("description", "");
            }

            String password = etPassword.getText().toString();
            // The length test alone covers the empty case. abcd1234 has eight characters and
            // passes; abc1234 has seven and fails.
            if(password.isEmpty() || password.length()<8){
                MotionToast.Companion.createColorToast(this, "Invalid Password [Minimum 8 Length]", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                hideLoading();
                return;
            } else {
                map.put("password", password);
            }

            // A freshly cropped image is uploaded; otherwise the existing profile image is reused.
            if (imageUris.size() != 0) {
                // LiveData ignores a second registration of the same observer for the same owner,
                // so repeated saves do not stack observers.
                viewModel.getImageUploadResponse().observe(this, imageUploadObserver);
                // The flag is true for a freshly cropped local image and false for the stored
                // profile image URL.
                viewModel.uploadImage(imageUris.get(0), map, this,true);
                int imageCount = imageUris.size();
            } else if(JobConstant.image!=null && JobConstant.image.length()!=0) {
                viewModel.getImageUploadResponse().observe(this, imageUploadObserver);
                // JobConstant.image holds the current image address, parsed back into a Uri so the
                // same upload call can be used.
                viewModel.uploadImage(Uri.parse(JobConstant.image), map, this,false);
                int imageCount = imageUris.size();
            } else{
                // With neither a crop nor a stored image, the save ends here and the loading card
                // is hidden.
                Toast.makeText(ProfileFragmentNewRegistration.this, "please set the Image", Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
    }
    /**
     * Queries the content resolver for the MediaStore DATA column of the intent's URI and returns
     * the value in the first row, closing the cursor before returning.
     */
    public static String getPathFromCameraData(Intent data,Context context) {
        Uri selectedImage = data.getData();
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);

        String picturePath = cursor.getString(columnIndex);
        cursor.close();
        return picturePath;
    }

    /**
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE matches the request code passed to startActivityForResult
     * in setImageForCrop. Each successful crop replaces the one in imageUris, which the save button
     * sends.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {

                Uri resultUri = result.getUri();
                // The image view is set directly, then Glide reloads the same URI circle-cropped
                // with a placeholder, replacing the plain image.
                editImage.setImageURI(resultUri);
                imageUri = resultUri;
                // Only the latest crop is the profile image, so a second crop replaces the first.
                imageUris.clear();
                imageUris.add(resultUri);
                RequestOptions requestOptions= new RequestOptions();
                requestOptions.placeholder(getDrawable(R.drawable.holder_image)).circleCrop();
                Glide.with(this).load(resultUri).apply(requestOptions).into(editImage);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // On a crop error the library's exception message is shown; a cancelled crop falls
                // through and changes nothing.
                Toast.makeText(this, result.getError().getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Loads the stored profile image, circle-cropped, only when a profile name is present.
     */
    private void setUserProfile() {
        if(JobConstant.name!=null && JobConstant.name!=""){
            Glide.with( this).load(JobConstant.image).apply(new RequestOptions().circleCrop()).into(editImage);
            RequestOptions requestOptions= new RequestOptions().centerCrop() .placeholder(R.mipmap.ic_launcher_round) .error(R.mipmap.ic_launcher_round);
        }
    }
    /**
     * The crop screen is started with CROP_IMAGE_ACTIVITY_REQUEST_CODE so onActivityResult can
     * recognise its result.
     */
    private void setImageForCrop(PickResult pickResult) {
        // CropImage builds an intent for its crop activity from the picked URI.
        Intent intent = CropImage.activity(pickResult.getUri()).getIntent(this);
        startActivityForResult(intent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS_CODE_WRITE_STORAGE && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            int grantResult = grantResults[0];
        }
    }
    /**
     * Order matters: the session is signed out, cache files deleted, preferences cleared and the
     * in-memory JobConstant state reset, and only then is MainActivity started, so the next screen
     * sees no leftover profile.
     */
    private void setUpSignOutButton(Context context) {
        btnSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignInUtil.getSignInUtil().signOut();
                try {

                    // deleteDir stops at the first file it cannot remove. Its result and any
                    // exception are ignored, so sign-out continues either way.
                    deleteDir(context.getCacheDir());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                SharedPreferences pref = context.getSharedPreferences("MY_PREFERENCES",MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                // commit writes synchronously, so the preferences are already empty when
                // MainActivity starts.
                editor.clear();
                editor.commit();
                // Fields are reset to empty strings, not null. A later onCreate of this screen
                // therefore takes the prefill branch, where blank state and city fall back to
                // Maharashtra and Gandhi Nagar and a blank gender checks female.
                JobConstant.name="";
                JobConstant.gender="";
                JobConstant.nationality="";
                JobConstant.mobile="";
                JobConstant.email="";
                JobConstant.state="";
                JobConstant.city="";
                JobConstant.address="";
                JobConstant.aboutYourself="";
                // Each list is cleared only if it exists; the list objects themselves are kept.
                if(JobConstant.jobCategoriesInterested!=null) {
                    JobConstant.jobCategoriesInterested.clear();
                }
                JobConstant.education="";
                JobConstant.workExperience="";
                JobConstant.companyname="";
                JobConstant.jobprofile="";
                JobConstant.salary="";
                JobConstant.description="";
                JobConstant.password="";
                JobConstant.admin=false;
                JobConstant.image="";
                if(JobConstant.favoriteProducts!=null){
                    JobConstant.favoriteProducts.clear();
                }
                if(JobConstant.productsInCart!=null){
                    JobConstant.productsInCart.clear();
                }
                if(JobConstant.jobCategoriesList!=null){
                    JobConstant.jobCategoriesList.clear();
                }
                if(JobConstant.jobsCreatedByMe!=null){
                    JobConstant.jobsCreatedByMe.clear();
                }
                if(JobConstant.friendsContacts!=null) {
                    JobConstant.friendsContacts.clear();
                }
                JobConstant.userId="";
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // NO_HISTORY keeps the started MainActivity out of the back stack once the user
                // leaves it, and CLEAR_TOP removes activities above an existing MainActivity
                // instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // finish and overridePendingTransition(0, 0) close this screen without an
                // animation before MainActivity starts.
                finish();
                overridePendingTransition(0, 0);
                startActivity(intent);

            }
        });


    }

    /**
     * Deletes depth-first, removing each child before its directory; the first failure returns
     * false and leaves the rest in place. For cache/a/b.txt it deletes b.txt, then a, then cache
     * itself. A null or nonexistent path returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    private void setStatusBarColor() {

    }

    private void showBottomNavigation() {

    }

    /**
     * Back opens a new MainActivity and closes this screen instead of returning to whatever lies
     * below it.
     */
    @Override
    public void onBackPressed(){
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }
    public void showLoading() {
        layoutLoading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        layoutLoading.setVisibility(View.GONE);
    }

    private void toast(final String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * For a non-null user it hides the loading card, copies the name into the name field and
     * header and the email into the email field, and puts a non-null address into the
     * about-yourself field.
     */
    EventObserver<User> userObserver = new EventObserver<User>(user -> {
        if (user != null) {
            hideLoading();

            if(user.getAddress()!=null)
                etAboutYourself.setText(user.getAddress());
            etName.setText(user.getName());
            profileName.setText(user.getName());
            etEmail.setText(user.getEmail());
        }
    });

    /**
     * Registered in onCreate. For each non-null response it shows the response message and hides
     * the loading card.
     */
    EventObserver<Response> responseObserver = new EventObserver<Response>(new OnEventChanged<Response>() {
        @Override
        public void onUnhandledContent(Response response) {
            if (response != null) {
                toast(response.getResponseMessage());
                hideLoading();
            }
        }
    });

    /**
     * Each successful upload bumps uploadedImages and stores its URL. The counter is also the
     * index of the next cropped image to send; imageUris holds one crop at most, so after the
     * first success the chain stops (1 < 1 is false). Nothing is sent either when the current
     * profile image was uploaded and no crop exists, because 1 < 0 is false.
     */
    Observer<ImageUploadResponse> imageUploadObserver = response -> {
        // A successful response counts the upload and records its URL; this observer does not hide
        // the loading card itself on success.
        if (response.isImageUploaded()) {
            uploadedImages++;
            downLoadUrls.add(response.getDownloadUrl());
            if (uploadedImages < imageUris.size()) {


                // The chained upload rebuilds the map from the current form with the same checks
                // as the save button, so the next upload sends whatever the form holds now. A
                // failed check ends the chain.
                HashMap<String, Object> map = new HashMap<>();

                String name = etName.getText().toString();
                if(name.isEmpty()){
                    etName.setError("Name cannot be blank");
                    MotionToast.Companion.createColorToast(this, "Name Cannot be Blank", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                    hideLoading();
                    return;
                } else {
                    map.put("name", name);
                }
                if(etMale.isChecked())
                    map.put("gender", "male");
                else if(etFemale.isChecked())
                    map.put("gender", "female");
                else {
                    MotionToast.Companion.createColorToast(this, "Select Gender : Male/Female", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                    hideLoading();
                    return;
                }

                if(etIndian.isChecked())
                    map.put("nationality", "indian");
                else if(etForeigner.isChecked())
                    map.put("nationality", "nepali");
                else {
                    MotionToast.Companion.createColorToast(this, "Select Nationality : Indian/Foreigner", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                    hideLoading();
                    return;
                }

                String mobile = etMobile.getText().toString();
                if(mobile.isEmpty()){
                    etMobile.setError("Mobile cannot be blank");
                    MotionToast.Companion.createColorToast(this, "Mobile Cannot be Blank", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                    hideLoading();
                    hideLoading();
                    return;
                } else if(mobile.length()!=10){
                    MotionToast.Companion.createColorToast(this, "Invalid Mobile Number", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                    hideLoading();
                    return;
                } else {
                    map.put("mobile", mobile);
                }

                String email = etEmail.getText().toString();
                if(!email.isEmpty()){
                    map.put("email", email);
                } else {
                    map.put("email", "");
                }

                if(spinnerState.getSelectedItem()==null){
                    MotionToast.Companion.createColorToast(this, "Select State", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                    hideLoading();
                    return;
                }
                String state = spinnerState.getSelectedItem().toString();
                if(state.isEmpty()){
                    MotionToast.Companion.createColorToast(this, "Select State", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                    hideLoading();
                    return;
                } else {
                    map.put("state", state);
                }

                if(textviewCity.getText().length()==0){
                    MotionToast.Companion.createColorToast(this, "Select City", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                    hideLoading();
                    return;
                }
                String city = textviewCity.getText().toString();
                if(city.isEmpty()){
                    MotionToast.Companion.createColorToast(this, "Select City", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                    hideLoading();
                    return;
                } else {
                    map.put("city", city);
                }

                String address = etAddress.getText().toString();
                if(!address.isEmpty()){
                    map.put("address", address);
                } else {
                    map.put("address", "");
                }

                String aboutYourself = etAboutYourself.getText().toString();
                if(aboutYourself.isEmpty()){
                    MotionToast.Companion.createColorToast(this, "Write About Yourself", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                    hideLoading();
                    return;
                } else {
                    map.put("aboutyourself", aboutYourself);
                }

                List<String> jobCategoriesInterested = new ArrayList<>();
                Set<String> set = new HashSet<>();
                SharedPreferences pref = mContext.getSharedPreferences("MY_PREFERENCES",MODE_PRIVATE);
                Set<String> jobCategorySet = pref.getStringSet("MY_JOB_CATEGORIES",set);
                for(int i=0;i<jobCategorySet.size();i++){
                    jobCategoriesInterested.add(jobCategorySet.toArray()[i].toString());
                }
                // This chained upload rejects an empty category set and sends the list under
                // jobCategoriesInterested. The save button sends a non-empty set and does not
                // reject an empty one.
                if(jobCategorySet.size()<=0) {
                    MotionToast.Companion.createColorToast(this, "Select Job Category", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                    hideLoading();
                    return;
                } else {
                    map.put("jobCategoriesInterested", jobCategoriesInterested);
                }

                education = textViewEducation.getText().toString();
                if(education.isEmpty()){
                    MotionToast.Companion.createColorToast(this, "Select Education", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                    hideLoading();
                    return;
                } else {
                    map.put("education", education);
                }
                if(etFresher.isChecked())
                    map.put("workexperience", "fresher");
                else if(etExperienced.isChecked())
                    map.put("workexperience", "experienced");
                else {
                    MotionToast.Companion.createColorToast(this, "Select Work Experience", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                    hideLoading();
                    return;
                }
                String company = etCompanyName.getText().toString();
                if(!company.isEmpty()){
                    map.put("company", company);
                } else {
                    map.put("company", "");
                }
                String jobProfile = etJobProfile.getText().toString();
                if(!jobProfile.isEmpty()){
                    map.put("jobprofile", jobProfile);
                } else {
                    map.put("jobprofile", "");
                }
                String salary = etSalary.getText().toString();
                if(!salary.isEmpty()){
                    map.put("salary", salary);
                } else {
                    map.put("salary", "");
                }

                String description = etDescription.getText().toString();
                if(!description.isEmpty()){
                    map.put("description", description);
                } else {
                    map.put("description", "");
                }

                String password = etPassword.getText().toString();
                if(password.isEmpty() || password.length()<8){
                    MotionToast.Companion.createColorToast(this, "Invalid Password [Minimum 8 Length]", "FAILED", Gravity.BOTTOM, 5000, ResourcesCompat.getFont(this, R.font.helvetica_regular));
                    hideLoading();
                    return;
                } else {
                    map.put("password", password);
                }


                // uploadedImages was incremented above, so it indexes the next image not yet sent,
                // and the guard keeps it below imageUris.size().
                viewModel.uploadImage(imageUris.get(uploadedImages), map, this, true);
            }
            int imageListSize = imageUris.size();
        } else {
            // 1 is not RESULT_OK (-1), so showToast shows the upload-failed message; the loading
            // card is left as it is here.
            showToast(1);

        }
    };
}
