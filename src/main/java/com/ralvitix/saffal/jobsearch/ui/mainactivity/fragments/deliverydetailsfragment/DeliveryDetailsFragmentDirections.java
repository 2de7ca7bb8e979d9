/*
 * Gives two static global navigation actions, to the product screen and to the login screen, by
 * forwarding each call to the logged-out graph's directions class.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.deliverydetailsfragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.google.codelabs.mdc.java.virtualclothierdemo.NavGraphLoggedOutDirections;

public class DeliveryDetailsFragmentDirections {
  /**
   * Private so the class is only used through its static methods.
   */
  private DeliveryDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalProductFragment() {
    return NavGraphLoggedOutDirections.actionGlobalProductFragment();
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return NavGraphLoggedOutDirections.actionGlobalLoginFragment();
  }
}
