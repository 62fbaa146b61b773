// Stand-in for a mobile ads SDK internal type (ad SDK, can't be had here): only what OverlayLauncher uses.
package com.google.android.gms.internal.ads;

import app.targeting.OrientationConfig;

/**
 * Targeting: j the orientation settings (may be null), f a string.
 */
public class kr {
    public OrientationConfig j;
    public String f;
}
