/*
 * Serves two separate roles chosen by constructor, and each shared field holds a different type in
 * each role. Built from ad objects, it answers h by deriving an AdOverlayConfig and an
 * AdOverlayInfoParcel from the ad data, the targeting and an optional controller, then launching
 * the overlay activity. Built from an AssetManager and an Executor, it opens assets through
 * openStream and posts coded results to its AssetCallback on the executor through dispatchResult.
 * Each method casts fields to its own role's types, so it should be called only on an instance
 * built for that role.
 */
package app.background;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.Aj;
import com.google.android.gms.internal.ads.E9;
import com.google.android.gms.internal.ads.Qf;
import com.google.android.gms.internal.ads.Zd;
import com.google.android.gms.internal.ads.Zq;
import com.google.android.gms.internal.ads.cr;
import com.google.android.gms.internal.ads.gf;
import com.google.android.gms.internal.ads.ii;
import com.google.android.gms.internal.ads.kr;
import com.google.android.gms.internal.ads.rn;
import com.google.android.gms.internal.ads.yj;
import com.google.android.gms.internal.ads.zt;

import app.overlay.OverlayActivityLauncher;
import app.ads.AdOverlayConfig;
import app.ads.AdSdkHolder;
import app.targeting.OrientationConfig;
import app.adsdk.AdConfig;
import app.adsdk.AdLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class OverlayLauncher implements Aj {

    /**
     * Set by the ad constructor and false in the asset role; in h it decides whether the
     * controller is consulted.
     */
    public boolean enabled;

    /**
     * Holds the AdConfig in the ad role and the Executor in the asset role. The other paired
     * fields split between the two roles in the same way their names suggest.
     */
    public final Object executorOrConfig;

    public final Object callbackOrSource;

    public final Object nameOrController;

    public final Object fileOrTargeting;

    /**
     * Holds the ad info in the ad role, or, in the asset role, the byte table chosen by API level,
     * which may be null.
     */
    public final Object versionOrAd;

    /**
     * target and extra are assigned only by the ad constructor and stay null in the asset role.
     */
    public Object target;

    public Object extra;

    public OverlayLauncher(AdConfig adConfig, Zd source, Zq adInfo, gf targetView, kr targeting, boolean enabled, E9 controller, rn extraInfo) {
        this.executorOrConfig = adConfig;
        this.callbackOrSource = source;
        this.versionOrAd = adInfo;
        this.target = targetView;
        this.fileOrTargeting = targeting;
        this.enabled = enabled;
        this.nameOrController = controller;
        this.extra = extraInfo;
    }

    /**
     * Returns a stream over the asset's file descriptor, or null on FileNotFoundException. If that
     * exception's message mentions "compressed", the callback's onFallback runs first. Any other
     * IOException propagates to the caller.
     */
    public FileInputStream openStream(AssetManager assetManager, String str) throws IOException {
        FileInputStream fileInputStream;
        try {
            fileInputStream = assetManager.openFd(str).createInputStream();
        } catch (FileNotFoundException ex) {
            String message = ex.getMessage();
            if (message != null) {
                if (message.contains("compressed")) {
                    ((AssetCallback) this.callbackOrSource).onFallback();
                    fileInputStream = null;
                }
            }
            fileInputStream = null;
        }
        return fileInputStream;
    }

    public void dispatchResult(int code, Serializable serializable) {
        // Results are not delivered on the calling thread. A kind-0 AdPlacerTask is queued on the
        // executor, and it later calls the callback's onResult with the same code and data.
        Runnable adPlacerTask = new AdPlacerTask(this, code, serializable, 0);
        ((Executor) this.executorOrConfig).execute(adPlacerTask);
    }

    @Override // com.google.android.gms.internal.ads.Aj
    public void h(boolean overlayFlag, Context context, ii overlayListener) {
        Qf qf = (Qf) zt.s0((Zd) this.callbackOrSource);
        ((gf) this.target).k0(true);
        E9 controller = (E9) this.nameOrController;
        boolean useController = this.enabled;
        Zq adInfo = (Zq) this.versionOrAd;
        kr targeting = (kr) this.fileOrTargeting;
        // Without the controller, the flags default to true, false and 0.0f. With it, controller.b
        // is read under the controller's lock.
        boolean controllerFlag = useController ? controller.c(true) : true;
        boolean controllerState = false;
        if (useController) {
            synchronized (controller) {
                controllerState = controller.b;
            }
        }
        float level = useController ? controller.a() : 0.0f;
        boolean adFlag = adInfo.O;
        AdOverlayConfig overlayConfig = new AdOverlayConfig(controllerFlag, true, controllerState, level, overlayFlag, adFlag, false);
        // A null listener is allowed; it is simply skipped here and passed as null into the
        // parcel.
        if (overlayListener != null) {
            overlayListener.F1();
        }
        OverlayActivityLauncher launcher = AdSdkHolder.instance.overlayLauncher;
        Object creator = AdOverlayInfoParcel.CREATOR;
        yj yjInfo = (yj) qf.O.b();
        AdConfig adConfig = (AdConfig) this.executorOrConfig;
        int orientation = adInfo.Q;
        // An orientation of -1 defers to the targeting orientation: requested 1 becomes 7, and
        // requested 2 becomes 6. For example, -1 with requested 2 launches with 6. Any other
        // requested value, or missing targeting, logs an error and keeps -1.
        if (orientation == -1) {
            OrientationConfig orientationConfig = targeting.j;
            if (orientationConfig != null) {
                int requested = orientationConfig.orientation;
                if (requested == 1) {
                    orientation = 7;
                } else if (requested == 2) {
                    orientation = 6;
                } else {
                    AdLog.log("Error setting app open orientation; no targeting orientation available.");
                    orientation = adInfo.Q;
                }
            } else {
                AdLog.log("Error setting app open orientation; no targeting orientation available.");
                orientation = adInfo.Q;
            }
        }
        String str = adInfo.B;
        cr crInfo = adInfo.s;
        String str2 = crInfo.b;
        // The extra info goes into the parcel only when adInfo.i0 is set; otherwise null is
        // passed.
        rn extraInfo = adInfo.i0 ? (rn) this.extra : null;
        String str3 = targeting.f;
        gf targetView = (gf) this.target;
        OverlayActivityLauncher.launch(context, new AdOverlayInfoParcel(yjInfo, targetView, orientation, adConfig, str, overlayConfig, str2, crInfo.a, str3, overlayListener, extraInfo), true);
    }

    /**
     * Asset-role constructor. It leaves enabled false and target and extra null, and stores an
     * API-level byte table in versionOrAd.
     */
    public OverlayLauncher(AssetManager assetManager, Executor executor, AssetCallback assetCallback, String str, File file) {
        byte[] version;
        this.enabled = false;
        this.executorOrConfig = executor;
        this.callbackOrSource = assetCallback;
        this.nameOrController = str;
        this.fileOrTargeting = file;
        int sdk = Build.VERSION.SDK_INT;
        version = null;
        // Pick the version bytes that match the running API level; none outside 24..34
        if (sdk >= 24) {
            if (sdk > 34) {
                version = null;
            } else {
                // For example, API 29 falls in the 28 to 30 group and takes forApi28. API 23 or
                // API 35 leaves the version null.
                switch (sdk) {
                    case 24:
                    case 25:
                        version = AssetKeyTable.forApi24;
                        break;
                    case 26:
                        version = AssetKeyTable.forApi26;
                        break;
                    case 27:
                        version = AssetKeyTable.forApi27;
                        break;
                    case 28:
                    case 29:
                    case 30:
                        version = AssetKeyTable.forApi28;
                        break;
                    case 31:
                    case 32:
                    case 33:
                    case 34:
                        version = AssetKeyTable.forApi31;
                        break;
                }
            }
        }
        this.versionOrAd = version;
    }
}
