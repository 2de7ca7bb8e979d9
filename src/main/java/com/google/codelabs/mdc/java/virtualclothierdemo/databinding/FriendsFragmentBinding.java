/*
 * Holds typed references to the views of the friends_fragment layout, whose root must be a
 * ConstraintLayout. The bound views are two horizontal scroll views with their category
 * containers, twelve TextViews, an ImageView, a plain View, two guidelines, a search field, a
 * progress bar and a RecyclerView. Both inflate overloads end in bind, which looks up all
 * twenty-three descendants by id and constructs the object only when none is missing, so every
 * public field of an instance is non-null. Callers read the fields directly and take the tree from
 * getRoot; the class holds no other state.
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

public final class FriendsFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its declared type has to match the cast performed in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The scroll views and category containers come in pairs, one set with the National suffix and
   * one without. Each is bound by its own id, so a view can move within the layout as long as its
   * id stays.
   */
  @NonNull
  public final HorizontalScrollView categoryHorizontalScrollView;

  @NonNull
  public final HorizontalScrollView categoryHorizontalScrollViewNational;

  /**
   * Guidelines are Views, so they are found by id like any other child even though they draw
   * nothing.
   */
  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalFirst;

  @NonNull
  public final ImageView ivNewjob;

  @NonNull
  public final ConstraintLayout productCategoriesContainer;

  @NonNull
  public final ConstraintLayout productCategoriesContainerNational;

  /**
   * Only the view is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView productList;

  /**
   * Typed as the appcompat SearchView, so the layout must declare that class. An
   * android.widget.SearchView under this id would fail with ClassCastException in bind.
   */
  @NonNull
  public final SearchView productSearchView;

  @NonNull
  public final ProgressBar progressBarMain;

  @NonNull
  public final TextView textMatchYourStyle;

  @NonNull
  public final TextView tvAccountant;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAllNational;

  @NonNull
  public final TextView tvFavorites;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final TextView tvIndianNational;

  @NonNull
  public final TextView tvInterested;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvNepaliNational;

  @NonNull
  public final TextView tvPlumber;

  @NonNull
  public final TextView tvSalesman;

  /**
   * Declared as a plain View, so any view class under tv_scroll_to_end binds; code that needs
   * TextView methods on it must cast.
   */
  @NonNull
  public final View tvScrollToEnd;

  /**
   * Private; bind calls it only after each of the twenty-three lookups has returned non-null.
   */
  private FriendsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView categoryHorizontalScrollView,
      @NonNull HorizontalScrollView categoryHorizontalScrollViewNational,
      @NonNull Guideline guidelineVerticalEnd, @NonNull Guideline guidelineVerticalFirst,
      @NonNull ImageView ivNewjob, @NonNull ConstraintLayout productCategoriesContainer,
      @NonNull ConstraintLayout productCategoriesContainerNational,
      @NonNull RecyclerView productList, @NonNull SearchView productSearchView,
      @NonNull ProgressBar progressBarMain, @NonNull TextView textMatchYourStyle,
      @NonNull TextView tvAccountant, @NonNull TextView tvAll, @NonNull TextView tvAllNational,
      @NonNull TextView tvFavorites, @NonNull TextView tvHelper,
      @NonNull TextView tvIndianNational, @NonNull TextView tvInterested,
      @NonNull TextView tvManager, @NonNull TextView tvNepaliNational, @NonNull TextView tvPlumber,
      @NonNull TextView tvSalesman, @NonNull View tvScrollToEnd) {
    this.rootView = rootView;
    this.categoryHorizontalScrollView = categoryHorizontalScrollView;
    this.categoryHorizontalScrollViewNational = categoryHorizontalScrollViewNational;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalFirst = guidelineVerticalFirst;
    this.ivNewjob = ivNewjob;
    this.productCategoriesContainer = productCategoriesContainer;
    this.productCategoriesContainerNational = productCategoriesContainerNational;
    this.productList = productList;
    this.productSearchView = productSearchView;
    this.progressBarMain = progressBarMain;
    this.textMatchYourStyle = textMatchYourStyle;
    this.tvAccountant = tvAccountant;
    this.tvAll = tvAll;
    this.tvAllNational = tvAllNational;
    this.tvFavorites = tvFavorites;
    this.tvHelper = tvHelper;
    this.tvIndianNational = tvIndianNational;
    this.tvInterested = tvInterested;
    this.tvManager = tvManager;
    this.tvNepaliNational = tvNepaliNational;
    this.tvPlumber = tvPlumber;
    this.tvSalesman = tvSalesman;
    this.tvScrollToEnd = tvScrollToEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View return type of ViewBinding.getRoot to ConstraintLayout for callers.
    return rootView;
  }

  @NonNull
  public static FriendsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root free to be returned as a
    // fragment's view or added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater regardless of the flag, so parent serves only to build the
    // root's layout params here.
    View root = inflater.inflate(R.layout.friends_fragment, parent, false);
    // A true flag needs a non-null parent. The root joins parent before bind checks it, so a
    // missing id throws after the tree is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this block jumps past the return to the error path, with id left at the
    // failing lookup.
    missingId: {
      // Lookups run in the order written, which follows the id names alphabetically. For example,
      // if tv_all and tv_salesman are both missing, the exception names only tv_all.
      id = R.id.category_horizontal_scroll_view;
      // findChildViewById checks only that a view with the id exists, not its class. A layout
      // element of another class under this id passes the null check and fails with
      // ClassCastException at this assignment.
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

      id = R.id.iv_newjob;
      ImageView ivNewjob = ViewBindings.findChildViewById(rootView, id);
      if (ivNewjob == null) {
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

      id = R.id.tv_accountant;
      TextView tvAccountant = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountant == null) {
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

      id = R.id.tv_helper;
      TextView tvHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper == null) {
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

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_nepali_national;
      TextView tvNepaliNational = ViewBindings.findChildViewById(rootView, id);
      if (tvNepaliNational == null) {
        break missingId;
      }

      id = R.id.tv_plumber;
      TextView tvPlumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlumber == null) {
        break missingId;
      }

      id = R.id.tv_salesman;
      TextView tvSalesman = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesman == null) {
        break missingId;
      }

      id = R.id.tv_scroll_to_end;
      View tvScrollToEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollToEnd == null) {
        break missingId;
      }

      // Runs only once all lookups succeed; it throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      return new FriendsFragmentBinding((ConstraintLayout) rootView, categoryHorizontalScrollView,
          categoryHorizontalScrollViewNational, guidelineVerticalEnd, guidelineVerticalFirst,
          ivNewjob, productCategoriesContainer, productCategoriesContainerNational, productList,
          productSearchView, progressBarMain, textMatchYourStyle, tvAccountant, tvAll,
          tvAllNational, tvFavorites, tvHelper, tvIndianNational, tvInterested, tvManager,
          tvNepaliNational, tvPlumber, tvSalesman, tvScrollToEnd);
    }
    // Converts the numeric id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
