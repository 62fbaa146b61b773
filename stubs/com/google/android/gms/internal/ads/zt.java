// Stand-in for a mobile ads SDK internal type (ad SDK, can't be had here): only what OverlayLauncher uses.
package com.google.android.gms.internal.ads;

/**
 * s0 gives the value of a finished source.
 */
public class zt {
    public static Object s0(Zd source) {
        return source.b();
    }
}
