// Stand-in for the mobile ads SDK's overlay activity launcher (ad SDK, can't be had here): only what OverlayLauncher calls.
package app.overlay;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/**
 * launch shows nothing; it records the last parcel it was handed.
 */
public class OverlayActivityLauncher {
    public static AdOverlayInfoParcel lastLaunched;

    public static void launch(Context context, AdOverlayInfoParcel parcel, boolean flag) {
        lastLaunched = parcel;
    }
}
