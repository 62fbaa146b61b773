// Stand-in for the mobile ads SDK's overlay info parcel (ad SDK, can't be had here): only what OverlayLauncher uses.
package com.google.android.gms.ads.internal.overlay;

import com.google.android.gms.internal.ads.gf;
import com.google.android.gms.internal.ads.ii;
import com.google.android.gms.internal.ads.rn;
import com.google.android.gms.internal.ads.yj;

import app.ads.AdOverlayConfig;
import app.adsdk.AdConfig;

/**
 * Holds what an overlay is launched with.
 */
public class AdOverlayInfoParcel {
    /**
     * A plain Object in this stub, unlike the SDK, where CREATOR is a Parcelable.Creator that
     * rebuilds the parcel from a Parcel.
     */
    public static final Object CREATOR = new Object();

    public final yj info;
    public final gf view;
    public final int orientation;
    public final AdConfig config;
    public final String adString;
    public final AdOverlayConfig overlayConfig;
    public final String serverString;
    public final String serverString2;
    public final String targetingString;
    public final ii listener;
    public final rn extra;

    public AdOverlayInfoParcel(yj info, gf view, int orientation, AdConfig config, String adString, AdOverlayConfig overlayConfig, String serverString, String serverString2, String targetingString, ii listener, rn extra) {
        this.info = info;
        this.view = view;
        this.orientation = orientation;
        this.config = config;
        this.adString = adString;
        this.overlayConfig = overlayConfig;
        this.serverString = serverString;
        this.serverString2 = serverString2;
        this.targetingString = targetingString;
        this.listener = listener;
        this.extra = extra;
    }
}
