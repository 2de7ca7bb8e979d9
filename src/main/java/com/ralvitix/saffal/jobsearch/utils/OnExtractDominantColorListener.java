/*
 * Callback receiving a primary and a secondary color after extraction.
 */
package com.ralvitix.saffal.jobsearch.utils;

public interface OnExtractDominantColorListener {

    void onExtractDominantColor(int primaryColor, int secondaryColor);
}
