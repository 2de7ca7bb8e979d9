/*
 * Holds typed references to the views of the fragment_product_details_new layout, whose root must
 * be a CoordinatorLayout. Both inflate overloads build the tree and pass it to bind. bind looks up
 * twelve descendants by id and calls the private constructor only when every lookup succeeds, so
 * no field of a built instance is null. A caller either inflates a new tree or binds one it
 * already has, then reads the public fields and takes the root from getRoot; the object keeps
 * nothing beyond these final references.
 */
package com.google.codelabs.mdc.java.virtualclothierdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.codelabs.mdc.java.virtualclothierdemo.R;

public final class FragmentProductDetailsNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose CoordinatorLayout return type depends on
   * the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout btnSave;

  @NonNull
  public final RelativeLayout btnSignout;

  @NonNull
  public final ImageView ivEditProfileImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileNumber;

  @NonNull
  public final TextView textViewDashboard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ProgressBar uploadProgress;

  @NonNull
  public final CardView view2;

  /**
   * Private so that bind is the only way to build an instance, and bind passes only arguments that
   * have passed a null check.
   */
  private FragmentProductDetailsNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout btnSave,
      @NonNull RelativeLayout btnSignout, @NonNull ImageView ivEditProfileImage,
      @NonNull LinearLayout linearLayout, @NonNull TextView profileName,
      @NonNull TextView profileNumber, @NonNull TextView textViewDashboard,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull ProgressBar uploadProgress, @NonNull CardView view2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSave = btnSave;
    this.btnSignout = btnSignout;
    this.ivEditProfileImage = ivEditProfileImage;
    this.linearLayout = linearLayout;
    this.profileName = profileName;
    this.profileNumber = profileNumber;
    this.textViewDashboard = textViewDashboard;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.uploadProgress = uploadProgress;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, so the
    // root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false means the inflater uses parent only to build the root's layout params;
    // adding the root to parent is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_product_details_new, parent, false);
    // If the flag is true, parent must be non-null, since addView is called on it. The root is
    // added before bind runs, so a failed lookup still leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break from this labeled block skips the return and falls through to the error path, with
    // id still holding the value of the lookup that failed.
    missingId: {
      // Each id is stored before its lookup so the error path can name it. The lookups follow the
      // id names alphabetically, so if both btn_save and view2 are missing, only btn_save is
      // reported.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_save;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_signout;
      RelativeLayout btnSignout = ViewBindings.findChildViewById(rootView, id);
      if (btnSignout == null) {
        break missingId;
      }

      id = R.id.iv_edit_profile_image;
      ImageView ivEditProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProfileImage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profileNumber;
      TextView profileNumber = ViewBindings.findChildViewById(rootView, id);
      if (profileNumber == null) {
        break missingId;
      }

      id = R.id.textViewDashboard;
      TextView textViewDashboard = ViewBindings.findChildViewById(rootView, id);
      if (textViewDashboard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.uploadProgress;
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      id = R.id.view2;
      CardView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null; the cast throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new FragmentProductDetailsNewBinding((CoordinatorLayout) rootView, appBar, btnSave,
          btnSignout, ivEditProfileImage, linearLayout, profileName, profileNumber,
          textViewDashboard, toolbar, toolbarLayout, uploadProgress, view2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
