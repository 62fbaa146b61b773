// Stand-in for the mediation ad SDK's ad view controller (ad SDK, can't be had here): only what DispatchTask calls.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

/**
 * Each static call records what it was handed on the controller.
 */
public class a_2 {
    public AppLovinAd ad;
    public MotionEvent event;
    public WebView webView;

    public static void o(a_2 controller, AppLovinAd ad) {
        controller.ad = ad;
    }

    public static void a(a_2 controller, MotionEvent event) {
        controller.event = event;
    }

    public static void t(a_2 controller, WebView webView) {
        controller.webView = webView;
    }
}
