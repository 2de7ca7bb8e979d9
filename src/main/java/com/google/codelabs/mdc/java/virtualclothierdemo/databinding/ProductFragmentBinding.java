/*
 * Wraps the view tree of the product_fragment layout in one object whose final fields hold its
 * root ConstraintLayout and eighteen child views. A caller gets an instance from either inflate
 * overload, which builds the tree and hands it to bind, or by calling bind directly on a tree it
 * already has. bind looks up every child by id before the private constructor runs, so a finished
 * instance never holds a null field. If any child is absent, bind throws at once and names that
 * child's resource id.
 */
package com.google.codelabs.mdc.java.virtualclothierdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.codelabs.mdc.java.virtualclothierdemo.R;

/**
 * Instances come only from bind, because the constructor is private, and each field is assigned
 * once.
 */
public final class ProductFragmentBinding implements ViewBinding {
  /**
   * The object bind received, exposed through getRoot as the view to display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView categoryHorizontalScrollView;

  @NonNull
  public final HorizontalScrollView categoryHorizontalScrollViewNational;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalFirst;

  @NonNull
  public final ImageView ivNewjobProduct;

  @NonNull
  public final ConstraintLayout productCategoriesContainer;

  @NonNull
  public final ConstraintLayout productCategoriesContainerNational;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final SearchView productSearchView;

  @NonNull
  public final ProgressBar progressBarMain;

  @NonNull
  public final TextView textMatchYourStyle;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAllNational;

  @NonNull
  public final TextView tvFavorites;

  @NonNull
  public final TextView tvIndianNational;

  @NonNull
  public final TextView tvInterested;

  @NonNull
  public final TextView tvNepaliNational;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvScrollToEnd;

  /**
   * Stores the references as given and checks nothing, because bind has already proved each one
   * non-null.
   */
  private ProductFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView categoryHorizontalScrollView,
      @NonNull HorizontalScrollView categoryHorizontalScrollViewNational,
      @NonNull Guideline guidelineVerticalEnd, @NonNull Guideline guidelineVerticalFirst,
      @NonNull ImageView ivNewjobProduct,
      @NonNull ConstraintLayout productCategoriesContainer,
      @NonNull ConstraintLayout productCategoriesContainerNational,
      @NonNull RecyclerView productList, @NonNull SearchView productSearchView,
      @NonNull ProgressBar progressBarMain, @NonNull TextView textMatchYourStyle,
      @NonNull TextView tvAll, @NonNull TextView tvAllNational, @NonNull TextView tvFavorites,
      @NonNull TextView tvIndianNational, @NonNull TextView tvInterested,
      @NonNull TextView tvNepaliNational, @NonNull View tvScrollToEnd) {
    this.rootView = rootView;
    this.categoryHorizontalScrollView = categoryHorizontalScrollView;
    this.categoryHorizontalScrollViewNational = categoryHorizontalScrollViewNational;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalFirst = guidelineVerticalFirst;
    this.ivNewjobProduct = ivNewjobProduct;
    this.productCategoriesContainer = productCategoriesContainer;
    this.productCategoriesContainerNational = productCategoriesContainerNational;
    this.productList = productList;
    this.productSearchView = productSearchView;
    this.progressBarMain = progressBarMain;
    this.textMatchYourStyle = textMatchYourStyle;
    this.tvAll = tvAll;
    this.tvAllNational = tvAllNational;
    this.tvFavorites = tvFavorites;
    this.tvIndianNational = tvIndianNational;
    this.tvInterested = tvInterested;
    this.tvNepaliNational = tvNepaliNational;
    this.tvScrollToEnd = tvScrollToEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view receives no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent's type while leaving attachment to the step below. The returned view is then the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.product_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of product_fragment, or the cast in the return
   * statement throws ClassCastException. This works on any tree already inflated from that layout,
   * not only one built by inflate.
   */
  @NonNull
  public static ProductFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out with its id.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and leaving id set
    // to the lookup that failed. The lookups run in a fixed order, so if both tv_all and
    // tv_favorites are missing, the error names tv_all.
    missingId: {
      id = R.id.category_horizontal_scroll_view;
      // The search covers rootView's descendants. Assigning the result to a typed local casts it,
      // so a view that has this id but a different class throws ClassCastException here.
      HorizontalScrollView categoryHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (categoryHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.category_horizontal_scroll_view_national;
      HorizontalScrollView categoryHorizontalScrollViewNational = ViewBindings.findChildViewById(rootView, id);
      if (categoryHorizontalScrollViewNational == null) {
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

      id = R.id.iv_newjob_product;
      ImageView ivNewjobProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivNewjobProduct == null) {
        break missingId;
      }

      id = R.id.product_categories_container;
      ConstraintLayout productCategoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (productCategoriesContainer == null) {
        break missingId;
      }

      id = R.id.product_categories_container_national;
      ConstraintLayout productCategoriesContainerNational = ViewBindings.findChildViewById(rootView, id);
      if (productCategoriesContainerNational == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.product_search_view;
      SearchView productSearchView = ViewBindings.findChildViewById(rootView, id);
      if (productSearchView == null) {
        break missingId;
      }

      id = R.id.progress_bar_main;
      ProgressBar progressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMain == null) {
        break missingId;
      }

      id = R.id.text_match_your_style;
      TextView textMatchYourStyle = ViewBindings.findChildViewById(rootView, id);
      if (textMatchYourStyle == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_all_national;
      TextView tvAllNational = ViewBindings.findChildViewById(rootView, id);
      if (tvAllNational == null) {
        break missingId;
      }

      id = R.id.tv_favorites;
      TextView tvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.tv_indian_national;
      TextView tvIndianNational = ViewBindings.findChildViewById(rootView, id);
      if (tvIndianNational == null) {
        break missingId;
      }

      id = R.id.tv_interested;
      TextView tvInterested = ViewBindings.findChildViewById(rootView, id);
      if (tvInterested == null) {
        break missingId;
      }

      id = R.id.tv_nepali_national;
      TextView tvNepaliNational = ViewBindings.findChildViewById(rootView, id);
      if (tvNepaliNational == null) {
        break missingId;
      }

      id = R.id.tv_scroll_to_end;
      // Any View class satisfies this lookup, because the local is typed as View.
      View tvScrollToEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollToEnd == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed, which meets the constructor's non-null
      // annotations.
      return new ProductFragmentBinding((ConstraintLayout) rootView, categoryHorizontalScrollView,
          categoryHorizontalScrollViewNational, guidelineVerticalEnd, guidelineVerticalFirst,
          ivNewjobProduct, productCategoriesContainer, productCategoriesContainerNational,
          productList, productSearchView, progressBarMain, textMatchYourStyle, tvAll, tvAllNational,
          tvFavorites, tvIndianNational, tvInterested, tvNepaliNational, tvScrollToEnd);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, during binding, surfaces a layout mismatch before any field is used. An
    // unchecked exception needs no throws clause in callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
