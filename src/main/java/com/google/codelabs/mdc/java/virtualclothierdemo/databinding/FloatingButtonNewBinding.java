/*
 * Gives typed access to a ConstraintLayout that holds four floating action buttons and a Group.
 * inflate builds the view tree from R.layout.floating_button_new, uses the parent for layout
 * params, and attaches the tree only when asked, then calls bind. bind looks up each child by id
 * in a fixed order. It either returns a binding holding all five views or throws an exception that
 * names the first one it could not find, so a returned binding never has a null field.
 */
package com.google.codelabs.mdc.java.virtualclothierdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.codelabs.mdc.java.virtualclothierdemo.R;

public final class FloatingButtonNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAttachFile;

  @NonNull
  public final FloatingActionButton fabAudio;

  @NonNull
  public final FloatingActionButton fabCamera;

  @NonNull
  public final FloatingActionButton fabMenu;

  /**
   * A ConstraintLayout Group that applies its visibility to the views it references, so one call
   * on it can show or hide several views together.
   */
  @NonNull
  public final Group group;

  private FloatingButtonNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAttachFile, @NonNull FloatingActionButton fabAudio,
      @NonNull FloatingActionButton fabCamera, @NonNull FloatingActionButton fabMenu,
      @NonNull Group group) {
    this.rootView = rootView;
    this.fabAttachFile = fabAttachFile;
    this.fabAudio = fabAudio;
    this.fabCamera = fabCamera;
    this.fabMenu = fabMenu;
    this.group = group;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingButtonNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingButtonNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_button_new, parent, false);
    // The inflater was told not to attach, so the view joins the parent only here. A null parent
    // is acceptable only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingButtonNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fabAttachFile;
      FloatingActionButton fabAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (fabAttachFile == null) {
        break missingId;
      }

      id = R.id.fabAudio;
      FloatingActionButton fabAudio = ViewBindings.findChildViewById(rootView, id);
      if (fabAudio == null) {
        break missingId;
      }

      id = R.id.fabCamera;
      FloatingActionButton fabCamera = ViewBindings.findChildViewById(rootView, id);
      if (fabCamera == null) {
        break missingId;
      }

      id = R.id.fabMenu;
      FloatingActionButton fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      // The Group is checked last, so it is reported only when all four buttons exist.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The buttons and group were found beneath the root, but the root itself must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new FloatingButtonNewBinding((ConstraintLayout) rootView, fabAttachFile, fabAudio,
          fabCamera, fabMenu, group);
    }
    // For example, if fabAttachFile and fabAudio are found but fabCamera is not, id is
    // R.id.fabCamera, its package:id/fabCamera name goes into the message, and fabMenu and group
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
