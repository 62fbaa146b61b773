// Stand-in for a mobile ads SDK internal type (ad SDK, can't be had here): only what OverlayLauncher uses.
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Shows an ad's overlay.
 */
public interface Aj {
    void h(boolean overlayFlag, Context context, ii overlayListener);
}
