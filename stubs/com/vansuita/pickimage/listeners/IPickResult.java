/*
 * Stand-in for the PickImage library's IPickResult: told the result of a pick.
 */
package com.vansuita.pickimage.listeners;

import com.vansuita.pickimage.bean.PickResult;

public interface IPickResult {

    void onPickResult(PickResult r);
}
