// Stand-in for the mobile ads SDK's ad configuration (ad SDK, can't be had here): only the type OverlayLauncher passes on.
package app.adsdk;

/**
 * No members are used; only passed on.
 */
public class AdConfig {
}
