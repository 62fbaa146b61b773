// Stand-in for the mobile ads SDK's overlay options (ad SDK, can't be had here): only what OverlayLauncher constructs.
package app.ads;

/**
 * Holds the seven values an overlay is configured with.
 */
public class AdOverlayConfig {
    public final boolean controllerFlag;
    public final boolean enabled;
    public final boolean controllerState;
    public final float level;
    public final boolean overlayFlag;
    public final boolean adFlag;
    public final boolean extraFlag;

    public AdOverlayConfig(boolean controllerFlag, boolean enabled, boolean controllerState, float level, boolean overlayFlag, boolean adFlag, boolean extraFlag) {
        this.controllerFlag = controllerFlag;
        this.enabled = enabled;
        this.controllerState = controllerState;
        this.level = level;
        this.overlayFlag = overlayFlag;
        this.adFlag = adFlag;
        this.extraFlag = extraFlag;
    }
}
