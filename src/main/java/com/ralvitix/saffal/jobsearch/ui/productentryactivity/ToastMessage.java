/*
 * Callback that hands an upload status code to the screen.
 */
package com.ralvitix.saffal.jobsearch.ui.productentryactivity;

public interface ToastMessage {
    void showToast(Integer message);
}
