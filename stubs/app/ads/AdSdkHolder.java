// Stand-in for the mobile ads SDK's internal singleton (ad SDK, can't be had here): only what OverlayLauncher reads.
package app.ads;

import app.overlay.OverlayActivityLauncher;

/**
 * The single instance and its overlay launcher.
 */
public class AdSdkHolder {
    public static final AdSdkHolder instance = new AdSdkHolder();

    public final OverlayActivityLauncher overlayLauncher = new OverlayActivityLauncher();
}
