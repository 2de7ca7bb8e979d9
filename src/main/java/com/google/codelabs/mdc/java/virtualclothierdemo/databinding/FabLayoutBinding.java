/*
 * Wraps a FrameLayout root that holds three floating action buttons, so callers reach them through
 * fields instead of repeated id lookups. Either inflate overload inflates R.layout.fab_layout,
 * adds the result to the parent only on request, and passes the root to bind. bind finds each
 * button by id and throws if one is absent, so a returned binding never holds a null field.
 */
package com.google.codelabs.mdc.java.virtualclothierdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.codelabs.mdc.java.virtualclothierdemo.R;

public final class FabLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fab1;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final FloatingActionButton fab3;

  /**
   * Holds the same object as rootView, because bind casts the one root view for both.
   */
  @NonNull
  public final FrameLayout fabContainerLayoutNew;

  private FabLayoutBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fab1,
      @NonNull FloatingActionButton fab2, @NonNull FloatingActionButton fab3,
      @NonNull FrameLayout fabContainerLayoutNew) {
    this.rootView = rootView;
    this.fab1 = fab1;
    this.fab2 = fab2;
    this.fab3 = fab3;
    this.fabContainerLayoutNew = fabContainerLayoutNew;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot set to false, the inflater builds layout params that suit
    // that parent but does not add the view. Adding is left to the explicit step below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fab_1;
      FloatingActionButton fab1 = ViewBindings.findChildViewById(rootView, id);
      if (fab1 == null) {
        break missingId;
      }

      id = R.id.fab_2;
      FloatingActionButton fab2 = ViewBindings.findChildViewById(rootView, id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.fab_3;
      FloatingActionButton fab3 = ViewBindings.findChildViewById(rootView, id);
      if (fab3 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child lookup searches only below the
      // root. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout fabContainerLayoutNew = (FrameLayout) rootView;

      return new FabLayoutBinding((FrameLayout) rootView, fab1, fab2, fab3, fabContainerLayoutNew);
    }
    // id still holds the last value tried. For example, if fab_1 is found but fab_2 is not, the
    // message ends with the package:id/fab_2 resource name, and fab_3 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
