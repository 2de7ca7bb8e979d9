package com.google.codelabs.mdc.java.virtualclothierdemo;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The global actions of the logged-out graph; every *Directions class forwards to these.
 */
public class NavGraphLoggedOutDirections {
  private NavGraphLoggedOutDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalProductFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_productFragment);
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_loginFragment);
  }
}
