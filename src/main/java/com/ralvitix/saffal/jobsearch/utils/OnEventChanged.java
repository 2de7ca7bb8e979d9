/*
 * Generic callback handing listeners content of type T that went unhandled.
 */
package com.ralvitix.saffal.jobsearch.utils;

public interface OnEventChanged<T> {

    void onUnhandledContent(T content);
}
