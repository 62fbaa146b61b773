// Stand-in for the mediation ad SDK's native ad loader (ad SDK, can't be had here): only what DispatchTask calls.
package com.applovin.impl.sdk.nativeAd;

/**
 * e records the native ad it was handed on the loader.
 */
public class b_2 {
    public AppLovinNativeAdImpl nativeAd;

    public static void e(b_2 loader, AppLovinNativeAdImpl nativeAd) {
        loader.nativeAd = nativeAd;
    }
}
