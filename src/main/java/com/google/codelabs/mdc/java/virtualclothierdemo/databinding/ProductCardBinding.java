/*
 * Gives typed access to the product_card layout, whose root is a MaterialCardView holding an image
 * and two text views. The inflate overloads build the view tree and pass its root to bind, which
 * can also be called on a root inflated elsewhere. materialCardview is not a separate child: bind
 * stores the root under that name as well, so it and getRoot return the same object.
 */
package com.google.codelabs.mdc.java.virtualclothierdemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.codelabs.mdc.java.virtualclothierdemo.R;

public final class ProductCardBinding implements ViewBinding {
  /**
   * The card at the top of the layout, returned by getRoot with its MaterialCardView type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView itemProductImage;

  /**
   * Holds the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final MaterialCardView materialCardview;

  @NonNull
  public final TextView productJobprofile;

  @NonNull
  public final TextView productSalary;

  private ProductCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView itemProductImage,
      @NonNull MaterialCardView materialCardview, @NonNull TextView productJobprofile,
      @NonNull TextView productSalary) {
    this.rootView = rootView;
    this.itemProductImage = itemProductImage;
    this.materialCardview = materialCardview;
    this.productJobprofile = productJobprofile;
    this.productSalary = productSalary;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so placing the root in a container is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the missing ID, which the
    // code after the block reports.
    missingId: {
      id = R.id.item_product_image;
      ImageView itemProductImage = ViewBindings.findChildViewById(rootView, id);
      if (itemProductImage == null) {
        break missingId;
      }

      // Not looked up by ID, since findChildViewById searches only beneath rootView; the root is
      // cast directly. The cast throws ClassCastException before the two remaining lookups if the
      // root is not a MaterialCardView.
      MaterialCardView materialCardview = (MaterialCardView) rootView;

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

      return new ProductCardBinding((MaterialCardView) rootView, itemProductImage,
          materialCardview, productJobprofile, productSalary);
    }
    // Reached only through a break, so id names the first absent child; for example, if
    // product_jobprofile is missing, product_salary is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
