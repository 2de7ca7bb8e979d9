/*
 * Gives typed access to eleven child views of the layout_product_details layout under a
 * ConstraintLayout root. The inflate overloads create the view tree and pass its root to bind, and
 * bind can also wrap a root inflated elsewhere. bind fetches the children by resource ID in a
 * fixed order and builds the binding only when all eleven are present. Otherwise it throws a
 * NullPointerException naming the first ID that was not found.
 */
package com.google.codelabs.mdc.java.virtualclothierdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.codelabs.mdc.java.virtualclothierdemo.R;

public final class LayoutProductDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as Button, so the view under this ID must be a Button or a subclass of it, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button applyForJob;

  /**
   * A nested ConstraintLayout looked up by ID; it is a different view from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clothsizesCl;

  @NonNull
  public final TextView descriptionDetails;

  /**
   * Resolved from the guideline_vertical_end ID, which the job category binding also uses; each
   * binding searches only its own root, so the two references point at different views.
   */
  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalFirst;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivNewjob;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productSalary;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textSize;

  /**
   * Private, so instances come only from bind, which has rejected every null child before calling
   * here.
   */
  private LayoutProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyForJob, @NonNull ConstraintLayout clothsizesCl,
      @NonNull TextView descriptionDetails, @NonNull Guideline guidelineVerticalEnd,
      @NonNull Guideline guidelineVerticalFirst, @NonNull ImageView ivExpand,
      @NonNull ImageView ivNewjob, @NonNull TextView productName, @NonNull TextView productSalary,
      @NonNull TextView textDescription, @NonNull TextView textSize) {
    this.rootView = rootView;
    this.applyForJob = applyForJob;
    this.clothsizesCl = clothsizesCl;
    this.descriptionDetails = descriptionDetails;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalFirst = guidelineVerticalFirst;
    this.ivExpand = ivExpand;
    this.ivNewjob = ivNewjob;
    this.productName = productName;
    this.productSalary = productSalary;
    this.textDescription = textDescription;
    this.textSize = textSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is passed as false even when attachToParent is true; the parent only supplies
    // layout parameters, and addView below does the attaching, so a true flag with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.layout_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out with id left at the missing ID so the code
    // after the block can name it.
    missingId: {
      id = R.id.apply_for_job;
      // ViewBindings.findChildViewById searches beneath rootView, not rootView itself.
      Button applyForJob = ViewBindings.findChildViewById(rootView, id);
      if (applyForJob == null) {
        break missingId;
      }

      id = R.id.clothsizes_cl;
      ConstraintLayout clothsizesCl = ViewBindings.findChildViewById(rootView, id);
      if (clothsizesCl == null) {
        break missingId;
      }

      id = R.id.description_details;
      TextView descriptionDetails = ViewBindings.findChildViewById(rootView, id);
      if (descriptionDetails == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_end;
      Guideline guidelineVerticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalEnd == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_first;
      Guideline guidelineVerticalFirst = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalFirst == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_newjob;
      ImageView ivNewjob = ViewBindings.findChildViewById(rootView, id);
      if (ivNewjob == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_salary;
      TextView productSalary = ViewBindings.findChildViewById(rootView, id);
      if (productSalary == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_size;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new LayoutProductDetailsBinding((ConstraintLayout) rootView, applyForJob, clothsizesCl,
          descriptionDetails, guidelineVerticalEnd, guidelineVerticalFirst, ivExpand, ivNewjob,
          productName, productSalary, textDescription, textSize);
    }
    // Only the first absent ID in lookup order is reported; for example, if apply_for_job is
    // absent, the message names it and the other ten IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
