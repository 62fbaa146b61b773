// Stand-in for the mobile ads SDK's targeting orientation settings (ad SDK, can't be had here): only what OverlayLauncher reads.
package app.targeting;

/**
 * The requested orientation: 1 portrait, 2 landscape.
 */
public class OrientationConfig {
    public int orientation;
}
