// Stand-in for the mediation ad SDK's native ad (ad SDK, can't be had here): only the type DispatchTask passes on.
package com.applovin.impl.sdk.nativeAd;

/**
 * A native ad; no members are used.
 */
public class AppLovinNativeAdImpl {
}
