// Stand-in for the holder of a dialog's native ad (ad SDK glue, can't be had here): keeps the last
// ad placed, none unless one loads.
package com.bumptech.glide.load.data;

import adclient.NativeAd;

public final class l_2 {
    public final int mode;
    public NativeAd ad;

    public l_2(int mode) {
        this.mode = mode;
    }
}
