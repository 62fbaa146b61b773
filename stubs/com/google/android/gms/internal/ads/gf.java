// Stand-in for a mobile ads SDK internal type (ad SDK, can't be had here): only what OverlayLauncher uses.
package com.google.android.gms.internal.ads;

/**
 * The ad's view; k0 records the flag it was handed.
 */
public class gf {
    public boolean flag;

    public void k0(boolean flag) {
        this.flag = flag;
    }
}
