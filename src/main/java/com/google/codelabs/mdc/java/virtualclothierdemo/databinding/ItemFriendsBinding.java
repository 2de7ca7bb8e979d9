/*
 * Holds typed references to the views of the item_friends layout, a ConstraintLayout root holding
 * a card, two AppCompatImageViews, three TextViews, a guideline and a plain background view. bind
 * looks up those eight descendants by id and builds the object only if all are present. Both
 * inflate overloads create the tree and delegate to bind, so each instance matches one inflated
 * tree and its fields are never null.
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

public final class ItemFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so the layout may use any view class under the background id.
   */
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
   * Private; only bind calls it, once all eight lookups have returned non-null.
   */
  private ItemFriendsBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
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
  public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows, pass the list as parent with attachToParent false. The row then gets layout
    // params for that parent, while adding it is left to the RecyclerView, which adds item views
    // itself.
    View root = inflater.inflate(R.layout.item_friends, parent, false);
    // A true flag requires a non-null parent. The row is added before bind runs, so a lookup
    // failure still leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Any break skips the return below and lands on the error path with id set to the missing
    // view's id.
    missingId: {
      // The lookup order follows the id names alphabetically, so when several ids are missing only
      // the first in that order is reported.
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

      // The cast succeeds only if the item_friends root is a ConstraintLayout; otherwise
      // ClassCastException is thrown after every lookup has passed.
      return new ItemFriendsBinding((ConstraintLayout) rootView, background, cardView,
          horizontalGuideline, itemProductImage, ivFavorite, productJobprofile, productSalary,
          productShopname);
    }
    // getResourceName gives the readable name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
