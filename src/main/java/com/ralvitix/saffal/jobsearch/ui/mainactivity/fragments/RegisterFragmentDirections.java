/*
 * Supplies NavDirections for leaving the register screen: one local action id wrapped in
 * ActionOnlyNavDirections, which carries no arguments, plus two global actions delegated to
 * NavGraphLoggedOutDirections.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.google.codelabs.mdc.java.virtualclothierdemo.NavGraphLoggedOutDirections;
import com.ralvitix.jobsearch.R;

@SuppressWarnings("unused")
public class RegisterFragmentDirections {
  private RegisterFragmentDirections() {
  }

  @NonNull
  public static NavDirections navigateToJobcategoryFragment() {
    return new ActionOnlyNavDirections(R.id.navigate_to_jobcategory_fragment);
  }

  /**
   * Delegating instead of building a new object keeps these global routes identical to the ones
   * LoginFragmentDirections returns.
   */
  @NonNull
  public static NavDirections actionGlobalProductFragment() {
    return NavGraphLoggedOutDirections.actionGlobalProductFragment();
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return NavGraphLoggedOutDirections.actionGlobalLoginFragment();
  }
}
