/*
 * Carries one deferred call so it can be run later on an executor. Kind 0 passes code and payload
 * to the AssetCallback held by an OverlayLauncher target. Any other kind passes them to
 * MaxAdPlacer.b, with the payload as a Collection.
 */
package app.background;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

import java.io.Serializable;
import java.util.Collection;

public final class AdPlacerTask implements Runnable {

    public final int kind;

    public final Object target;

    public final int code;

    public final Object payload;

    public AdPlacerTask(Object target, int code, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        int code = this.code;
        Object payload = this.payload;
        switch (kind) {
            // Kind 0 needs a target built with the asset constructor of OverlayLauncher, whose
            // callbackOrSource slot holds the AssetCallback.
            case 0:
                ((AssetCallback) ((OverlayLauncher) target).callbackOrSource).onResult(code, (Serializable) payload);
                return;
            default:
                Collection collection = (Collection) payload;
                MaxAdPlacer.b((MaxAdPlacer) target, code, collection);
                return;
        }
    }
}
