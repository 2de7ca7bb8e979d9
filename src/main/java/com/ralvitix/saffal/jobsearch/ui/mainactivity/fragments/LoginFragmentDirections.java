/*
 * Builds NavDirections objects that a NavController can navigate with from the login screen. Two
 * wrap a fixed action id with no arguments, and two pass through to the shared
 * NavGraphLoggedOutDirections so the global actions stay defined in one place.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.google.codelabs.mdc.java.virtualclothierdemo.NavGraphLoggedOutDirections;
import com.ralvitix.jobsearch.R;

@SuppressWarnings("unused")
public class LoginFragmentDirections {
  /**
   * The private constructor keeps the class as a holder of static factories only.
   */
  private LoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections navigateToRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.navigate_to_register_fragment);
  }

  @NonNull
  public static NavDirections actionLoginFragmentToProductFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_productFragment);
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
