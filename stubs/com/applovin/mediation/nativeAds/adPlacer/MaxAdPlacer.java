// Stand-in for the mediation ad SDK's native ad placer (ad SDK, can't be had here): only what AdPlacerTask calls.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;

/**
 * b records the code and collection it was handed on the placer.
 */
public class MaxAdPlacer {
    public int code;
    public Collection collection;

    public static void b(MaxAdPlacer placer, int code, Collection collection) {
        placer.code = code;
        placer.collection = collection;
    }
}
