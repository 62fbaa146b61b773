// Stand-in for the Mobile Ads wrapper around a native-ad listener (ad SDK, can't be had here): hands
// a loaded ad on to the listener it carries. Nothing here ever loads one.
package com.google.android.gms.internal.ads;

import adclient.NativeAd;

public final class r9 implements NativeAd.LoadedListener {
    public final NativeAd.LoadedListener listener;
    public final int mode;

    public r9(NativeAd.LoadedListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        listener.onNativeAdLoaded(ad);
    }
}
