// Stand-in for a Mobile Ads internal feature flag (ad SDK, can't be had here): reads false unless
// a test sets it.
package com.google.android.gms.internal.ads;

public final class z7_2 {
    public volatile boolean value;

    public Boolean s() {
        return value;
    }
}
