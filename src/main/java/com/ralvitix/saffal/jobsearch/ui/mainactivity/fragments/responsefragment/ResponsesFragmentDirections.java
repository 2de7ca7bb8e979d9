/*
 * Navigation actions available from the responses screen, built as static factories. One action is
 * made directly from a resource id, and the two global actions are delegated to
 * NavGraphLoggedOutDirections, so both graphs share one definition.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.responsefragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.google.codelabs.mdc.java.virtualclothierdemo.NavGraphLoggedOutDirections;
import com.ralvitix.jobsearch.R;

public class ResponsesFragmentDirections {
  /**
   * Private constructor: the class only holds static factories and is never instantiated.
   */
  private ResponsesFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCheckOutFragmentToDeliveryDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_checkOutFragment_to_deliveryDetailsFragment);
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
