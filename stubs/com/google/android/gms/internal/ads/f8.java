// Stand-in for a Mobile Ads internal flag holder (ad SDK, can't be had here): c reads false unless
// a test sets it.
package com.google.android.gms.internal.ads;

public final class f8 {
    public static final z7_2 c = new z7_2();

    private f8() {
    }
}
