/*
 * Gives typed access to the eight child views of the item_product layout, whose root is a
 * ConstraintLayout. Both inflate overloads create the view tree and hand its root to bind, and
 * callers holding an already inflated root can call bind directly. bind looks each child up by
 * resource ID in a fixed order and stops at the first one it cannot find, so an instance exists
 * only when every child was found.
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

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final AppCompatImageView itemProductImage;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final TextView productJobprofile;

  @NonNull
  public final TextView productSalary;

  @NonNull
  public final TextView productShopname;

  /**
   * Private, so instances come only from bind, which has already rejected any null child before
   * calling here.
   */
  private ItemProductBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull CardView cardView, @NonNull Guideline horizontalGuideline,
      @NonNull AppCompatImageView itemProductImage, @NonNull AppCompatImageView ivFavorite,
      @NonNull TextView productJobprofile, @NonNull TextView productSalary,
      @NonNull TextView productShopname) {
    this.rootView = rootView;
    this.background = background;
    this.cardView = cardView;
    this.horizontalGuideline = horizontalGuideline;
    this.itemProductImage = itemProductImage;
    this.ivFavorite = ivFavorite;
    this.productJobprofile = productJobprofile;
    this.productSalary = productSalary;
    this.productShopname = productShopname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout parameters are not resolved against any
    // container until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is passed as false even when attachToParent is true; the parent is still given so
    // the root receives layout parameters suited to it. Attaching is then done separately by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a missing child breaks out with id still holding that child's ID, so the code
    // after the block can name it in the exception.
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

      id = R.id.product_salary;
      TextView productSalary = ViewBindings.findChildViewById(rootView, id);
      if (productSalary == null) {
        break missingId;
      }

      id = R.id.product_shopname;
      TextView productShopname = ViewBindings.findChildViewById(rootView, id);
      if (productShopname == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new ItemProductBinding((ConstraintLayout) rootView, background, cardView,
          horizontalGuideline, itemProductImage, ivFavorite, productJobprofile, productSalary,
          productShopname);
    }
    // Reached only through a break, so id is the first absent ID in lookup order; for example, if
    // background is found but cardView is not, the message names the cardView resource and the
    // later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
