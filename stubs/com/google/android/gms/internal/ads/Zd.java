// Stand-in for a mobile ads SDK internal type (ad SDK, can't be had here): only what OverlayLauncher uses.
package com.google.android.gms.internal.ads;

/**
 * A finished source of one value; b gives it.
 */
public class Zd {
    public Object value;

    public Object b() {
        return value;
    }
}
