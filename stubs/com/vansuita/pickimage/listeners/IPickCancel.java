/*
 * Stand-in for the PickImage library's IPickCancel: told when the user backs out of a pick.
 */
package com.vansuita.pickimage.listeners;

public interface IPickCancel {

    void onCancelClick();
}
