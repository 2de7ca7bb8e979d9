/*
 * Converts the details screen's single argument between a Bundle and this typed holder. fromBundle
 * checks that the key is present and the value non-null before storing it, and throws otherwise.
 * getProductJobsAvailable reads the stored value back. toBundle writes it out again as a
 * Parcelable or a Serializable, depending on what the declared class implements.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.productdetailsfragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.ralvitix.saffal.jobsearch.models.ProductJobsAvailable;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of the product details screen: the one required ProductJobsAvailable, under the key
 * "ProductJobsAvailable" that ProductFragmentDirections puts it in.
 */
public class ProductDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. Only fromBundle fills it, and it always stores the key or
   * throws, so every instance holds a non-null value.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so fromBundle is the only way to get an instance.
   */
  private ProductDetailsFragmentArgs() {
  }

  /**
   * Throws IllegalArgumentException when the argument is missing or null.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static ProductDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProductDetailsFragmentArgs __result = new ProductDetailsFragmentArgs();
    // Gives the Bundle the app's class loader, so it can recreate the app's own model class when
    // it unparcels the value.
    bundle.setClassLoader(ProductDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ProductJobsAvailable")) {
      ProductJobsAvailable ProductJobsAvailable;
      // The local variable shares the type's name, but ProductJobsAvailable.class still names the
      // type. The check depends only on the declared class, so it gives the same answer on every
      // call.
      if (Parcelable.class.isAssignableFrom(ProductJobsAvailable.class) || Serializable.class.isAssignableFrom(ProductJobsAvailable.class)) {
        // A value of another type under this key fails here with ClassCastException.
        ProductJobsAvailable = (ProductJobsAvailable) bundle.get("ProductJobsAvailable");
      } else {
        throw new UnsupportedOperationException(ProductJobsAvailable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (ProductJobsAvailable == null) {
        throw new IllegalArgumentException("Argument \"ProductJobsAvailable\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ProductJobsAvailable", ProductJobsAvailable);
    } else {
      throw new IllegalArgumentException("Required argument \"ProductJobsAvailable\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ProductJobsAvailable getProductJobsAvailable() {
    return (ProductJobsAvailable) arguments.get("ProductJobsAvailable");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ProductJobsAvailable")) {
      ProductJobsAvailable ProductJobsAvailable = (ProductJobsAvailable) arguments.get("ProductJobsAvailable");
      // Parcelable is tested first, so a type that implements both interfaces is stored with
      // putParcelable. A null value also takes this branch.
      if (Parcelable.class.isAssignableFrom(ProductJobsAvailable.class) || ProductJobsAvailable == null) {
        __result.putParcelable("ProductJobsAvailable", (Parcelable) Parcelable.class.cast(ProductJobsAvailable));
      } else if (Serializable.class.isAssignableFrom(ProductJobsAvailable.class)) {
        __result.putSerializable("ProductJobsAvailable", (Serializable) Serializable.class.cast(ProductJobsAvailable));
      } else {
        throw new UnsupportedOperationException(ProductJobsAvailable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }
}
