/*
 * Holds typed references to the views of the item_jobcategory layout, a ConstraintLayout root with
 * seven required descendants. They carry the same ids and types as ItemFriendsBinding's, but
 * product_shopname is absent. The two classes bind different layout files, so each must be kept in
 * step with its own layout. Both inflate overloads create the tree and delegate to bind, which
 * builds the object only when every lookup succeeds.
 */
package com.google.codelabs.mdc.java.virtualclothierdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.codelabs.mdc.java.virtualclothierdemo.R;

public final class ItemJobcategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline horizontalGuideline;

  /**
   * AppCompatImageView type, so the layout must declare that class or a subclass under this id, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView itemProductImage;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final TextView productJobprofile;

  @NonNull
  public final TextView productSalary;

  /**
   * Private; bind passes it seven views that have each passed a null check.
   */
  private ItemJobcategoryBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull CardView cardView, @NonNull Guideline horizontalGuideline,
      @NonNull AppCompatImageView itemProductImage, @NonNull AppCompatImageView ivFavorite,
      @NonNull TextView productJobprofile, @NonNull TextView productSalary) {
    this.rootView = rootView;
    this.background = background;
    this.cardView = cardView;
    this.horizontalGuideline = horizontalGuideline;
    this.itemProductImage = itemProductImage;
    this.ivFavorite = ivFavorite;
    this.productJobprofile = productJobprofile;
    this.productSalary = productSalary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the root's layout params, and attaching
    // follows if requested.
    View root = inflater.inflate(R.layout.item_jobcategory, parent, false);
    // A true flag with a null parent fails at addView. Adding happens before bind, so a missing id
    // throws with the row already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobcategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this block early, skipping the constructor call, and id names the lookup that
    // failed.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.item_product_image;
      AppCompatImageView itemProductImage = ViewBindings.findChildViewById(rootView, id);
      if (itemProductImage == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.product_jobprofile;
      TextView productJobprofile = ViewBindings.findChildViewById(rootView, id);
      if (productJobprofile == null) {
        break missingId;
      }

      // Last of the seven lookups; unlike item_friends, no product_shopname lookup follows.
      id = R.id.product_salary;
      TextView productSalary = ViewBindings.findChildViewById(rootView, id);
      if (productSalary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item_jobcategory root is not a ConstraintLayout.
      return new ItemJobcategoryBinding((ConstraintLayout) rootView, background, cardView,
          horizontalGuideline, itemProductImage, ivFavorite, productJobprofile, productSalary);
    }
    // The numeric id is converted to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
