/*
 * Gives typed access to sixteen child views of the jobcategory_fragment layout under a
 * ConstraintLayout root. The inflate overloads build the view tree and pass its root to bind,
 * which can also be called directly on a root inflated elsewhere. bind checks the children in a
 * fixed order and builds the binding only when all sixteen are present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class JobcategoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView categoryHorizontalScrollView;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalFirst;

  @NonNull
  public final ImageView ivNewjob;

  @NonNull
  public final RecyclerView jobCategoryList;

  @NonNull
  public final TextView nextButton;

  /**
   * A nested ConstraintLayout found by its own ID; it is a different view from rootView even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout productCategoriesContainer;

  /**
   * Declared as the AppCompat SearchView, so the view under this ID must be that class; a
   * different SearchView class would make the assignment in bind throw ClassCastException.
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
  public final TextView tvFavorites;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvSalesman;

  /**
   * Declared as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View tvScrollToEnd;

  /**
   * Private, so the sixteen references can only come from bind after its null checks.
   */
  private JobcategoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView categoryHorizontalScrollView,
      @NonNull Guideline guidelineVerticalEnd, @NonNull Guideline guidelineVerticalFirst,
      @NonNull ImageView ivNewjob, @NonNull RecyclerView jobCategoryList,
      @NonNull TextView nextButton, @NonNull ConstraintLayout productCategoriesContainer,
      @NonNull SearchView productSearchView, @NonNull ProgressBar progressBarMain,
      @NonNull TextView textMatchYourStyle, @NonNull TextView tvAccountant, @NonNull TextView tvAll,
      @NonNull TextView tvFavorites, @NonNull TextView tvManager, @NonNull TextView tvSalesman,
      @NonNull View tvScrollToEnd) {
    this.rootView = rootView;
    this.categoryHorizontalScrollView = categoryHorizontalScrollView;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalFirst = guidelineVerticalFirst;
    this.ivNewjob = ivNewjob;
    this.jobCategoryList = jobCategoryList;
    this.nextButton = nextButton;
    this.productCategoriesContainer = productCategoriesContainer;
    this.productSearchView = productSearchView;
    this.progressBarMain = progressBarMain;
    this.textMatchYourStyle = textMatchYourStyle;
    this.tvAccountant = tvAccountant;
    this.tvAll = tvAll;
    this.tvFavorites = tvFavorites;
    this.tvManager = tvManager;
    this.tvSalesman = tvSalesman;
    this.tvScrollToEnd = tvScrollToEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobcategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement in a container to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobcategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it; attaching is kept
    // out of the inflater call and done by addView below.
    View root = inflater.inflate(R.layout.jobcategory_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobcategoryFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out with id left at the ID that was not found, which
    // the code after the block reports.
    missingId: {
      id = R.id.category_horizontal_scroll_view;
      // ViewBindings.findChildViewById searches below rootView and not rootView itself, so a root
      // carrying this ID would not satisfy the lookup.
      HorizontalScrollView categoryHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (categoryHorizontalScrollView == null) {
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

      id = R.id.job_category_list;
      RecyclerView jobCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (jobCategoryList == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.product_categories_container;
      ConstraintLayout productCategoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (productCategoriesContainer == null) {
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

      id = R.id.tv_favorites;
      TextView tvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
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

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new JobcategoryFragmentBinding((ConstraintLayout) rootView,
          categoryHorizontalScrollView, guidelineVerticalEnd, guidelineVerticalFirst, ivNewjob,
          jobCategoryList, nextButton, productCategoriesContainer, productSearchView,
          progressBarMain, textMatchYourStyle, tvAccountant, tvAll, tvFavorites, tvManager,
          tvSalesman, tvScrollToEnd);
    }
    // Because lookups stop at the first break, the message names just one ID; if both tv_all and
    // tv_manager were absent, only tv_all is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
