/*
 * Binds the views of the content_profile layout to typed, final fields so callers can reach them
 * without their own id lookups. Control runs from either inflate overload, which inflates
 * R.layout.content_profile, into bind. bind looks up each required child id in a fixed order and
 * passes the results to the private constructor. The constructor stores them, and getRoot later
 * hands back the top-level NestedScrollView. The first id that cannot be found stops the lookup
 * and is reported by resource name in a NullPointerException, so an instance exists only when all
 * the views were found.
 */
package com.google.codelabs.mdc.java.virtualclothierdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.codelabs.mdc.java.virtualclothierdemo.R;

/**
 * Holds one final reference per view in the layout plus the root. Because the constructor is
 * private, every instance comes from bind, which only builds one after each lookup has returned a
 * non-null view.
 */
public final class ContentProfileBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind casts the view it is given to
   * NestedScrollView, so a layout whose root has another type cannot produce a binding.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each child field below is filled once in the constructor and never reassigned. The declared
   * class is also the type bind assigns the lookup result to, so a view of an unrelated class
   * under the same id fails in bind with ClassCastException rather than with the missing-view
   * exception.
   */
  @NonNull
  public final ImageView addressImageView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView cityImageView;

  /**
   * One of three Spinner fields, along with educationSpinner and stateSpinner. This class only
   * finds them; it sets no adapter, selection or listener, so callers must populate them after
   * binding.
   */
  @NonNull
  public final Spinner citySpinner;

  @NonNull
  public final ImageView companyImageView;

  @NonNull
  public final TextView companyTextView;

  @NonNull
  public final ImageView descriptionImageView;

  @NonNull
  public final TextView descriptionText;

  /**
   * The dummy ImageView and TextView fields are looked up and required exactly like the rest.
   * Removing any of them from the layout makes bind throw, even if no caller reads the field.
   */
  @NonNull
  public final ImageView dummyImageView;

  @NonNull
  public final ImageView dummyImageView1;

  @NonNull
  public final ImageView dummyImageView2;

  @NonNull
  public final ImageView dummyImageView3;

  @NonNull
  public final TextView dummyTextView;

  @NonNull
  public final TextView dummyTextView1;

  @NonNull
  public final TextView dummyTextView2;

  @NonNull
  public final TextView dummyTextView3;

  @NonNull
  public final ImageView educationImageView;

  @NonNull
  public final Spinner educationSpinner;

  @NonNull
  public final TextView educationText;

  @NonNull
  public final ImageView emailImageView;

  @NonNull
  public final EditText etAboutYourself;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etJobProfileOld;

  /**
   * Declared as a Button, not an EditText like most fields with this prefix, because bind assigns
   * the view found under R.id.et_jobprofile to a Button. Code using it gets button behaviour
   * rather than an editable text field.
   */
  @NonNull
  public final Button etJobprofile;

  @NonNull
  public final EditText etOldJobDescription;

  /**
   * Holds the TextInputEditText, while passwordTil holds the TextInputLayout. Each is looked up on
   * its own by id from the root, and bind does not check that one is nested inside the other.
   */
  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final EditText etSalary;

  @NonNull
  public final ImageView genderImageView;

  @NonNull
  public final TextView genderTextView;

  @NonNull
  public final ImageView jobProfileImageView;

  @NonNull
  public final ImageView jobProfileOldImageView;

  @NonNull
  public final TextView jobProfileOldTextView;

  @NonNull
  public final TextView jobProfileText;

  @NonNull
  public final ImageView mobileImageView;

  @NonNull
  public final ImageView nameImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView nationalityImageView;

  @NonNull
  public final TextView nationalityTextView;

  @NonNull
  public final ImageView oldJobDescriptionImageView;

  @NonNull
  public final TextView oldJobDescriptionTextView;

  @NonNull
  public final ImageView passwordImageView;

  @NonNull
  public final TextView passwordTextView;

  @NonNull
  public final TextInputLayout passwordTil;

  /**
   * The six RadioButton fields are found directly from the root by their own ids, not through the
   * RadioGroup fields. Which group a button belongs to, and so which buttons exclude each other,
   * is decided by the layout, not here.
   */
  @NonNull
  public final RadioButton radioButtonExperienced;

  @NonNull
  public final RadioButton radioButtonFemale;

  @NonNull
  public final RadioButton radioButtonForeigner;

  @NonNull
  public final RadioButton radioButtonFresher;

  @NonNull
  public final RadioButton radioButtonIndian;

  @NonNull
  public final RadioButton radioButtonMale;

  @NonNull
  public final ImageView salaryImageView;

  @NonNull
  public final TextView salaryTextView;

  @NonNull
  public final ImageView stateImageView;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textViewCity;

  @NonNull
  public final TextView textViewEducation;

  /**
   * tvDummy through tvDummy3, tvGender, tvNationality and tvWorkExperience are RadioGroups despite
   * the tv prefix. Reading the checked choice means calling methods on these group fields, not on
   * the RadioButton fields.
   */
  @NonNull
  public final RadioGroup tvDummy;

  @NonNull
  public final RadioGroup tvDummy1;

  @NonNull
  public final RadioGroup tvDummy2;

  @NonNull
  public final RadioGroup tvDummy3;

  @NonNull
  public final RadioGroup tvGender;

  /**
   * tvMobile and tvName are EditText inputs, unlike the TextView label fields. Text typed by the
   * user is read from these two.
   */
  @NonNull
  public final EditText tvMobile;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final RadioGroup tvNationality;

  @NonNull
  public final RadioGroup tvWorkExperience;

  @NonNull
  public final ImageView workExperienceImageView;

  @NonNull
  public final TextView workExperienceTextView;

  /**
   * Only bind calls this constructor, and it stores each argument unchanged. Many parameters share
   * a type (ImageView, TextView, EditText), so the argument order in bind must match this
   * parameter order exactly. Swapping two same-typed arguments would still compile but would
   * silently put views into the wrong fields.
   */
  private ContentProfileBinding(@NonNull NestedScrollView rootView, @NonNull ImageView addressImageView,
      @NonNull TextView addressText, @NonNull ImageView cityImageView, @NonNull Spinner citySpinner,
      @NonNull ImageView companyImageView, @NonNull TextView companyTextView,
      @NonNull ImageView descriptionImageView, @NonNull TextView descriptionText,
      @NonNull ImageView dummyImageView, @NonNull ImageView dummyImageView1,
      @NonNull ImageView dummyImageView2, @NonNull ImageView dummyImageView3,
      @NonNull TextView dummyTextView, @NonNull TextView dummyTextView1,
      @NonNull TextView dummyTextView2, @NonNull TextView dummyTextView3,
      @NonNull ImageView educationImageView, @NonNull Spinner educationSpinner,
      @NonNull TextView educationText, @NonNull ImageView emailImageView,
      @NonNull EditText etAboutYourself, @NonNull EditText etAddress, @NonNull EditText etCompany,
      @NonNull EditText etEmail, @NonNull EditText etJobProfileOld, @NonNull Button etJobprofile,
      @NonNull EditText etOldJobDescription, @NonNull TextInputEditText etPassword,
      @NonNull EditText etSalary, @NonNull ImageView genderImageView,
      @NonNull TextView genderTextView, @NonNull ImageView jobProfileImageView,
      @NonNull ImageView jobProfileOldImageView, @NonNull TextView jobProfileOldTextView,
      @NonNull TextView jobProfileText, @NonNull ImageView mobileImageView,
      @NonNull ImageView nameImageView, @NonNull TextView nameTextView,
      @NonNull ImageView nationalityImageView, @NonNull TextView nationalityTextView,
      @NonNull ImageView oldJobDescriptionImageView, @NonNull TextView oldJobDescriptionTextView,
      @NonNull ImageView passwordImageView, @NonNull TextView passwordTextView,
      @NonNull TextInputLayout passwordTil, @NonNull RadioButton radioButtonExperienced,
      @NonNull RadioButton radioButtonFemale, @NonNull RadioButton radioButtonForeigner,
      @NonNull RadioButton radioButtonFresher, @NonNull RadioButton radioButtonIndian,
      @NonNull RadioButton radioButtonMale, @NonNull ImageView salaryImageView,
      @NonNull TextView salaryTextView, @NonNull ImageView stateImageView,
      @NonNull Spinner stateSpinner, @NonNull TextView textEmail, @NonNull TextView textViewCity,
      @NonNull TextView textViewEducation, @NonNull RadioGroup tvDummy,
      @NonNull RadioGroup tvDummy1, @NonNull RadioGroup tvDummy2, @NonNull RadioGroup tvDummy3,
      @NonNull RadioGroup tvGender, @NonNull EditText tvMobile, @NonNull EditText tvName,
      @NonNull RadioGroup tvNationality, @NonNull RadioGroup tvWorkExperience,
      @NonNull ImageView workExperienceImageView, @NonNull TextView workExperienceTextView) {
    // The root is stored first and returned as-is by getRoot. No copy or wrapper is made, so the
    // binding and the view hierarchy refer to the same objects.
    this.rootView = rootView;
    this.addressImageView = addressImageView;
    this.addressText = addressText;
    this.cityImageView = cityImageView;
    this.citySpinner = citySpinner;
    this.companyImageView = companyImageView;
    this.companyTextView = companyTextView;
    this.descriptionImageView = descriptionImageView;
    this.descriptionText = descriptionText;
    this.dummyImageView = dummyImageView;
    this.dummyImageView1 = dummyImageView1;
    this.dummyImageView2 = dummyImageView2;
    this.dummyImageView3 = dummyImageView3;
    this.dummyTextView = dummyTextView;
    this.dummyTextView1 = dummyTextView1;
    this.dummyTextView2 = dummyTextView2;
    this.dummyTextView3 = dummyTextView3;
    this.educationImageView = educationImageView;
    this.educationSpinner = educationSpinner;
    this.educationText = educationText;
    this.emailImageView = emailImageView;
    this.etAboutYourself = etAboutYourself;
    this.etAddress = etAddress;
    this.etCompany = etCompany;
    this.etEmail = etEmail;
    this.etJobProfileOld = etJobProfileOld;
    this.etJobprofile = etJobprofile;
    this.etOldJobDescription = etOldJobDescription;
    this.etPassword = etPassword;
    this.etSalary = etSalary;
    this.genderImageView = genderImageView;
    this.genderTextView = genderTextView;
    this.jobProfileImageView = jobProfileImageView;
    this.jobProfileOldImageView = jobProfileOldImageView;
    this.jobProfileOldTextView = jobProfileOldTextView;
    this.jobProfileText = jobProfileText;
    this.mobileImageView = mobileImageView;
    this.nameImageView = nameImageView;
    this.nameTextView = nameTextView;
    this.nationalityImageView = nationalityImageView;
    this.nationalityTextView = nationalityTextView;
    this.oldJobDescriptionImageView = oldJobDescriptionImageView;
    this.oldJobDescriptionTextView = oldJobDescriptionTextView;
    this.passwordImageView = passwordImageView;
    this.passwordTextView = passwordTextView;
    this.passwordTil = passwordTil;
    this.radioButtonExperienced = radioButtonExperienced;
    this.radioButtonFemale = radioButtonFemale;
    this.radioButtonForeigner = radioButtonForeigner;
    this.radioButtonFresher = radioButtonFresher;
    this.radioButtonIndian = radioButtonIndian;
    this.radioButtonMale = radioButtonMale;
    this.salaryImageView = salaryImageView;
    this.salaryTextView = salaryTextView;
    this.stateImageView = stateImageView;
    this.stateSpinner = stateSpinner;
    this.textEmail = textEmail;
    this.textViewCity = textViewCity;
    this.textViewEducation = textViewEducation;
    this.tvDummy = tvDummy;
    this.tvDummy1 = tvDummy1;
    this.tvDummy2 = tvDummy2;
    this.tvDummy3 = tvDummy3;
    this.tvGender = tvGender;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvNationality = tvNationality;
    this.tvWorkExperience = tvWorkExperience;
    this.workExperienceImageView = workExperienceImageView;
    this.workExperienceTextView = workExperienceTextView;
  }

  /**
   * Narrows the return type of the ViewBinding method to NestedScrollView, so callers can use
   * scroll-view methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. As a result, the layout root's layout_ attributes have
   * no parent to create LayoutParams from. Use the three-argument form with a parent when those
   * parameters matter.
   */
  @NonNull
  public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false,
   * because the attach step calls parent.addView directly.
   */
  @NonNull
  public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller wants attachment. With a parent,
    // the inflater builds LayoutParams for the root from it, and the call returns the inflated
    // root instead of the parent. That matters because bind must receive the layout's own root,
    // which must be a NestedScrollView.
    View root = inflater.inflate(R.layout.content_profile, parent, false);
    // Attachment is done by hand after inflation. When attachToParent is true and parent is null,
    // addView is called on null and throws NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Passes the inflated root to bind, so inflation and binding share the same missing-view
    // check. A layout file that lacks a required id fails here at inflate time.
    return bind(root);
  }

  /**
   * Builds a binding for an already-inflated view tree, for example one set by an Activity or
   * Fragment. The precondition is that rootView is a NestedScrollView and contains all 69 required
   * child ids. Otherwise the call throws instead of returning, so it never returns null.
   */
  @NonNull
  public static ContentProfileBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup being tried. When a lookup comes back null, the break
    // leaves id pointing at exactly the view that was missing, and the code after the block
    // reports that id.
    int id;
    // The labeled block is the only route to the constructor. Each break jumps past the return to
    // the exception at the end. If every lookup succeeds, control leaves through the return and
    // never reaches the throw.
    missingId: {
      id = R.id.addressImageView;
      // Each lookup searches rootView's children for the id and is assigned to a typed local. A
      // null result, meaning the id is absent, ends the block at once, so later views are not
      // searched. The first missing id in this order is the one reported.
      ImageView addressImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressImageView == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.cityImageView;
      ImageView cityImageView = ViewBindings.findChildViewById(rootView, id);
      if (cityImageView == null) {
        break missingId;
      }

      id = R.id.citySpinner;
      Spinner citySpinner = ViewBindings.findChildViewById(rootView, id);
      if (citySpinner == null) {
        break missingId;
      }

      id = R.id.companyImageView;
      ImageView companyImageView = ViewBindings.findChildViewById(rootView, id);
      if (companyImageView == null) {
        break missingId;
      }

      id = R.id.companyTextView;
      TextView companyTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyTextView == null) {
        break missingId;
      }

      id = R.id.descriptionImageView;
      ImageView descriptionImageView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionImageView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The dummy lookups follow the same pattern. If dummyImageView1 is absent but
      // dummyImageView2 is also absent, only R.id.dummyImageView1 is reported, because the block
      // stops at the first failure.
      id = R.id.dummyImageView;
      ImageView dummyImageView = ViewBindings.findChildViewById(rootView, id);
      if (dummyImageView == null) {
        break missingId;
      }

      id = R.id.dummyImageView1;
      ImageView dummyImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (dummyImageView1 == null) {
        break missingId;
      }

      id = R.id.dummyImageView2;
      ImageView dummyImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (dummyImageView2 == null) {
        break missingId;
      }

      id = R.id.dummyImageView3;
      ImageView dummyImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (dummyImageView3 == null) {
        break missingId;
      }

      id = R.id.dummyTextView;
      TextView dummyTextView = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextView == null) {
        break missingId;
      }

      id = R.id.dummyTextView1;
      TextView dummyTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextView1 == null) {
        break missingId;
      }

      id = R.id.dummyTextView2;
      TextView dummyTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextView2 == null) {
        break missingId;
      }

      id = R.id.dummyTextView3;
      TextView dummyTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (dummyTextView3 == null) {
        break missingId;
      }

      id = R.id.educationImageView;
      ImageView educationImageView = ViewBindings.findChildViewById(rootView, id);
      if (educationImageView == null) {
        break missingId;
      }

      id = R.id.educationSpinner;
      Spinner educationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (educationSpinner == null) {
        break missingId;
      }

      id = R.id.educationText;
      TextView educationText = ViewBindings.findChildViewById(rootView, id);
      if (educationText == null) {
        break missingId;
      }

      id = R.id.emailImageView;
      ImageView emailImageView = ViewBindings.findChildViewById(rootView, id);
      if (emailImageView == null) {
        break missingId;
      }

      // The lookup uses the R.id constant, whose resource name here uses underscores
      // (et_about_yourself), while the field uses camel case. Only the constant decides which view
      // is found; the field name has no effect on matching.
      id = R.id.et_about_yourself;
      EditText etAboutYourself = ViewBindings.findChildViewById(rootView, id);
      if (etAboutYourself == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_company;
      EditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_jobProfileOld;
      EditText etJobProfileOld = ViewBindings.findChildViewById(rootView, id);
      if (etJobProfileOld == null) {
        break missingId;
      }

      // The result under et_jobprofile is assigned to a Button. If the layout puts a view there
      // that is neither a Button nor a subclass of it, this assignment throws ClassCastException.
      id = R.id.et_jobprofile;
      Button etJobprofile = ViewBindings.findChildViewById(rootView, id);
      if (etJobprofile == null) {
        break missingId;
      }

      id = R.id.et_oldJobDescription;
      EditText etOldJobDescription = ViewBindings.findChildViewById(rootView, id);
      if (etOldJobDescription == null) {
        break missingId;
      }

      // The password input is typed as TextInputEditText. An ordinary EditText under et_password
      // would fail this assignment even though other fields accept EditText.
      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_salary;
      EditText etSalary = ViewBindings.findChildViewById(rootView, id);
      if (etSalary == null) {
        break missingId;
      }

      id = R.id.genderImageView;
      ImageView genderImageView = ViewBindings.findChildViewById(rootView, id);
      if (genderImageView == null) {
        break missingId;
      }

      id = R.id.genderTextView;
      TextView genderTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTextView == null) {
        break missingId;
      }

      id = R.id.jobProfileImageView;
      ImageView jobProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (jobProfileImageView == null) {
        break missingId;
      }

      id = R.id.jobProfileOldImageView;
      ImageView jobProfileOldImageView = ViewBindings.findChildViewById(rootView, id);
      if (jobProfileOldImageView == null) {
        break missingId;
      }

      id = R.id.jobProfileOldTextView;
      TextView jobProfileOldTextView = ViewBindings.findChildViewById(rootView, id);
      if (jobProfileOldTextView == null) {
        break missingId;
      }

      id = R.id.jobProfileText;
      TextView jobProfileText = ViewBindings.findChildViewById(rootView, id);
      if (jobProfileText == null) {
        break missingId;
      }

      id = R.id.mobileImageView;
      ImageView mobileImageView = ViewBindings.findChildViewById(rootView, id);
      if (mobileImageView == null) {
        break missingId;
      }

      id = R.id.nameImageView;
      ImageView nameImageView = ViewBindings.findChildViewById(rootView, id);
      if (nameImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.nationalityImageView;
      ImageView nationalityImageView = ViewBindings.findChildViewById(rootView, id);
      if (nationalityImageView == null) {
        break missingId;
      }

      id = R.id.nationalityTextView;
      TextView nationalityTextView = ViewBindings.findChildViewById(rootView, id);
      if (nationalityTextView == null) {
        break missingId;
      }

      id = R.id.oldJobDescriptionImageView;
      ImageView oldJobDescriptionImageView = ViewBindings.findChildViewById(rootView, id);
      if (oldJobDescriptionImageView == null) {
        break missingId;
      }

      id = R.id.oldJobDescriptionTextView;
      TextView oldJobDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldJobDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.passwordImageView;
      ImageView passwordImageView = ViewBindings.findChildViewById(rootView, id);
      if (passwordImageView == null) {
        break missingId;
      }

      id = R.id.passwordTextView;
      TextView passwordTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextView == null) {
        break missingId;
      }

      // The password_til lookup is a separate search from the root. Its success does not depend
      // on, or imply anything about, the et_password result above.
      id = R.id.password_til;
      TextInputLayout passwordTil = ViewBindings.findChildViewById(rootView, id);
      if (passwordTil == null) {
        break missingId;
      }

      // The radio button lookups run before the RadioGroup lookups further down. A layout missing
      // both a button and a group therefore reports the button's id.
      id = R.id.radio_button_experienced;
      RadioButton radioButtonExperienced = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonExperienced == null) {
        break missingId;
      }

      id = R.id.radio_button_female;
      RadioButton radioButtonFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFemale == null) {
        break missingId;
      }

      id = R.id.radio_button_foreigner;
      RadioButton radioButtonForeigner = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonForeigner == null) {
        break missingId;
      }

      id = R.id.radio_button_fresher;
      RadioButton radioButtonFresher = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFresher == null) {
        break missingId;
      }

      id = R.id.radio_button_indian;
      RadioButton radioButtonIndian = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonIndian == null) {
        break missingId;
      }

      id = R.id.radio_button_male;
      RadioButton radioButtonMale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMale == null) {
        break missingId;
      }

      id = R.id.salaryImageView;
      ImageView salaryImageView = ViewBindings.findChildViewById(rootView, id);
      if (salaryImageView == null) {
        break missingId;
      }

      id = R.id.salaryTextView;
      TextView salaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (salaryTextView == null) {
        break missingId;
      }

      id = R.id.stateImageView;
      ImageView stateImageView = ViewBindings.findChildViewById(rootView, id);
      if (stateImageView == null) {
        break missingId;
      }

      id = R.id.stateSpinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.textEmail;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.textViewCity;
      TextView textViewCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewCity == null) {
        break missingId;
      }

      id = R.id.textViewEducation;
      TextView textViewEducation = ViewBindings.findChildViewById(rootView, id);
      if (textViewEducation == null) {
        break missingId;
      }

      // The RadioGroup ids are checked here, after all the buttons. Renaming tv_dummy in the
      // layout without updating this constant would make every inflate and bind call throw.
      id = R.id.tv_dummy;
      RadioGroup tvDummy = ViewBindings.findChildViewById(rootView, id);
      if (tvDummy == null) {
        break missingId;
      }

      id = R.id.tv_dummy1;
      RadioGroup tvDummy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDummy1 == null) {
        break missingId;
      }

      id = R.id.tv_dummy2;
      RadioGroup tvDummy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDummy2 == null) {
        break missingId;
      }

      id = R.id.tv_dummy3;
      RadioGroup tvDummy3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDummy3 == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      RadioGroup tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      EditText tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nationality;
      RadioGroup tvNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvNationality == null) {
        break missingId;
      }

      // tv_workExperience is the last RadioGroup checked. After it, only the two workExperience
      // views remain before the constructor is reached.
      id = R.id.tv_workExperience;
      RadioGroup tvWorkExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkExperience == null) {
        break missingId;
      }

      id = R.id.workExperienceImageView;
      ImageView workExperienceImageView = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceImageView == null) {
        break missingId;
      }

      // This is the final required lookup. Passing it means all 69 child views were found, and
      // control falls through to the constructor call.
      id = R.id.workExperienceTextView;
      TextView workExperienceTextView = ViewBindings.findChildViewById(rootView, id);
      if (workExperienceTextView == null) {
        break missingId;
      }

      // The cast of rootView happens only after every lookup succeeds. A root of the wrong type
      // that still contains all the ids passes every check above and then fails here with
      // ClassCastException, not with the missing-view exception.
      return new ContentProfileBinding((NestedScrollView) rootView, addressImageView, addressText,
          cityImageView, citySpinner, companyImageView, companyTextView, descriptionImageView,
          descriptionText, dummyImageView, dummyImageView1, dummyImageView2, dummyImageView3,
          dummyTextView, dummyTextView1, dummyTextView2, dummyTextView3, educationImageView,
          educationSpinner, educationText, emailImageView, etAboutYourself, etAddress, etCompany,
          etEmail, etJobProfileOld, etJobprofile, etOldJobDescription, etPassword, etSalary,
          genderImageView, genderTextView, jobProfileImageView, jobProfileOldImageView,
          jobProfileOldTextView, jobProfileText, mobileImageView, nameImageView, nameTextView,
          nationalityImageView, nationalityTextView, oldJobDescriptionImageView,
          oldJobDescriptionTextView, passwordImageView, passwordTextView, passwordTil,
          radioButtonExperienced, radioButtonFemale, radioButtonForeigner, radioButtonFresher,
          radioButtonIndian, radioButtonMale, salaryImageView, salaryTextView, stateImageView,
          stateSpinner, textEmail, textViewCity, textViewEducation, tvDummy, tvDummy1, tvDummy2,
          tvDummy3, tvGender, tvMobile, tvName, tvNationality, tvWorkExperience,
          workExperienceImageView, workExperienceTextView);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // package:type/entry name, for example
    // com.google.codelabs.mdc.java.virtualclothierdemo:id/tv_name when the tv_name lookup failed,
    // which is more readable in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as NullPointerException carrying the resource name. Callers catching
    // this must expect that type, not an IllegalStateException or a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
