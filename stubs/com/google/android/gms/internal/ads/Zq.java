// Stand-in for a mobile ads SDK internal type (ad SDK, can't be had here): only what OverlayLauncher uses.
package com.google.android.gms.internal.ads;

/**
 * An ad's info: O and i0 are flags, Q the orientation (-1 for none), B a string, s the server
 * info.
 */
public class Zq {
    public boolean O;
    public int Q;
    public String B;
    public cr s;
    public boolean i0;
}
