/*
 * Binds a layout rooted at a ConstraintLayout that holds a RecyclerView, a FrameLayout, a
 * NestedScrollView, a nested ConstraintLayout, a TextView and three Guidelines. Both inflate
 * overloads inflate R.layout.fragment_check_out and hand the root to bind. bind resolves eight ids
 * one after another and stops at the first one it cannot find, throwing an exception that names
 * it. So either every field is set or no binding is returned, and callers can use the fields
 * without null checks.
 */
package com.google.codelabs.mdc.java.virtualclothierdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.codelabs.mdc.java.virtualclothierdemo.R;

public final class FragmentCheckOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cartList;

  @NonNull
  public final FrameLayout containerCheckout;

  @NonNull
  public final NestedScrollView containerCheckoutScrollview;

  /**
   * Guidelines are not drawn and serve only as anchors for constraints. Holding them lets code
   * reposition them at run time.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final ConstraintLayout layoutNoItemsInCart;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Guideline verticalGuidelineEnd;

  @NonNull
  public final Guideline verticalGuidelineStart;

  /**
   * Private, so instances come only from bind, which has already checked every argument.
   */
  private FragmentCheckOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cartList, @NonNull FrameLayout containerCheckout,
      @NonNull NestedScrollView containerCheckoutScrollview,
      @NonNull Guideline guidelineHorizontal,
      @NonNull ConstraintLayout layoutNoItemsInCart, @NonNull TextView textView3,
      @NonNull Guideline verticalGuidelineEnd, @NonNull Guideline verticalGuidelineStart) {
    this.rootView = rootView;
    this.cartList = cartList;
    this.containerCheckout = containerCheckout;
    this.containerCheckoutScrollview = containerCheckoutScrollview;
    this.guidelineHorizontal = guidelineHorizontal;
    this.layoutNoItemsInCart = layoutNoItemsInCart;
    this.textView3 = textView3;
    this.verticalGuidelineEnd = verticalGuidelineEnd;
    this.verticalGuidelineStart = verticalGuidelineStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent is used only to build layout params. The view is attached
    // by the explicit addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_check_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckOutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the field order. Reordering them changes only which id is reported when
      // several are absent, not the result when all are present.
      id = R.id.cart_list;
      RecyclerView cartList = ViewBindings.findChildViewById(rootView, id);
      if (cartList == null) {
        break missingId;
      }

      id = R.id.container_checkout;
      FrameLayout containerCheckout = ViewBindings.findChildViewById(rootView, id);
      if (containerCheckout == null) {
        break missingId;
      }

      id = R.id.container_checkout_scrollview;
      // The lookup searches the whole tree below the root, so a view nested inside this scroll
      // view or another container is still found.
      NestedScrollView containerCheckoutScrollview = ViewBindings.findChildViewById(rootView, id);
      if (containerCheckoutScrollview == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.layout_no_items_in_Cart;
      ConstraintLayout layoutNoItemsInCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoItemsInCart == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_end;
      Guideline verticalGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.vertical_guideline_start;
      Guideline verticalGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuidelineStart == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentCheckOutBinding((ConstraintLayout) rootView, cartList, containerCheckout,
          containerCheckoutScrollview, guidelineHorizontal, layoutNoItemsInCart, textView3,
          verticalGuidelineEnd, verticalGuidelineStart);
    }
    // For example, if cart_list is found but container_checkout is not, id is
    // R.id.container_checkout, and the message ends with its package:id/container_checkout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
