// Stand-in for a mobile ads SDK internal type (ad SDK, can't be had here): only what OverlayLauncher uses.
package com.google.android.gms.internal.ads;

/**
 * A controller: c gives its flag, or the default when none is set; b is its state; a gives its
 * level.
 */
public class E9 {
    public Boolean flag;
    public boolean b;
    public float level;

    public boolean c(boolean defaultValue) {
        return flag == null ? defaultValue : flag;
    }

    public float a() {
        return level;
    }
}
