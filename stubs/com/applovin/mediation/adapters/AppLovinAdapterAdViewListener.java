// Stand-in for the mediation ad SDK's ad view listener (ad SDK, can't be had here): only what DispatchTask calls.
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

/**
 * a records the ad it was handed on the listener.
 */
public class AppLovinAdapterAdViewListener {
    public AppLovinAd ad;

    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
        listener.ad = ad;
    }
}
