/*
 * Binds the register_fragment layout: the inflate overloads build the tree and pass it to bind,
 * and bind finds each of twenty-five required children by id and hands them to the private
 * constructor. The resulting object exposes the root ConstraintLayout through getRoot and the
 * children as public final fields, including the email and password inputs, the job and shop radio
 * choice, and the register button and its progress bar. A caller binds once and then reads fields
 * instead of searching the tree repeatedly. If any required child is absent, bind throws a
 * NullPointerException that names the first missing id.
 */
package com.google.codelabs.mdc.java.virtualclothierdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.codelabs.mdc.java.virtualclothierdemo.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and every field is
 * fixed afterwards.
 */
public final class RegisterFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider2, divider3 and view are held only as View, so no subclass methods are available on
   * them without a cast.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * The edit texts are held next to their TextInputLayout wrappers below, so text can be read from
   * one while hints or errors are set on the other.
   */
  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etUserPassword;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineHorizontalTop;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalSecond;

  @NonNull
  public final Guideline guidelineVerticalStart;

  @NonNull
  public final ImageView imageGoogleIcon;

  @NonNull
  public final MaterialButton jobCategoryButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView or;

  /**
   * The two buttons and their RadioGroup are held separately, so the group's checked id can be
   * compared with each button's getId to tell which choice is selected.
   */
  @NonNull
  public final RadioButton radioButtonJob;

  @NonNull
  public final RadioButton radioButtonShop;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final ProgressBar registerProgress;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilUserEmail;

  @NonNull
  public final TextInputLayout tilUserPassword;

  @NonNull
  public final TextView tvSignInWithGoogle;

  @NonNull
  public final View view;

  /**
   * Copies each reference into its field with no checks; bind guarantees that all twenty-six
   * arguments are non-null.
   */
  private RegisterFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View divider2,
      @NonNull View divider3, @NonNull TextInputEditText etConfirmPassword,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etUserPassword,
      @NonNull Guideline guideline, @NonNull Guideline guidelineHorizontalTop,
      @NonNull Guideline guidelineVerticalEnd, @NonNull Guideline guidelineVerticalSecond,
      @NonNull Guideline guidelineVerticalStart, @NonNull ImageView imageGoogleIcon,
      @NonNull MaterialButton jobCategoryButton, @NonNull ImageView logo, @NonNull TextView or,
      @NonNull RadioButton radioButtonJob, @NonNull RadioButton radioButtonShop,
      @NonNull RadioGroup radioGroup, @NonNull MaterialButton registerButton,
      @NonNull ProgressBar registerProgress, @NonNull TextView textView,
      @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilUserEmail,
      @NonNull TextInputLayout tilUserPassword, @NonNull TextView tvSignInWithGoogle,
      @NonNull View view) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etUserPassword = etUserPassword;
    this.guideline = guideline;
    this.guidelineHorizontalTop = guidelineHorizontalTop;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalSecond = guidelineVerticalSecond;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.imageGoogleIcon = imageGoogleIcon;
    this.jobCategoryButton = jobCategoryButton;
    this.logo = logo;
    this.or = or;
    this.radioButtonJob = radioButtonJob;
    this.radioButtonShop = radioButtonShop;
    this.radioGroup = radioGroup;
    this.registerButton = registerButton;
    this.registerProgress = registerProgress;
    this.textView = textView;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilUserEmail = tilUserEmail;
    this.tilUserPassword = tilUserPassword;
    this.tvSignInWithGoogle = tvSignInWithGoogle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params that match parent
    // without attaching it. The call then returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.register_fragment, parent, false);
    // parent must be non-null on this path, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure to find a child surfaces here as bind's exception, after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Expects the root of a tree inflated from register_fragment. A root that is not a
   * ConstraintLayout fails at the cast in the return statement with ClassCastException.
   */
  @NonNull
  public static RegisterFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // A null lookup breaks out of this labeled block before the constructor call. Control then
    // reaches the throw with id still holding the id that failed, so the lookup order decides
    // which missing view is reported.
    missingId: {
      id = R.id.divider2;
      // Each search covers rootView's descendants, and the assignment casts the result to the
      // local's declared type, so an id attached to a view of another class fails with
      // ClassCastException.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_user_password;
      TextInputEditText etUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (etUserPassword == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_top;
      Guideline guidelineHorizontalTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalTop == null) {
        break missingId;
      }

      // register_fragment also uses the guideline_vertical_end id, but each bind searches only its
      // own root, so the two layouts do not interfere.
      id = R.id.guideline_vertical_end;
      Guideline guidelineVerticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalEnd == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_second;
      Guideline guidelineVerticalSecond = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalSecond == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_start;
      Guideline guidelineVerticalStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalStart == null) {
        break missingId;
      }

      id = R.id.image_google_icon;
      ImageView imageGoogleIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageGoogleIcon == null) {
        break missingId;
      }

      id = R.id.jobCategory_button;
      MaterialButton jobCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (jobCategoryButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.radio_button_job;
      RadioButton radioButtonJob = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonJob == null) {
        break missingId;
      }

      id = R.id.radio_button_shop;
      RadioButton radioButtonShop = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonShop == null) {
        break missingId;
      }

      // The radioGroup, textView and jobCategory_button ids are looked up in the same way as the
      // others; their different naming styles have no effect on binding.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.register_button;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.register_progress;
      ProgressBar registerProgress = ViewBindings.findChildViewById(rootView, id);
      if (registerProgress == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.til_confirm_password;
      TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.til_user_email;
      TextInputLayout tilUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilUserEmail == null) {
        break missingId;
      }

      id = R.id.til_user_password;
      TextInputLayout tilUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilUserPassword == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_with_google;
      TextView tvSignInWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInWithGoogle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only when every lookup above returned non-null, so the new instance holds no null
      // field.
      return new RegisterFragmentBinding((ConstraintLayout) rootView, divider2, divider3,
          etConfirmPassword, etEmail, etUserPassword, guideline, guidelineHorizontalTop,
          guidelineVerticalEnd, guidelineVerticalSecond, guidelineVerticalStart, imageGoogleIcon,
          jobCategoryButton, logo, or, radioButtonJob, radioButtonShop, radioGroup, registerButton,
          registerProgress, textView, tilConfirmPassword, tilUserEmail, tilUserPassword,
          tvSignInWithGoogle, view);
    }
    // Converts the failed int id into its package:id/name resource name, so a message reads, for
    // example, Missing required view with ID: followed by the register_button entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing an unchecked exception here stops binding at the first mismatch between layout and
    // binding, instead of letting a null surface later at the point of use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
