/*
 * Stand-in for the PickImage library's PickSetup: the picker's options. The stand-in picker has
 * none (it always opens the system's image picker).
 */
package com.vansuita.pickimage.bundle;

public class PickSetup {

    public PickSetup() {
    }
}
