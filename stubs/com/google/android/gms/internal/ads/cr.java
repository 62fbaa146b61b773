// Stand-in for a mobile ads SDK internal type (ad SDK, can't be had here): only what OverlayLauncher uses.
package com.google.android.gms.internal.ads;

/**
 * Two strings of an ad's server info.
 */
public class cr {
    public String a;
    public String b;
}
