/*
 * Binds a layout whose root is a ConstraintLayout and exposes that root twice, through getRoot and
 * through fabContainerLayout. The inflate overloads inflate R.layout.fab_reveal_layout, attach it
 * only on request, then call bind, which does no child lookups.
 */
package com.google.codelabs.mdc.java.virtualclothierdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.codelabs.mdc.java.virtualclothierdemo.R;

public final class FabRevealLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fabContainerLayout;

  private FabRevealLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fabContainerLayout) {
    this.rootView = rootView;
    this.fabContainerLayout = fabContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabRevealLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabRevealLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fab_reveal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabRevealLayoutBinding bind(@NonNull View rootView) {
    // Without this check the casts below would accept null and build a binding whose fields are
    // both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ConstraintLayout throws ClassCastException here; the field and
    // rootView then refer to the same view.
    ConstraintLayout fabContainerLayout = (ConstraintLayout) rootView;

    return new FabRevealLayoutBinding((ConstraintLayout) rootView, fabContainerLayout);
  }
}
