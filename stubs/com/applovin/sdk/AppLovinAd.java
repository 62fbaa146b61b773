// Stand-in for the mediation ad SDK's ad type (ad SDK, can't be had here): only the type DispatchTask passes on.
package com.applovin.sdk;

/**
 * An ad; no members are used.
 */
public interface AppLovinAd {
}
