// Stand-in for a mobile ads SDK internal type (ad SDK, can't be had here): only what OverlayLauncher uses.
package com.google.android.gms.internal.ads;

/**
 * O is the source of the overlay's ad info.
 */
public class Qf {
    public Zd O;
}
