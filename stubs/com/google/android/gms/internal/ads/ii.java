// Stand-in for a mobile ads SDK internal type (ad SDK, can't be had here): only what OverlayLauncher uses.
package com.google.android.gms.internal.ads;

/**
 * Overlay listener; F1 is called before the overlay is launched.
 */
public interface ii {
    void F1();
}
