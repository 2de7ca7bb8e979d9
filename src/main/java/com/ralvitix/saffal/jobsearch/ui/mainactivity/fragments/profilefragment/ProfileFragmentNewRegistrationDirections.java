/*
 * Directions for the registration profile screen: each static method returns the matching global
 * action from the logged-out graph's directions, so navigation from here reuses those actions
 * unchanged.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.profilefragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.google.codelabs.mdc.java.virtualclothierdemo.NavGraphLoggedOutDirections;

public class ProfileFragmentNewRegistrationDirections {
  private ProfileFragmentNewRegistrationDirections() {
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
