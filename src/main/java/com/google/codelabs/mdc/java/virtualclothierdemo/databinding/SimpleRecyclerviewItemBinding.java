/*
 * Holds typed references to the views of the simple_recyclerview_item layout: a MaterialCardView
 * root with one EditText, four ImageButtons, one ImageView, ten TextViews, one LinearLayout and
 * two Guidelines. The inflate overloads create the tree from that layout and hand its root to
 * bind. bind resolves each child id in a fixed sequence and passes the views to the private
 * constructor. The caller gets either a binding with no null field or a NullPointerException
 * naming the first id that could not be found. All fields are final, so one binding always refers
 * to the single view tree it was built from.
 */
package com.google.codelabs.mdc.java.virtualclothierdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.codelabs.mdc.java.virtualclothierdemo.R;

/**
 * A binding can only be created through bind, reached directly or through inflate, because its
 * constructor is private; callers use the public fields to reach each view.
 */
public final class SimpleRecyclerviewItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose override narrows the ViewBinding return type to
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final EditText count;

  @NonNull
  public final ImageButton decrement;

  /**
   * guideline7 and guideline9 are required like every other view here, so a layout without them
   * fails in bind, even though a Guideline only positions other views.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageButton increment;

  @NonNull
  public final ImageView itemProductImage;

  @NonNull
  public final TextView jaDescription;

  @NonNull
  public final TextView jaDescriptionTv;

  @NonNull
  public final TextView jaJobdate;

  @NonNull
  public final TextView jaJobdetails;

  @NonNull
  public final TextView jaJobid;

  @NonNull
  public final TextView jaJobuserid;

  @NonNull
  public final TextView jaSalary;

  @NonNull
  public final TextView jaShopname;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView more;

  @NonNull
  public final ImageButton moreBtn;

  @NonNull
  public final TextView remove;

  @NonNull
  public final ImageButton removeBtn;

  /**
   * Only assigns views that bind has already found and checked; nothing here validates them.
   */
  private SimpleRecyclerviewItemBinding(@NonNull MaterialCardView rootView,
      @NonNull EditText count, @NonNull ImageButton decrement, @NonNull Guideline guideline7,
      @NonNull Guideline guideline9, @NonNull ImageButton increment,
      @NonNull ImageView itemProductImage, @NonNull TextView jaDescription,
      @NonNull TextView jaDescriptionTv, @NonNull TextView jaJobdate, @NonNull TextView jaJobdetails,
      @NonNull TextView jaJobid, @NonNull TextView jaJobuserid, @NonNull TextView jaSalary,
      @NonNull TextView jaShopname, @NonNull LinearLayout linearLayout, @NonNull TextView more,
      @NonNull ImageButton moreBtn, @NonNull TextView remove, @NonNull ImageButton removeBtn) {
    this.rootView = rootView;
    this.count = count;
    this.decrement = decrement;
    this.guideline7 = guideline7;
    this.guideline9 = guideline9;
    this.increment = increment;
    this.itemProductImage = itemProductImage;
    this.jaDescription = jaDescription;
    this.jaDescriptionTv = jaDescriptionTv;
    this.jaJobdate = jaJobdate;
    this.jaJobdetails = jaJobdetails;
    this.jaJobid = jaJobid;
    this.jaJobuserid = jaJobuserid;
    this.jaSalary = jaSalary;
    this.jaShopname = jaShopname;
    this.linearLayout = linearLayout;
    this.more = more;
    this.moreBtn = moreBtn;
    this.remove = remove;
    this.removeBtn = removeBtn;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is left
   * unattached.
   */
  @NonNull
  public static SimpleRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleRecyclerviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the card root itself while still
    // using parent, when present, to build matching LayoutParams.
    View root = inflater.inflate(R.layout.simple_recyclerview_item, parent, false);
    // Adding is done by hand, which requires a non-null parent whenever attachToParent is true;
    // otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the views below rootView for each required id, and rootView must itself be a
   * MaterialCardView, since it is cast when the binding is built.
   */
  @NonNull
  public static SimpleRecyclerviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these checks decides the error: if the first six views are found but
      // ja_description_tv is missing, id is left as R.id.ja_description_tv, the block is exited,
      // and the remaining ids are never searched.
      id = R.id.count;
      EditText count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.decrement;
      ImageButton decrement = ViewBindings.findChildViewById(rootView, id);
      if (decrement == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.increment;
      ImageButton increment = ViewBindings.findChildViewById(rootView, id);
      if (increment == null) {
        break missingId;
      }

      id = R.id.item_product_image;
      ImageView itemProductImage = ViewBindings.findChildViewById(rootView, id);
      if (itemProductImage == null) {
        break missingId;
      }

      id = R.id.ja_description;
      TextView jaDescription = ViewBindings.findChildViewById(rootView, id);
      if (jaDescription == null) {
        break missingId;
      }

      id = R.id.ja_description_tv;
      TextView jaDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (jaDescriptionTv == null) {
        break missingId;
      }

      id = R.id.ja_jobdate;
      TextView jaJobdate = ViewBindings.findChildViewById(rootView, id);
      if (jaJobdate == null) {
        break missingId;
      }

      id = R.id.ja_jobdetails;
      TextView jaJobdetails = ViewBindings.findChildViewById(rootView, id);
      if (jaJobdetails == null) {
        break missingId;
      }

      id = R.id.ja_jobid;
      TextView jaJobid = ViewBindings.findChildViewById(rootView, id);
      if (jaJobid == null) {
        break missingId;
      }

      id = R.id.ja_jobuserid;
      TextView jaJobuserid = ViewBindings.findChildViewById(rootView, id);
      if (jaJobuserid == null) {
        break missingId;
      }

      id = R.id.ja_salary;
      TextView jaSalary = ViewBindings.findChildViewById(rootView, id);
      if (jaSalary == null) {
        break missingId;
      }

      id = R.id.ja_shopname;
      TextView jaShopname = ViewBindings.findChildViewById(rootView, id);
      if (jaShopname == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageButton moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      ImageButton removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded; a root of another type throws a
      // ClassCastException at this cast instead.
      return new SimpleRecyclerviewItemBinding((MaterialCardView) rootView, count, decrement,
          guideline7, guideline9, increment, itemProductImage, jaDescription, jaDescriptionTv,
          jaJobdate, jaJobdetails, jaJobid, jaJobuserid, jaSalary, jaShopname, linearLayout, more,
          moreBtn, remove, removeBtn);
    }
    // Runs only after a break; getResourceName converts the stored int id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
