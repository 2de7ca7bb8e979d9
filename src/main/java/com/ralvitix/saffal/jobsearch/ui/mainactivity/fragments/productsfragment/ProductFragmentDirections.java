/*
 * Builds the navigation requests that leave the product list. A factory returns an action object
 * carrying the chosen ProductJobsAvailable, and the two global actions are passed straight through
 * to NavGraphLoggedOutDirections. The action object keeps its argument in a map under the key
 * "ProductJobsAvailable", and the navigation library reads it back through getActionId and
 * getArguments. Equality and hashing cover both the argument and the action id, so two requests
 * for equal items compare equal.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.productsfragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.google.codelabs.mdc.java.virtualclothierdemo.NavGraphLoggedOutDirections;
import com.ralvitix.jobsearch.R;
import com.ralvitix.saffal.jobsearch.models.ProductJobsAvailable;

import java.io.Serializable;
import java.util.HashMap;

public class ProductFragmentDirections {
  /**
   * Private, so the class is used only through its static factories.
   */
  private ProductFragmentDirections() {
  }

  /**
   * Returns a new action on each call; the argument is required, and the action's constructor
   * rejects a null one with IllegalArgumentException.
   */
  @NonNull
  public static ActionProductFragmentToProductDetailsFragment actionProductFragmentToProductDetailsFragment(
      @NonNull ProductJobsAvailable ProductJobsAvailable) {
    return new ActionProductFragmentToProductDetailsFragment(ProductJobsAvailable);
  }

  @NonNull
  public static NavDirections actionGlobalProductFragment() {
    return NavGraphLoggedOutDirections.actionGlobalProductFragment();
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return NavGraphLoggedOutDirections.actionGlobalLoginFragment();
  }

  /**
   * The map gets its one entry in the constructor, and the setter only replaces it, so after
   * construction the key is always present.
   */
  public static class ActionProductFragmentToProductDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionProductFragmentToProductDetailsFragment(
        @NonNull ProductJobsAvailable ProductJobsAvailable) {
      if (ProductJobsAvailable == null) {
        throw new IllegalArgumentException("Argument \"ProductJobsAvailable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ProductJobsAvailable", ProductJobsAvailable);
    }

    @NonNull
    public ActionProductFragmentToProductDetailsFragment setProductJobsAvailable(
        @NonNull ProductJobsAvailable ProductJobsAvailable) {
      if (ProductJobsAvailable == null) {
        throw new IllegalArgumentException("Argument \"ProductJobsAvailable\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ProductJobsAvailable", ProductJobsAvailable);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ProductJobsAvailable")) {
        ProductJobsAvailable ProductJobsAvailable = (ProductJobsAvailable) arguments.get("ProductJobsAvailable");
        // The branch depends on the declared class, not the instance, so every call for this type
        // takes the same path. A Parcelable type goes in with putParcelable, otherwise a
        // Serializable one with putSerializable, and a type that is neither fails here when
        // navigating.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public ProductJobsAvailable getProductJobsAvailable() {
      return (ProductJobsAvailable) arguments.get("ProductJobsAvailable");
    }

    @Override
    public int getActionId() {
      return R.id.action_productFragment_to_productDetailsFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProductFragmentToProductDetailsFragment that = (ActionProductFragmentToProductDetailsFragment) object;
      if (arguments.containsKey("ProductJobsAvailable") != that.arguments.containsKey("ProductJobsAvailable")) {
        return false;
      }
      // The stored arguments are compared with equals, and two null values count as equal.
      if (getProductJobsAvailable() != null ? !getProductJobsAvailable().equals(that.getProductJobsAvailable()) : that.getProductJobsAvailable() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A 31-multiplier hash over the same two values that equals compares; a null argument adds
      // 0.
      result = 31 * result + (getProductJobsAvailable() != null ? getProductJobsAvailable().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProductFragmentToProductDetailsFragment(actionId=" + getActionId() + "){"
          + "ProductJobsAvailable=" + getProductJobsAvailable()
          + "}";
    }
  }
}
